// Stand-in for per.goweii.anylayer.Layer (AnyLayer, not served here).
package per.goweii.anylayer;

import android.view.View;
import android.view.ViewGroup;

/**
 * A view put over other views while shown. Subclasses build it (onCreateView) and say where it
 * goes (getParent); data binders run each time it is shown, once its views exist.
 */
public abstract class Layer {

    private View view;
    private DataBinder dataBinder;

    protected abstract ViewGroup getParent();

    protected abstract View onCreateView(ViewGroup parent);

    public Layer bindData(DataBinder dataBinder) {
        this.dataBinder = dataBinder;
        return this;
    }

    public void show() {
        if (isShown()) {
            return;
        }
        ViewGroup parent = getParent();
        view = onCreateView(parent);
        parent.addView(view);
        if (dataBinder != null) {
            dataBinder.bindData(this);
        }
    }

    public void dismiss() {
        if (isShown()) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    public boolean isShown() {
        return view != null && view.getParent() != null;
    }

    /** A view of the shown layer by id (null when not shown or not there). */
    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int id) {
        return view == null ? null : (V) view.findViewById(id);
    }

    public interface DataBinder {
        void bindData(Layer layer);
    }
}
