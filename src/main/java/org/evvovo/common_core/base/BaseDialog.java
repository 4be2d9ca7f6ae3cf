package org.evvovo.common_core.base;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.zhy.adapter.recyclerview.base.ViewHolder;

/**
 * A dialog built from the layout that the subclass sets (setLayoutId). initView binds the views
 * through mViewHolder each time the view is built, and again on updateView while it is shown.
 */
public class BaseDialog extends DialogFragment {

    private int layoutId;
    private boolean bottomUp = false;
    private boolean windowWidthIsMatch = true;

    protected ViewHolder mViewHolder;

    protected void setLayoutId(int layoutId) {
        this.layoutId = layoutId;
    }

    /**
     * Shows the dialog at the bottom of the screen, sliding up.
     */
    protected void hasBottomUP(boolean bottomUp) {
        this.bottomUp = bottomUp;
    }

    /**
     * Whether the dialog takes the full screen width (the default) or its content's width.
     */
    protected void setWindowWidthIsMatch(boolean windowWidthIsMatch) {
        this.windowWidthIsMatch = windowWidthIsMatch;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (layoutId == 0) {
            return null;
        }
        View view = inflater.inflate(layoutId, container, false);
        mViewHolder = new ViewHolder(getContext(), view);
        initView();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = windowWidthIsMatch ? WindowManager.LayoutParams.MATCH_PARENT : WindowManager.LayoutParams.WRAP_CONTENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            if (bottomUp) {
                params.gravity = Gravity.BOTTOM;
                params.windowAnimations = android.R.style.Animation_InputMethod;
            }
            window.setAttributes(params);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mViewHolder = null;
    }

    /**
     * Binds the views of the layout; subclasses override it and call super first.
     */
    protected void initView() {
    }

    /**
     * Binds the views again with the current values when the dialog is shown; otherwise they are
     * bound when it next is.
     */
    protected void updateView() {
        if (mViewHolder != null) {
            initView();
        }
    }

    public void show(FragmentActivity activity) {
        show(activity.getSupportFragmentManager(), getClass().getSimpleName());
    }
}
