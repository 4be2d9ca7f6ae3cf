/*
 * Bottom edit bar for a list, with a select-all toggle and a delete button that both forward to an
 * EditClickListener set by the host. The toggle flips isEditAll, switches its label between cancel
 * and select-all and reports the new state. The delete button opens a YesOrNoDialog and calls
 * delSelect only when the user confirms. Both buttons do nothing until a listener is set.
 */
package org.evvovo.feature_app_main.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.evvovo.common_core.base.BaseDialog;
import org.evvovo.feature_app_main.R;
import org.evvovo.feature_base.dialog.YesOrNoDialog;

public class EditWatchDialog extends BaseDialog {

    private LinearLayout mLlDel;
    private TextView mTvSelectAll, mTvDelNum;
    private EditClickListener mEditClickListener;

    /**
     * This starts false, so the first tap selects all and relabels the toggle as cancel.
     */
    private boolean isEditAll;

    /**
     * This is a field so that the anonymous callbacks can dismiss the dialog they belong to; each
     * delete tap creates a new one.
     */
    YesOrNoDialog yesOrNoDialog;

    public EditWatchDialog() {
        setLayoutId(R.layout.feature_main_dialog_edit_watch);
        hasBottomUP(true);
    }

    @Override
    protected void initView() {
        super.initView();
        mTvDelNum = mViewHolder.getView(R.id.tv_del_num);
        mLlDel = mViewHolder.getView(R.id.ll_del);
        mTvSelectAll = mViewHolder.getView(R.id.tv_select_all);

        mTvSelectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mEditClickListener != null) {
                    // The flag and label change only when a listener exists, so they cannot drift
                    // from what the host was told.
                    isEditAll = !isEditAll;
                    if (isEditAll) {
                        mTvSelectAll.setText("取消");
                    } else {
                        mTvSelectAll.setText("全选");
                    }
                    mEditClickListener.selectAll(isEditAll);
                }
            }
        });



        mLlDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mEditClickListener != null) {

                    yesOrNoDialog =new YesOrNoDialog(getContext(), true, new YesOrNoDialog.OnClickListener() {


                        @Override
                        public void onSure() {
                            // The listener field is read when the user confirms, so a listener
                            // replaced while the confirmation is open receives the call.
                            mEditClickListener.delSelect();
                            yesOrNoDialog.dismiss();
                        }

                        @Override
                        public void onCancel() {
                            // Only the confirmation is closed; the edit bar stays open.
                            yesOrNoDialog.dismiss();
                        }
                    });
                    yesOrNoDialog.setmContent("确定删除吗？");
                    yesOrNoDialog.show();
                }
            }
        });
    }


    /**
     * This may be called before or after the dialog is shown, because both click handlers read the
     * field on each tap.
     */
    public void setEditClickListener(EditClickListener listener) {
        mEditClickListener = listener;
    }


    public interface EditClickListener {

        void selectAll(boolean isSelect);

        void delSelect();
    }
}
