/*
 * Collects share parameters through ShareBuilder, then either shares straight to a named platform
 * through the share service that ARouter finds, or shows a bottom dialog whose buttons call that
 * same path. When statistics are on, an analytics event carrying the platform is sent before each
 * share. A static helper opens the SMS app with a text instead. The context must be an Activity,
 * because both share paths cast it.
 */
package org.evvovo.feature_base.arouter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.alibaba.android.arouter.launcher.ARouter;

import org.evvovo.common_core.BaseConstants;
import org.evvovo.common_core.arouter.ShareCallback;
import org.evvovo.common_core.arouter.ShareManagerService;
import org.evvovo.feature_analytics.AnalyticsCore;
import org.evvovo.feature_base.R;
import org.evvovo.feature_base.databinding.DailyShareDialogBinding;

/**
 * Share of a web page (or of an image) to one platform through the share service at
 * /feature_share/share, or through a dialog where the user picks the platform. Built only through
 * ShareBuilder.
 */
public class ShareManager {
    private final Context context;
    private final String shareUrl;
    private final String shareTitle;
    private final String imageUrl;
    private final String shareContent;
    private final String shareImg;
    private final boolean shareStatistics;
    private final String umStatistics;
    private final ShareCallback shareListener;
    private Dialog shareDialog;

    private ShareManager(ShareBuilder builder) {
        context = builder.context;
        // Url, title and content become "" when unset, so the service never gets null for them;
        // imageUrl, shareImg and umStatistics may stay null.
        shareUrl = builder.shareUrl == null ? "" : builder.shareUrl;
        shareTitle = builder.shareTitle == null ? "" : builder.shareTitle;
        imageUrl = builder.imageUrl;
        shareContent = builder.shareContent == null ? "" : builder.shareContent;
        shareImg = builder.shareImg;
        shareStatistics = builder.shareStatistics;
        umStatistics = builder.umStatistics;
        shareListener = builder.shareListener;
    }

    /**
     * Opens the SMS app with the text.
     */
    public static void shareShortMessage(Activity activity, String content) {
        // The "smsto:" URI has no number, so the user picks the recipient in the SMS app; the text
        // travels in the "sms_body" extra.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"));
        intent.putExtra("sms_body", content);
        activity.startActivity(intent);
    }

    /**
     * Shares to one platform (weixin, weixincircle, qq, qqzone, sina); nothing happens when no share
     * service is registered.
     */
    public void normalShare(String platform) {
        // The service is looked up on each call; the navigation gives null when no module serves
        // the path.
        ShareManagerService shareService = (ShareManagerService) ARouter.getInstance()
                .build(BaseConstants.ARouterPath.ShareouterPath).navigation();
        // The event is sent even when no share service is found, so it counts share attempts
        // rather than completed shares.
        if (shareStatistics) {
            AnalyticsCore.getInstance().onEvent(context, umStatistics, platform);
        }
        if (shareService != null) {
            // shareDialog is passed along as is, and it is null when the share did not start from
            // showShareDailog.
            shareService.normalShare((Activity) context, platform, shareContent, imageUrl, false, null, shareImg,
                    false, shareUrl, shareTitle, shareDialog, shareListener, umStatistics);
        }
    }

    /**
     * The dialog of the platforms; a tap shares to it.
     */
    public void showShareDailog() {
        // Each call inflates a new dialog and replaces shareDialog, so the reference to any
        // earlier dialog is dropped.
        DailyShareDialogBinding binding = DailyShareDialogBinding.inflate(((Activity) context).getLayoutInflater());
        binding.tvTitle.setVisibility(View.GONE);
        binding.liveShareCircle.setOnClickListener(v -> normalShare("weixincircle"));
        binding.liveShareWeixin.setOnClickListener(v -> normalShare("weixin"));
        binding.liveShareQq.setOnClickListener(v -> normalShare("qq"));
        binding.liveShareQzone.setOnClickListener(v -> normalShare("qqzone"));
        // shareDialog is assigned a few lines below, before any tap can reach this listener.
        binding.btnCancel.setOnClickListener(v -> shareDialog.dismiss());
        shareDialog = new Dialog(context, R.style.dialog_theme_transparent);
        shareDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        shareDialog.setContentView(binding.getRoot());
        Window win = shareDialog.getWindow();
        // Full width, wrap height and pinned to the bottom, so the dialog sits as a bottom sheet.
        win.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        win.setGravity(Gravity.BOTTOM);
        shareDialog.show();
    }

    public static class ShareBuilder {
        private final Context context;
        private final String shareUrl;
        private final String shareTitle;
        private String imageUrl;
        private String shareContent;
        private String shareImg;
        private boolean shareStatistics;
        private String umStatistics;
        private ShareCallback shareListener;

        /**
         * Url and title are required here; everything else is optional through the setters, each
         * of which returns the builder for chaining.
         */
        public ShareBuilder(Context context, String shareUrl, String shareTitle) {
            this.context = context;
            this.shareUrl = shareUrl;
            this.shareTitle = shareTitle;
        }

        public ShareBuilder setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
            return this;
        }

        public ShareBuilder setShareContent(String shareContent) {
            this.shareContent = shareContent;
            return this;
        }

        /**
         * Whether sharing earns coins, and how many; no coins are given in this app.
         */
        public ShareBuilder setGainYb(boolean gainYb, int count) {
            return this;
        }

        /**
         * umStatistics is the analytics event id that normalShare sends, and it is only sent when
         * shareStatistics is true.
         */
        public ShareBuilder setShareStatistics(boolean shareStatistics, String umStatistics) {
            this.shareStatistics = shareStatistics;
            this.umStatistics = umStatistics;
            return this;
        }

        public ShareBuilder setShareImg(String shareImg) {
            this.shareImg = shareImg;
            return this;
        }

        public ShareBuilder setShareListener(ShareCallback shareListener) {
            this.shareListener = shareListener;
            return this;
        }

        public ShareManager build() {
            return new ShareManager(this);
        }
    }
}
