/*
 * Checks that EmptyActivity resolves from the merged manifest and, once Robolectric drives it
 * through setup, shows a ConstraintLayout root along with the expected package name and string
 * resource.
 */
package org.evvovo.akdstv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EmptyActivityTest {

    @Test
    public void launchesFromTheManifestAndShowsItsLayout() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent().setComponent(new ComponentName(app, EmptyActivity.class));
        // resolveActivity gives null when no manifest entry matches the component, so a missing
        // declaration fails here.
        assertNotNull(app.getPackageManager().resolveActivity(intent, 0));
        EmptyActivity activity = Robolectric.buildActivity(EmptyActivity.class, intent).setup().get();

        ViewGroup content = activity.findViewById(android.R.id.content);
        // The inflated layout's root is the first child of the framework content frame.
        assertTrue(content.getChildAt(0) instanceof ConstraintLayout);
        assertEquals(BuildConfig.APPLICATION_ID, activity.getPackageName());
        assertEquals("电视极速版", activity.getString(2131820598));
    }
}
