// Stand-in for per.goweii.anylayer.AnyLayer (AnyLayer, not served here).
package per.goweii.anylayer;

import android.app.Activity;

import per.goweii.anylayer.dialog.DialogLayer;

/** Factory of layers shown over an activity. */
public final class AnyLayer {

    private AnyLayer() {
    }

    public static DialogLayer dialog(Activity activity) {
        return new DialogLayer(activity);
    }
}
