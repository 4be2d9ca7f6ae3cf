package org.evvovo.feature_app_main;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.evvovo.common_core.AppCore;
import org.evvovo.common_core.MMKVUtils;
import org.evvovo.feature_base.utils.DiyHelper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DiyTest {

    @Test
    public void diyHelperAnswersFromTheStoredChannels() {
        AppCore.init(RuntimeEnvironment.getApplication(), false);
        assertFalse(DiyHelper.getInstance().isDiy(11));
        MMKVUtils.getInstance().putString(DiyHelper.KEY_DIY_CHANNELS, "[{\"tvId\":11,\"tvName\":\"湖南卫视\"},{\"tvId\":900001}]");
        assertTrue(DiyHelper.getInstance().isDiy(11));
        assertTrue(DiyHelper.getInstance().isDiy("900001"));
        assertFalse(DiyHelper.getInstance().isDiy("1"));
        assertFalse(DiyHelper.getInstance().isDiy(""));
    }
}
