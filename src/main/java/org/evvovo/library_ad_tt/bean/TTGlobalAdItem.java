/*
 * Renders a PAG native ad into a caller-supplied container and wires the SDK's interaction
 * tracking to it. onExposured checks the view and the ad, then clears the container and inflates a
 * layout chosen by layoutType. It fills the title, description, icon and button text from the ad's
 * native data, and adds the media view and ad logo where the layout has slots for them. It then
 * registers the container and the collected click views with the SDK. The SDK's show, click and
 * dismiss callbacks report and are forwarded to the inherited exposure listener as video start,
 * click and video completion.
 */
package org.evvovo.library_ad_tt.bean;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAd;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdInteractionListener;
import com.hjq.shape.view.ShapeTextView;

import java.util.ArrayList;
import java.util.List;

import org.evvovo.common_core.utils.Logger;
import org.evvovo.common_network.bean.AdsConfItem;
import org.evvovo.feature_base.ad.bean.BaseNativeAds;
import org.evvovo.feature_base.ad.inter.OnSplashAdListener;
import org.evvovo.feature_base.utils.ImageLoader;
import org.evvovo.library_ad_tt.R;

/**
 * 头条-通用原生广告，按布局类型渲染不同样式
 */
public class TTGlobalAdItem extends BaseNativeAds {

    private static final String TAG = "TTAdItem";
    private PAGNativeAd ad;
    /**
     * Media slot found in the most recently inflated layout; it is reassigned on each onExposured
     * call that gets past the guards.
     */
    private FrameLayout layout_video;

    public TTGlobalAdItem(Activity activity, PAGNativeAd ad, AdsConfItem.AdsItem adsItem, String nid, boolean isDebug) {
        super(activity, adsItem, nid, isDebug);
        this.ad = ad;
    }


    @Override
    public void onExposuredSplash(Activity activity, View v, OnSplashAdListener onSplashAdListener, String nid) {

    }

