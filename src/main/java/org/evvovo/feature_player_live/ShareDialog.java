/*
 * Builds and shows the bottom share sheet for a LiveShareManager and hands the chosen platform to
 * a share service. showDialog picks the landscape or portrait layout from the manager's
 * orientation. showShareDailog inflates that layout, sets the title and which platform buttons are
 * visible, wires the buttons and shows a transparent dialog pinned to the bottom. A platform tap
 * maps the button to a platform name, and normalShare looks up the share service by route and
 * passes it the manager's content together with the dialog. The dialog is kept in a field so the
 * cancel button and the share service act on the same instance.
 */
package org.evvovo.feature_player_live;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;

import org.evvovo.common_core.arouter.ShareManagerService;
import org.evvovo.common_core.utils.StringUtils;

import timber.log.Timber;

/**
 * 主要针对的是共有分享
 */
public class ShareDialog {

    private LiveShareManager shareManager;// 分享配置

    private Dialog shareHDailog;    //  h 控制（横屏）

    public ShareDialog(LiveShareManager shareManager) {
        this.shareManager = shareManager;
    }

    public void showDialog() {
        Timber.tag("showdialog: ").e("true");
        // An orientation value other than 0 or 1 matches neither branch, so nothing is shown.
        if (shareManager.getOrientationType() == LiveShareManager.TYPE_PLAYER_LAND) {
            showShareDailog(R.layout.live_share_h_dialog);

        } else if (shareManager.getOrientationType() == LiveShareManager.TYPE_PLAYER_PORT) {
            showShareDailog(R.layout.live_player_daily_share_dialog);

        }
    }

    /**
     * 展示分享dialog
     *
     * @param layoutId 分享dialog的布局
     */
    private void showShareDailog(int layoutId) {
        Timber.tag("showdialog: 1").e(layoutId + " ");
        View view = LayoutInflater.from(shareManager.getContext()).inflate(layoutId, null, false);
        View live_share_circle = view.findViewById(R.id.live_share_circle);
        View live_share_weixin = view.findViewById(R.id.live_share_weixin);
        View live_share_qq = view.findViewById(R.id.live_share_qq);
        View live_share_qzone = view.findViewById(R.id.live_share_qzone);

        View btn_cancel = view.findViewById(R.id.btn_cancel);

        TextView tv_title = view.findViewById(R.id.tv_title);

        // Hidden by default and shown only when the manager has a non-blank title.
        tv_title.setVisibility(View.GONE);
        if (!StringUtils.isBlank(shareManager.getDialogTitle())) {
            tv_title.setVisibility(View.VISIBLE);
            tv_title.setText(shareManager.getDialogTitle());
        }

        Resources resources = shareManager.getContext().getResources();
        // Resource flags decide which platforms appear. WeChat buttons become INVISIBLE and keep
        // their space, while QQ buttons become GONE and collapse.
        boolean showWinxinLogin = resources.getBoolean(R.bool.show_winxin_login);
        boolean showQQLogin = resources.getBoolean(R.bool.show_qq_login);
        resources.getBoolean(R.bool.show_weibo_login);

        live_share_weixin.setVisibility(showWinxinLogin ? View.VISIBLE : View.INVISIBLE);
        live_share_circle.setVisibility(showWinxinLogin ? View.VISIBLE : View.INVISIBLE);
        live_share_qq.setVisibility(showQQLogin ? View.VISIBLE : View.GONE);

        live_share_qzone.setVisibility(showQQLogin ? View.VISIBLE : View.GONE);
        // Runs after the showQQLogin line, so the qzone button's final visibility follows
        // isEnableQzone alone.
        if (shareManager.isEnableQzone()) {
            live_share_qzone.setVisibility(View.VISIBLE);
        } else {
            live_share_qzone.setVisibility(View.GONE);
        }

        live_share_circle.setOnClickListener(shareClickListener);
        live_share_weixin.setOnClickListener(shareClickListener);
        live_share_qq.setOnClickListener(shareClickListener);
        live_share_qzone.setOnClickListener(shareClickListener);
        // Reads shareHDailog when tapped, not now, so it works even though the dialog is created
        // further down.
        btn_cancel.setOnClickListener(v -> {
            if (shareHDailog != null) {
                shareHDailog.dismiss();
            }
        });
        // Built once per ShareDialog. Because LiveShareManager.showDialog makes a new ShareDialog
        // each time, each share sheet gets its own dialog.
        if (shareHDailog == null) {
            shareHDailog = new Dialog(shareManager.getContext(), R.style.dialog_theme_transparent);
            shareHDailog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            shareHDailog.setContentView(view);
            Window win = shareHDailog.getWindow();
            // Clearing the decor padding and using MATCH_PARENT width let the sheet run edge to
            // edge at the bottom.
            win.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = win.getAttributes();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            win.setAttributes(lp);
            win.setGravity(Gravity.BOTTOM);

        }
        shareHDailog.show();
    }


    /**
     * 普通分享
     *
     * @param sharePlatfrom 分享平台
     */
    public void normalShare(String sharePlatfrom) {
        // Returns null when no service is registered under this route, and then the tap does
        // nothing.
        ShareManagerService shareService = (ShareManagerService) ARouter.getInstance().build("/feature_share/share").navigation();
        if (shareService != null) {
            // Casts the manager's context to Activity, so a manager built with a non-Activity
            // context throws ClassCastException here. The dialog and the manager's umStatistics id
            // are passed along with the content.
            shareService.normalShare((Activity) shareManager.getContext(), sharePlatfrom,
                    getShareContent(), shareManager.getImageUrl(), shareManager.hasPlayIcon(), shareManager.getShareGif(),
                    shareManager.getShareImg(), shareManager.isShareTextLink(), getShareUrl(), getShareTitle(), shareHDailog,
                    null, shareManager.getUmStatistics());
        }
    }

    /**
     * 分享内容，为空时返回空字符串
     */
    public String getShareContent() {
        // The manager's getters already swap null for an empty string, so this check is a second
        // guard.
        if (shareManager.getShareContent() == null) {
            return "";
        }
        return shareManager.getShareContent();
    }


    public String getShareTitle() {
        if (shareManager.getShareTitle() == null) {
            return "";
        }
        return shareManager.getShareTitle();
    }


    public String getShareUrl() {
        if (shareManager.getShareUrl() == null) {
            return "";
        }
        return shareManager.getShareUrl();
    }

    /**
     * 普通分享平台监听
     */
    private View.OnClickListener shareClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Each button id maps to the platform name passed to normalShare. Clicks from any
            // other view do nothing.
            if (v.getId() == R.id.live_share_circle) {
                normalShare("weixincircle");
            } else if (v.getId() == R.id.live_share_weixin) {
                normalShare("weixin");
            } else if (v.getId() == R.id.live_share_qq) {
                normalShare("qq");
            } else if (v.getId() == R.id.live_share_qzone) {
                normalShare("qqzone");
            }
        }
    };


}
