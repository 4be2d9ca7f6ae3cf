/*
 * Renders a splash ad described by an ad config item and handles taps on it. onExposuredSplash
 * inflates the splash layout into the given container and picks the tap target: either a
 * shimmering jump button or the whole view. It loads the image, tells the listener the ad was
 * shown, and wires the skip control to the dismiss callback. Every tap goes through onClick, which
 * reports the click and then acts on the item's jump type: it opens or downloads an app, opens an
 * in-app web page, fires an external view intent, or follows a scheme link. The isAPP field is
 * shared by isApp and onClick.
 */
package org.evvovo.library_ad_zt.bean;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.facebook.shimmer.Shimmer;
import com.facebook.shimmer.ShimmerFrameLayout;

import org.evvovo.common_core.CommonCache;
import org.evvovo.common_core.utils.Logger;
import org.evvovo.common_core.utils.StringUtils;
import org.evvovo.common_core.utils.Utils;
import org.evvovo.common_core.widget.ShapeView;
import org.evvovo.common_network.bean.AdsConfItem;
import org.evvovo.feature_analytics.AnalyticsCore;
import org.evvovo.feature_base.activity.SchemeActivity;
import org.evvovo.feature_base.ad.bean.BaseNativeAds;
import org.evvovo.feature_base.ad.inter.OnSplashAdListener;
import org.evvovo.feature_base.dialog.YesOrNoDialog;
import org.evvovo.feature_base.utils.ImageLoader;
import org.evvovo.library_ad_zt.R;

public class ZtSplashAdItem extends BaseNativeAds {

    public ZtSplashAdItem(Activity activity, AdsConfItem.AdsItem adsItem, String adKey, boolean exposuredEnable) {
        super(activity, adsItem, adKey, exposuredEnable);
    }

    @Override
    public void destroy() {

    }

    @Override
    public String getTitle() {
        // Without an item, the text getters return an empty string instead of failing.
        if (null != adsItem) {
            return adsItem.getsTitle();
        }

        return "";
    }

    @Override
    public String getIcon() {
        if (null != adsItem) {
            return adsItem.getsImgUrl();
        }

        return "";
    }

    @Override
    public String getDesc() {
        if (null != adsItem) {
            return adsItem.getsDesc();
        }

        return "";
    }

    @Override
    public String getImg() {
        if (null != adsItem) {
            // getIcon and getImg both return the same image URL.
            return adsItem.getsImgUrl();
        }
        return "";
    }


    @Override
    public int getAdType() {
        // This fixed ad type 4 is passed to every listener callback in this class.
        return 4;
    }

    @Override
    public int getItemType() {
        return Item_Type_Ad;
    }

    @Override
    public void resume() {

    }

    /**
     * Once set to true, this flag is never reset. It is set here for jump type 1, and by onClick
     * when the promoted app is not installed.
     */
    private boolean isAPP = false;

    @Override
    public boolean isApp() {
        if (adsItem == null) {
            return isAPP;
        }

        // For jump type 1 this returns true. For types 2, 3 or 5 it keeps the earlier value, which
        // stays false unless a previous call set it.
        if (adsItem.getnJumpType() == 1) {
            isAPP = true;
        }

        return isAPP;

    }

