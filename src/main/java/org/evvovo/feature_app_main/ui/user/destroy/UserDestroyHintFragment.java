/*
 * Shows the preconditions for closing an account as a fixed three-row list and holds progress
 * behind an agreement toggle. Tapping the grey leading text flips `isSelect`. `changeNextUi` then
 * recolours the Next button and swaps the check icon drawn to the left of the link text. The
 * agreement-title span opens the agreement page in a web activity. Next posts the change-fragment
 * message with the reason action only while `isSelect` is true, and otherwise shows a prompt.
 */
package org.evvovo.feature_app_main.ui.user.destroy;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.evvovo.common_core.event.EventMessage;
import org.evvovo.common_core.widget.ShapeView;
import org.evvovo.common_network.utils.QuickAdapter;
import org.evvovo.feature_app_main.R;
import org.evvovo.feature_base.activity.ReadH5Activity;
import org.evvovo.feature_base.mvvm.BaseFragment;
import org.greenrobot.eventbus.EventBus;

public class UserDestroyHintFragment extends BaseFragment {
    private ShapeView  mSpvNext;
    private TextView mTvLink;
    /**
     * This starts false, so the button is grey and the unselected icon shows until the user taps
     * the leading text.
     */
    private boolean isSelect = false;

    @Override
    protected int getLayoutId() {
        return R.layout.feature_main_fragment_user_destroy_hint;
    }

    @Override
    protected void initViewModel() {

    }

    @Override
    protected void initView() {
        RecyclerView rv = findViewById(R.id.rv);
        // Each row binds its entity's title and message into two text views; the entity type is a
        // private inner class, so only this fragment builds rows.
        QuickAdapter<UserDestroyHintEntity> adapter = new QuickAdapter<UserDestroyHintEntity>(R.layout.feature_main_recycler_user_destroy_hint) {
            @Override
            protected void convert(BaseViewHolder holder, UserDestroyHintEntity item) {
                holder.setText(R.id.tv_title,item.title).setText(R.id.tv_message,item.message);
            }
        };
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv.setAdapter(adapter);

        List<UserDestroyHintEntity> data = new ArrayList<>();
        data.add(new UserDestroyHintEntity("账号无任何资产","账号资产包括用户等级，您的账号资料信息"));
        data.add(new UserDestroyHintEntity("账号处于安全状态","在最近3个月无异常记录，并且账号无修改密码，手机等密码，手机等敏感"));
        data.add(new UserDestroyHintEntity("账号将不可找回","账号注销后，账号绑定手机、第三方登录等相关信息将被释放"));
        adapter.setNewData(data);

        mTvLink = findViewById(R.id.tv_link);
        // The text is built from two clickable spans: the first toggles agreement, the second
        // opens the agreement document.
        mTvLink.setText(new SpanUtils().append("我已阅读并同意")
                .setForegroundColor(0xFFAAAAAA)
                .setFontSize(12,true)
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        // Each tap inverts the flag, so tapping twice withdraws agreement and
                        // greys the button again.
                        isSelect = !isSelect;
                        changeNextUi();
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        // `super` is not called here and underline is turned off, so this span
                        // draws as plain grey text rather than a styled link.
                        ds.linkColor = 0xFFAAAAAA;
                        ds.bgColor   = Color.WHITE;
                        ds.setColor(0xFFAAAAAA);
                        ds.setUnderlineText(false);
                    }
                })
                .append("《账号注销协议》")
                .setForegroundColor(0xFF888888)
                .setFontSize(12,true)
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        ReadH5Activity.start("账号注销协议","http://cdn2.tvapp.example/statement/zhzx6.html",false);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.linkColor = 0xFF888888;
                        ds.bgColor   = Color.WHITE;
                        // `super` sets the text colour from `linkColor` and underlines it, so this
                        // span, unlike the first, keeps the standard link look in the darker grey.
                        super.updateDrawState(ds);
                    }
                }).create());

        // Without a link movement method the `TextView` never delivers taps to its clickable
        // spans, and neither the toggle nor the document link would respond.
        mTvLink.setMovementMethod(LinkMovementMethod.getInstance());

        mSpvNext = findViewById(R.id.spv_next);
        mSpvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isSelect){
                    EventBus.getDefault().post(new EventMessage(EventMessage.What_User_Destroy_ChangeFragment,EventMessage.Action_Destroy_Reason));
                }else{
                    showMessage("未同意《账号注销协议》");
                }
            }
        });
        // This paints the initial unselected state once both views exist.
        changeNextUi();
    }

    private void changeNextUi(){
        // Null checks let this run safely whenever it is called, since it reads view fields that
        // are assigned during `initView`.
        if(mSpvNext != null){
            mSpvNext.setSolidColor(!isSelect ? 0xFFCCCCCC : getResources().getColor(R.color.app_main_color)).show();
        }

        if(mTvLink != null){
            mTvLink.setCompoundDrawablesWithIntrinsicBounds(isSelect ? R.drawable.icon_wangwen_selected : R.drawable.icon_wangwen_unselected,
                    0,0,0);
        }
    }

    @Override
    protected void initData() {

    }

    /**
     * This plain holder is read directly by the adapter's `convert`; its fields are set only
     * through the constructor.
     */
    private class UserDestroyHintEntity {
        private String title;
        private String message;
        public UserDestroyHintEntity(String title,String message){
            this.title   = title;
            this.message = message;
        }
    }
}
