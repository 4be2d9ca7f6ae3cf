/*
 * Shows an UpdateHintDialog on a Robolectric FragmentActivity and checks when update info is
 * bound. Info set before showing is bound once the view exists, and info set while shown is bound
 * at once. The looper is idled after show so the fragment transaction commits and the dialog view
 * exists before its text views are read.
 */
package org.evvovo.common_core.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import org.evvovo.feature_app_main.R;
import org.evvovo.feature_app_main.bean.UpdateInfoEntity;
import org.evvovo.feature_app_main.dialog.UpdateHintDialog;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BaseDialogTest {

    @Test
    public void dialogBindsItsLayoutWhenShownAndAgainOnUpdate() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        UpdateHintDialog dialog = new UpdateHintDialog();
        UpdateInfoEntity info = new UpdateInfoEntity();
        info.title = "发现新版本 4.9.0";
        dialog.setUpdateInfo(info); // not shown yet: bound when it is
        dialog.show(activity);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(dialog.getDialog().isShowing());
        assertEquals("发现新版本 4.9.0", text(dialog, R.id.tv_name));
        assertEquals("暂不更新", text(dialog, R.id.spv_cancel));
        assertTrue(dialog.isCancelable());

        UpdateInfoEntity forced = new UpdateInfoEntity();
        forced.title = "必须更新";
        // With forceFloorVersion at Integer.MAX_VALUE the dialog takes its forced form: the cancel
        // button text changes and it stops being cancelable.
        forced.forceFloorVersion = Integer.MAX_VALUE;
        dialog.setUpdateInfo(forced); // shown: bound again at once
        assertEquals("必须更新", text(dialog, R.id.tv_name));
        assertEquals("退出APP", text(dialog, R.id.spv_cancel));
        assertFalse(dialog.isCancelable());
    }

    private static String text(UpdateHintDialog dialog, int id) {
        // A DialogFragment's getView() is null until its view is created, so this only works after
        // show has been processed.
        return ((TextView) dialog.getView().findViewById(id)).getText().toString();
    }
}
