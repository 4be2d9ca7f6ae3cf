/*
 * Lets the user pick one closing reason from four fixed strings, tracked in `checkStr`, where an
 * empty string means nothing is chosen. Tapping a row stores its text, rebinds every row so only
 * the matching one shows the selected icon, and recolours Next. Next hands the reason to the view
 * model and then posts the change-fragment message with the verify action. With no choice made,
 * Next shows a prompt instead.
 */
package org.evvovo.feature_app_main.ui.user.destroy;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.evvovo.common_core.event.EventMessage;
import org.evvovo.common_core.widget.ShapeView;
import org.evvovo.common_network.utils.QuickAdapter;
import org.evvovo.feature_app_main.R;
import org.evvovo.feature_app_main.viewmodel.UserDestroyViewModel;
import org.evvovo.feature_base.mvvm.BaseFragment;
import org.greenrobot.eventbus.EventBus;

public class UserDestroyReasonFragment extends BaseFragment {
    private ShapeView mSpvNext;
    /**
     * An empty string rather than null marks "nothing chosen", so `TextUtils.isEmpty` and `equals`
     * both work without null handling.
     */
    private String    checkStr = "";
    private UserDestroyViewModel destroyViewModel;

    @Override
    protected int getLayoutId() {
        return R.layout.feature_main_fragment_user_destroy_reason;
    }

    @Override
    protected void initViewModel() {
        destroyViewModel = addViewModel(this,UserDestroyViewModel.class);
    }

    @Override
    protected void initView() {
        RecyclerView rv = findViewById(R.id.rv);
        QuickAdapter<String> adapter = new QuickAdapter<String>(R.layout.feature_main_recycler_user_destroy_reason) {
            @Override
            protected void convert(BaseViewHolder holder, String item) {
                TextView tvMessage = holder.getView(R.id.tv_message);
                // Selection is decided by string equality with `checkStr`, so the icon follows the
                // stored text rather than a row position.
                tvMessage.setCompoundDrawablesWithIntrinsicBounds(item.equals(checkStr) ? R.drawable.icon_wangwen_selected
                                                                                        : R.drawable.icon_wangwen_unselected,0,0,0);
                tvMessage.setText(item);
                tvMessage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        checkStr = item;
                        // A full rebind is needed so the previously selected row switches back to
                        // the unselected icon, not only the tapped row.
                        notifyDataSetChanged();
                        changeNextUi();
                    }
                });
            }
        };
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv.setAdapter(adapter);

        List<String> data = new ArrayList<>();
        data.add("需要解绑手机");
        data.add("需要解绑微信/QQ/微博账号");
        data.add("这是多余账号");
        data.add("其他");
        adapter.setNewData(data);

        mSpvNext = findViewById(R.id.spv_next);
        mSpvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!TextUtils.isEmpty(checkStr)){
                    // The next step is posted straight after this call in the same click, so
                    // moving to verification does not wait for the upload.
                    destroyViewModel.uploadUserDestroyReason(checkStr);

                    EventBus.getDefault().post(new EventMessage(EventMessage.What_User_Destroy_ChangeFragment,EventMessage.Action_Destroy_Verify));
                }else{
                    showMessage("未选择注销原因");
                }
            }
        });

        changeNextUi();
    }

    private void changeNextUi(){
        if(mSpvNext != null){
            // For example, `checkStr` "" gives grey `0xFFCCCCCC`, and "其他" gives the app main
            // colour.
            mSpvNext.setSolidColor(TextUtils.isEmpty(checkStr) ? 0xFFCCCCCC : getResources().getColor(R.color.app_main_color)).show();
        }
    }

    @Override
    protected void initData() {

    }
}