    @Override
    public void onExposuredSplash(Activity activity, View v, final OnSplashAdListener onSplashAdListener, String source) {
        if (null == v) {
            Logger.e("ZtSplashAdItem v == null");
            return;
        }

        // The ad layout is added as a child of v, so v must be a container.
        if (!(v instanceof ViewGroup)) {
            Logger.e("ZtSplashAdItem !(v instanceof ViewGroup)");
            return;
        }
        // The show is reported before inflation, so it is logged even if the layout below fails to
        // inflate.
        reportAdShow("广告展示-直投开屏广告- nId=" + nid);
        ((ViewGroup) v).removeAllViews();
        // With a null root, the layout's own root layout_ attributes are not applied when the view
        // is added.
        View view = LayoutInflater.from(activity).inflate(R.layout.library_ad_zt_layout_splash, null);
        if (view == null) {
            Logger.e("ZtSplashAdItem view == null");
            return;
        }
        ((ViewGroup) v).addView(view);
        // With the hot limit on, only the jump button takes taps. Otherwise the button is hidden,
        // its shimmer is stopped, and the whole ad view is clickable.
        if (adsItem.isEnableHotLimit()) {
            view.findViewById(R.id.flJump).setVisibility(View.VISIBLE);
            ((ShimmerFrameLayout) view.findViewById(R.id.sfJump)).setShimmer(new Shimmer.AlphaHighlightBuilder()// The attributes for a ShimmerDrawable is set by this builder
                    .setDuration(2000L) // how long the shimmering animation takes to do one full sweep
                    .setBaseAlpha(0.4f) //the alpha of the underlying children
                    .setHighlightAlpha(1f) // the shimmer alpha amount
                    .build());
            // The button text comes from the item's hot text.
            final AppCompatTextView tvJump = view.findViewById(R.id.tvJump);
            tvJump.setText(adsItem.getHotText());
            tvJump.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener is optional. When present, it hears of the click before the
                    // shared click handling runs.
                    if (null != onSplashAdListener) {
                        onSplashAdListener.onAdClicked(getAdType(), adsItem);
                    }

                    ZtSplashAdItem.this.onClick(view, source);
                }
            });

        } else {
            view.findViewById(R.id.flJump).setVisibility(View.GONE);
            ((ShimmerFrameLayout) view.findViewById(R.id.sfJump)).stopShimmer();
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (null != onSplashAdListener) {
                        onSplashAdListener.onAdClicked(getAdType(), adsItem);
                    }

                    ZtSplashAdItem.this.onClick(view, source);
                }
            });
        }

        final ImageView ivSplash = view.findViewById(R.id.iv_splash);
        final ShapeView spvSkip = view.findViewById(R.id.spv_skip);
        ImageLoader.getInstance().displayImage(activity, getImg(), ivSplash);
        // This fires right after the image load is requested and does not wait for the image to
        // appear.
        if (null != onSplashAdListener) {
            onSplashAdListener.onAdShow(getAdType(), adsItem);
        }

        // Skip only notifies the listener. Removing the ad view is left to the listener.
        spvSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != onSplashAdListener) {
                    onSplashAdListener.onAdDismiss(getAdType(), adsItem);
                }
            }
        });

    }

    @Override
    public void onClick(View v, String source) {
        // The click is reported and exposuredListener is notified before the jump type is checked.
        // So taps with jump type 0 or an empty URL still count as clicks.
        reportAdClick("广告点击-直投开屏广告- nId=" + nid);

        if (null != exposuredListener) {
            exposuredListener.onAdClicked();
        }

        int jumpType = adsItem.getnJumpType();
        if (jumpType == 0) {
            return;
        }

        // An empty jump URL stops every jump type, including type 1, which otherwise opens the app
        // from the promoted-app fields.
        final String url = adsItem.getsJumpUrl();
        if (TextUtils.isEmpty(url)) {
            return;
        }

        switch (jumpType) {
            case 1: {
                String className = adsItem.getsPromotedAppActivity();
                adsItem.getsPromotedAppId();
                String appUrl = adsItem.getsPromotedAppJump();
                // If the app is installed it is opened with the configured activity class.
                // Otherwise the jump URL is downloaded.
                boolean isInstall = CommonCache.checkIsInstall(appUrl);
                if (isInstall) {
                    Utils.jumpApp(activity, appUrl, className);
                } else {
                    isAPP = true;
                    String channel = Utils.getChannel();
                    // A confirm dialog appears only when ad_click_dialog is non-blank and contains
                    // the channel as a substring. For example, with "a,b" and channel "b" the
                    // dialog is shown. With channel "c" the download starts at once.
                    if (!(StringUtils.isBlank(CommonCache.serverConfig.ad_click_dialog) || !CommonCache.serverConfig.ad_click_dialog.contains(channel))) {
                        YesOrNoDialog yesOrNoDialog = new YesOrNoDialog(activity, false, new YesOrNoDialog.OnClickListener() {
                            @Override
                            public void onSure() {
                                Utils.downApkWithouDowning(url, url);
                                Toast.makeText(activity.getApplicationContext(), "正在下载...", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onCancel() {
                                // Cancelling only logs an analytics event.
                                AnalyticsCore.getInstance().onEvent(activity, "main_nav_download_cancel");
                            }
                        });

                        yesOrNoDialog.setmTitle("确认下载");
                        yesOrNoDialog.setmContent("是否马上下载该应用？");
                        yesOrNoDialog.setmCancleContent("暂时不用");
                        yesOrNoDialog.setmSureContent("马上下载");
                        yesOrNoDialog.showDialog();
                    } else {
                        Utils.downApkWithouDowning(url, url);
                        Toast.makeText(activity.getApplicationContext(), "正在下载...", Toast.LENGTH_SHORT).show();
                    }
                }
            }
            break;
            case 2: {
                try {
                    // The in-app web page gets the ad title and URL with sharing turned off. If
                    // navigation throws, a toast is shown.
                    ARouter.getInstance().build("/feature_base/ReadH5Activity").withString("title", adsItem.getsTitle()).withString("url", url).withBoolean("isShowShare", false).withString("from", "直投广告").navigation();
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(activity.getApplicationContext(), "跳转失败", Toast.LENGTH_LONG).show();
                }

            }
            break;
            case 3: {
                try {
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                    // NEW_TASK is added for the external viewer. Failures, such as no app handling
                    // the URL, are only printed.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            break;
            case 5: {
                if (url.startsWith("loveshow://")) {
                    // loveshow links are not handled here
                } else if (url.startsWith("evvovo://")) {
                    SchemeActivity.start(activity, Uri.parse(url));
                }
            }
            // Jump types not listed in the switch, such as 4, take no action beyond the click
            // report.
            break;
        }
    }


    @Override
    public boolean isVideo() {
        return false;
    }

    @Override
    public int getVideoDuration() {
        // The value comes from CommonCache's video ad timeout, even though isVideo reports false.
        return CommonCache.getVideoAdDefaultTimeOut();
    }

    /**
     * Splash display and reporting are done in onExposuredSplash. This hook does nothing.
     */
    @Override
    public void onExposured(View v, int position, String source) {

    }
}
