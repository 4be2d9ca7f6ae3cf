/*
 * Shows a two-button confirm dialog pinned to the bottom of its window. Callers set the texts and
 * title visibility through the setters, then call showDialog. onCreate inflates the layout and
 * initView applies those values once. Each button reports to the OnClickListener, if one is set,
 * and then dismisses the dialog.
 */
package org.evvovo.feature_base.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import org.evvovo.common_core.utils.StringUtils;
import org.evvovo.feature_base.R;

public class YesOrNoDialog extends Dialog {

    /**
     * Kept so showDialog can check whether the host Activity is finishing.
     */
    private Context mContext;
    private String mTitle, mCancleContent, mSureContent, mContent;
   public interface OnClickListener {
        void onCancel();
        void onSure();
    }

    /**
     * May be null. The buttons still dismiss the dialog, with no callback.
     */
    public OnClickListener onClickListener;
    /**
     * One flag controls both back-key cancel and cancel on touching outside.
     */
    private boolean iscancelable;
    /**
     * Defaults to false, so the title stays hidden unless setShowTitle(true) is called before the
     * dialog is created.
     */
    private boolean isShowTitle;
    TextView tvTitle;
    TextView tvContent;
    TextView tvCancel;
    TextView tvSure;
    LinearLayout itemLl;

    public YesOrNoDialog(@NonNull Context context, boolean iscancelable, OnClickListener onClickListener) {
        super(context, R.style.AlertDialog);
        this.mContext = context;
        this.iscancelable = iscancelable;
        this.onClickListener = onClickListener;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_yes_or_no);
        tvTitle = findViewById(R.id.tv_title);
        tvContent = findViewById(R.id.tv_content);

        itemLl = findViewById(R.id.item_ll);
        tvCancel = findViewById(R.id.tv_cancel);
        tvSure = findViewById(R.id.tv_sure);
        setCancelable(iscancelable);
        setCanceledOnTouchOutside(iscancelable);

        // The window is anchored at the bottom and sized to match the parent in both directions.
        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);

        initView();
    }

    private void initView() {

        // A blank value leaves the layout's own text in place, so unset fields keep their
        // defaults.
        if (!StringUtils.isBlank(mTitle)) {
            tvTitle.setText(mTitle);
        }
        if (!StringUtils.isBlank(mContent)) {
            tvContent.setText(mContent);
        }

        if (!StringUtils.isBlank(mCancleContent)) {
            tvCancel.setText(mCancleContent);
        }
        if (!StringUtils.isBlank(mSureContent)) {
            tvSure.setText(mSureContent);
        }
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    onClickListener.onCancel();
                }
                // dismiss runs after the callback, so the callback still sees the dialog showing.
                dismiss();
            }
        });
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    onClickListener.onSure();
                }
                dismiss();
            }
        });
        // Visibility is set independently of the text, so a title set with setmTitle stays hidden
        // while isShowTitle is false.
        if(isShowTitle){
            tvTitle.setVisibility(View.VISIBLE);
        }else{
            tvTitle.setVisibility(View.GONE);
        }
    }

    public void showDialog() {
        // The Context is cast to Activity, so it must be one. Nothing is shown if that Activity is
        // already finishing.
        if (mContext != null && !((Activity) mContext).isFinishing()) {
            show();
        }

    }

    /**
     * Like the other setters, this only takes effect if called before the first show, because
     * initView reads the fields once, in onCreate.
     */
    public void setmCancleContent(String cancleContent) {
        this.mCancleContent = cancleContent;
    }

    public void setmSureContent(String sureContent) {
        this.mSureContent = sureContent;
    }

    public void setmContent(String content) {
        this.mContent = content;
    }

    public void setShowTitle(boolean showTitle) {
        isShowTitle = showTitle;
    }

    public void setmTitle(String mtitle) {
        mTitle = mtitle;
    }
}
