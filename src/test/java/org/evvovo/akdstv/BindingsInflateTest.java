/*
 * Scans the compiled test classpath for generated view-binding classes and inflates each one by
 * reflection on the app theme, collecting every failure instead of stopping at the first. The
 * classes root is found from one known binding class and walked with Files.walk. Paths are then
 * filtered to names under a databinding package ending in Binding. On each match the static
 * inflate(LayoutInflater, ViewGroup, boolean) is invoked with a null parent.
 */
package org.evvovo.akdstv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.viewbinding.ViewBinding;

import org.evvovo.akdstv.databinding.ActivityEmptyBinding;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

@RunWith(RobolectricTestRunner.class)
public class BindingsInflateTest {

    /** Every *Binding class in the build inflates its layout and finds each view it binds. */
    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        // Five getParent calls climb from ActivityEmptyBinding.class through databinding, akdstv,
        // evvovo and org to the classes root.
        Path classes = new File(ActivityEmptyBinding.class.getResource("ActivityEmptyBinding.class").toURI())
                .toPath().getParent().getParent().getParent().getParent().getParent();
        List<String> names = new ArrayList<>();
        try (Stream<Path> files = Files.walk(classes)) {
            // Separators are normalised to slashes so the regex matches on any OS; cutting 6
            // characters drops ".class" and slashes become dots, so
            // org/evvovo/akdstv/databinding/ActivityEmptyBinding.class becomes
            // org.evvovo.akdstv.databinding.ActivityEmptyBinding.
            files.map(p -> classes.relativize(p).toString().replace(File.separatorChar, '/'))
                    .filter(p -> p.matches(".*/databinding/\\w+Binding\\.class"))
                    .forEach(p -> names.add(p.substring(0, p.length() - 6).replace('/', '.')));
        }
        // Guards against a wrong root, where an empty walk would otherwise pass with nothing
        // checked.
        assertTrue(names.size() > 50);
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), com.dianshitv.jisu.R.style.AppTheme));
        List<String> failed = new ArrayList<>();
        for (String name : names) {
            try {
                ViewBinding binding = (ViewBinding) Class.forName(name)
                        .getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                        .invoke(null, inflater, null, false);
                assertTrue(name, binding.getRoot() != null);
            } catch (Throwable e) {
                // Method.invoke wraps errors thrown by inflate in InvocationTargetException, so
                // the cause is reported when there is one.
                Throwable cause = e.getCause() != null ? e.getCause() : e;
                failed.add(name + ": " + cause);
            }
        }
        // Comparing with the empty string prints every failing binding, one per line, in a single
        // assertion message.
        assertEquals("", String.join("\n", failed));
    }
}
