// Stand-in for per.goweii.anylayer.dialog.DialogLayer (AnyLayer, not served here).
package per.goweii.anylayer.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import per.goweii.anylayer.Layer;

/**
 * Dialog over the activity's content: a dimmed full-screen backdrop (a tap on it dismisses) with
 * the content layout placed by gravity; a fling in a swipeDismiss direction dismisses too.
 */
public class DialogLayer extends Layer {

    /** swipeDismiss direction flags: left 1, top 2, right 4, bottom 8. */
    private static final int SWIPE_LEFT = 1;
    private static final int SWIPE_TOP = 2;
    private static final int SWIPE_RIGHT = 4;
    private static final int SWIPE_BOTTOM = 8;

    private final Activity activity;
    private int contentViewId;
    private float dimAmount = 0.6f;
    private int gravity = Gravity.CENTER;
    private int swipeDirections;

    public DialogLayer(Activity activity) {
        this.activity = activity;
    }

    public DialogLayer contentView(int layoutId) {
        contentViewId = layoutId;
        return this;
    }

    /** 0 leaves the backdrop clear, 1 makes it black. */
    public DialogLayer backgroundDimAmount(float dimAmount) {
        this.dimAmount = dimAmount;
        return this;
    }

    public DialogLayer gravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    /** Directions (SWIPE_* flags) in which a fling dismisses the layer. */
    public DialogLayer swipeDismiss(int directions) {
        swipeDirections = directions;
        return this;
    }

    @Override
    public DialogLayer bindData(DataBinder dataBinder) {
        super.bindData(dataBinder);
        return this;
    }

    @Override
    protected ViewGroup getParent() {
        return activity.findViewById(android.R.id.content);
    }

    @Override
    protected View onCreateView(ViewGroup parent) {
        final GestureDetector detector = new GestureDetector(activity, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
                int direction;
                if (Math.abs(vx) > Math.abs(vy)) {
                    direction = vx > 0 ? SWIPE_RIGHT : SWIPE_LEFT;
                } else {
                    direction = vy > 0 ? SWIPE_BOTTOM : SWIPE_TOP;
                }
                if ((swipeDirections & direction) != 0) {
                    dismiss();
                    return true;
                }
                return false;
            }
        });
        FrameLayout backdrop = new FrameLayout(activity) {
            @Override
            public boolean dispatchTouchEvent(MotionEvent ev) {
                detector.onTouchEvent(ev);
                return super.dispatchTouchEvent(ev);
            }
        };
        backdrop.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        backdrop.setBackgroundColor(Color.argb(Math.round(dimAmount * 255), 0, 0, 0));
        backdrop.setOnClickListener(v -> dismiss());
        View content = LayoutInflater.from(activity).inflate(contentViewId, backdrop, false);
        ((FrameLayout.LayoutParams) content.getLayoutParams()).gravity = gravity;
        // Taps on the content stay there instead of reaching the backdrop.
        content.setClickable(true);
        backdrop.addView(content);
        return backdrop;
    }
}
