/*
 * Checks the cast-guide page. Navigating the ARouter path starts DlnaActivity from the application
 * context. That activity sets its title, loads DlnaActivity.GUIDE_URL into its WebView, and a
 * dlna_guide.html asset is present.
 */
package org.evvovo.feature_app_main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;

import org.evvovo.feature_app_main.activity.DlnaActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DlnaGuideTest {

    @Test
    public void theCastGuideRouteOpensTheGuidePage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build("/feature_app_main/DlnaActivity").navigation();
        // ARouter starts the activity from the application, so the started intent is read from the
        // application's shadow rather than an activity's.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(DlnaActivity.class.getName(), intent.getComponent().getClassName());

        DlnaActivity activity = Robolectric.buildActivity(DlnaActivity.class, intent).setup().get();
        assertEquals("投屏帮助", ((TextView) activity.findViewById(R.id.tv_titlebar_title)).getText().toString());
        WebView guide = activity.findViewById(R.id.dlna_guide);
        assertEquals(DlnaActivity.GUIDE_URL, shadowOf(guide).getLastLoadedUrl());
        try (java.io.InputStream page = app.getAssets().open("dlna_guide.html")) {
            // The asset is read as UTF-8 and checked only for the cast term 投屏.
            assertEquals(true, new String(page.readAllBytes(), "UTF-8").contains("投屏"));
        }
    }
}