    @Override
    public void onExposured(final View v, final int layoutType, final String nid) {
        // Each guard logs and returns before the container is cleared, so whatever it showed
        // before stays in place.
        if (v == null) {
            Logger.e(TAG + " v == null");
            return;
        }
        if (ad == null) {
            Logger.e(TAG + " ad == null");
            return;
        }

        if (!(v instanceof ViewGroup)) {
            Logger.e(TAG + " !(v instanceof ViewGroup)");
            return;
        }
        // The container is forced visible whatever state the caller left it in, before it is
        // refilled.
        v.setVisibility(View.VISIBLE);
        ViewGroup container = (ViewGroup) v;

        // 先移除容器中已有的View
        container.removeAllViews();

        // creativeViews
        ArrayList<View> creativeViews = new ArrayList<>();

        // 可点击的View
        List<View> clickViews = new ArrayList<>();
        View adView = null;
        // Cases 0 to 5 each inflate a different layout and fill only the views that layout has.
        // Cases 3, 4 and 5 also mark their buttons and text as clickable. Any other value falls
        // back to the case 2 layout with no text filled in. For example, layoutType 7 inflates the
        // case 2 layout, and only the media and logo slots get content.
        switch (layoutType) {
            case 0:

                // Inflated without a parent, so the root's layout_ attributes are not applied;
                // container.addView later gives it default layout params.
                adView = LayoutInflater.from(activity).inflate(R.layout.library_ad_tt_ads_layout_banner, null);

                // 显示标题
                TextView title_banner = adView.findViewById(R.id.tv_title);
                // Every findViewById result is null-checked because the layouts differ in which
                // ids they contain.
                if (title_banner != null) {
                    title_banner.setText(getTitle());
                }

                break;
            case 1:

                adView = LayoutInflater.from(activity).inflate(R.layout.library_ad_tt_ads_layout_item_channel, null);

                TextView title_cl = adView.findViewById(R.id.tv_title);
                if (title_cl != null) {
                    title_cl.setText(getTitle());
                }

                TextView desc_cl = adView.findViewById(R.id.program_name);
                if (desc_cl != null) {
                    desc_cl.setText(getDesc());
                }

                break;
            case 2:

                adView = LayoutInflater.from(activity).inflate(R.layout.library_ad_tt_ads_layout_item_tt, null);

                ImageView icon = adView.findViewById(R.id.iv_listitem_icon);
                if (icon != null) {
                    // The icon URL comes from getIcon(), so an ad without an icon passes an empty
                    // string to the loader.
                    ImageLoader.getInstance().loadLive(activity, getIcon(), icon);
                }

                TextView title_item = adView.findViewById(R.id.tv_listitem_ad_title);
                if (title_item != null) {
                    title_item.setText(ad.getNativeAdData().getTitle());
                }

                TextView desc_item = adView.findViewById(R.id.tv_listitem_ad_desc);
                if (desc_item != null) {
                    desc_item.setText(ad.getNativeAdData().getDescription());
                }

                ShapeTextView creativeBtn_item = adView.findViewById(R.id.tt_creative_btn);
                if (creativeBtn_item != null) {
                    creativeBtn_item.setText(ad.getNativeAdData().getButtonText());
                }

                break;
            case 3:

                adView = LayoutInflater.from(activity).inflate(R.layout.feature_base_ad_layout_dialog_pause, null);

                // Views added to clickViews are handed to the SDK at registration, so taps on them
                // count as ad clicks.
                View spv_check = adView.findViewById(R.id.spv_check);
                if (spv_check != null) {
                    clickViews.add(spv_check);
                }

                TextView tv_title = adView.findViewById(R.id.tv_title);
                if (tv_title != null) {
                    tv_title.setText(getTitle());
                    clickViews.add(tv_title);
                }

                TextView tv_message = adView.findViewById(R.id.tv_message);
                if (tv_message != null) {
                    tv_message.setText(getDesc());
                    clickViews.add(tv_message);
                }

                ImageView iv_head = adView.findViewById(R.id.iv_head);
                if (iv_head != null) {
                    ImageLoader.getInstance().loadLive(activity, getIcon(), iv_head);
                }

                break;

            case 4:

                adView = LayoutInflater.from(activity).inflate(R.layout.library_ad_tt_ads_layout_dialog_enter, null);

                // The tv_next view in this layout is registered as clickable, so a tap on it is
                // reported as an ad click.
                View next = adView.findViewById(R.id.tv_next);
                if (next != null) {
                    clickViews.add(next);
                }

                TextView tv_title_enter = adView.findViewById(R.id.tv_title);
                if (tv_title_enter != null) {
                    tv_title_enter.setText(getTitle());
                    clickViews.add(tv_title_enter);
                }

                break;

            case 5:

                adView = LayoutInflater.from(activity).inflate(R.layout.feature_base_ad_layout_dialog_exitapp, null);

                View spv_check_exit = adView.findViewById(R.id.spv_check);
                if (spv_check_exit != null) {
                    clickViews.add(spv_check_exit);
                }

                TextView tv_title_exit = adView.findViewById(R.id.tv_title);
                if (tv_title_exit != null) {
                    tv_title_exit.setText(getTitle());
                    clickViews.add(tv_title_exit);
                }

                break;

            default:

                adView = LayoutInflater.from(activity).inflate(R.layout.library_ad_tt_ads_layout_item_tt, null);

                break;
        }

        if (adView != null) {
            container.addView(adView);
            Logger.e(TAG + " addView");

            // 显示视频
            layout_video = adView.findViewById(R.id.layout_video);
            if (layout_video != null) {
                layout_video.removeAllViews();
                layout_video.addView(ad.getNativeAdData().getMediaView());
            }

            // The whole inflated layout is clickable, so a tap anywhere inside it is reported as a
            // click.
            clickViews.add(adView);

            // 添加logo
            RelativeLayout logoLayout = adView.findViewById(R.id.tt_ad_logo);
            ImageView logoView = (ImageView) ad.getNativeAdData().getAdLogoView();
            if (logoLayout != null && logoView != null) {
                logoLayout.addView(logoView, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            clickViews.add(logoView);
        }


        // The container and clickViews go to the SDK, while creativeViews is always passed empty.
        // The callbacks below report to the base class and forward to exposuredListener only when
        // it is set.
        ad.registerViewForInteraction(container, clickViews, creativeViews, null, new PAGNativeAdInteractionListener() {
            @Override
            public void onAdShowed() {
                String desc = "广告展示-头条广告- nId=" + TTGlobalAdItem.this.nid;
                Logger.e(TAG + " onAdShow");
                reportAdShow(desc);

                if (exposuredListener != null) {
                    exposuredListener.onVideoStart();
                }
            }

            @Override
            public void onAdClicked() {
                String desc = "广告点击-头条广告- nId=" + TTGlobalAdItem.this.nid;
                reportAdClick(desc);

                if (exposuredListener != null) {
                    exposuredListener.onAdClicked();
                }
            }

            @Override
            public void onAdDismissed() {
                // Dismissal is forwarded as video completion, pairing with onVideoStart in
                // onAdShowed.
                if (exposuredListener != null) {
                    exposuredListener.onVideoCompleted();
                }
            }
        });
    }


    @Override
    public void resume() {

    }

    @Override
    public void destroy() {
        // Only the reference is dropped; after this, onExposured stops at its ad null check.
        if (ad != null) {
            ad = null;
        }
    }


    @Override
    public void onClick(View v, String nid) {

    }

    @Override
    public int getVideoDuration() {
        // Always zero for this ad type, unlike the other wrappers, which return the cached default
        // timeout.
        return 0;
    }

    @Override
    public String getTitle() {
        return ad.getNativeAdData().getTitle();
    }


    @Override
    public String getIcon() {
        // Returns an empty string rather than null when the native data has no icon.
        return ad.getNativeAdData().getIcon() != null ? ad.getNativeAdData().getIcon().getImageUrl() : "";
    }

    @Override
    public String getDesc() {
        return ad.getNativeAdData().getDescription();
    }

    @Override
    public String getImg() {
        // No separate image is exposed, so the icon URL doubles as the image.
        return getIcon();
    }

    @Override
    public boolean isVideo() {
        return false;
    }


    @Override
    public boolean isApp() {
        return false;
    }

    @Override
    public int getAdType() {
        return 3;
    }

    @Override
    public int getItemType() {
        return Item_Type_Ad;
    }
}
