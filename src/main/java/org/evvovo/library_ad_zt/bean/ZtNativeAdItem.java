/*
 * Renders a self-served ad entry as an inflated card, showing its title and image, inside the
 * container passed to onExposured. The superclass's data, click handling and show reporting are
 * reused. An exposure replaces whatever the container held, and a tap goes to the inherited
 * onClick with the exposure's source.
 */
package org.evvovo.library_ad_zt.bean;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.evvovo.common_core.utils.Logger;
import org.evvovo.common_network.bean.AdsConfItem;
import org.evvovo.feature_base.utils.ImageLoader;
import org.evvovo.library_ad_zt.R;

/**
 * The app's own ad drawn into a container (image and title); a tap jumps as the splash ad does.
 */
public class ZtNativeAdItem extends ZtSplashAdItem {

    public ZtNativeAdItem(Activity activity, AdsConfItem.AdsItem adsItem, String adKey, boolean exposuredEnable) {
        super(activity, adsItem, adKey, exposuredEnable);
    }

    @Override
    public void onExposured(View v, int layoutType, final String source) {
        // Exposure needs a container; any other view is logged and ignored, and no show is
        // reported.
        if (!(v instanceof ViewGroup)) {
            Logger.e("ZtNativeAdItem !(v instanceof ViewGroup)");
            return;
        }
        ViewGroup container = (ViewGroup) v;
        container.setVisibility(View.VISIBLE);
        // Clearing the container first keeps a repeated exposure from stacking cards in it.
        container.removeAllViews();
        // With attachToRoot false, the container supplies the layout params, and the card is added
        // only once, at the end.
        View view = LayoutInflater.from(activity).inflate(R.layout.library_ad_zt_layout_native, container, false);
        ((TextView) view.findViewById(R.id.tv_ad_title)).setText(getTitle());
        ImageLoader.getInstance().displayImage(activity, getImg(), (ImageView) view.findViewById(R.id.iv_ad));
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clicked) {
                // The outer class is named because a bare onClick here would call the listener's
                // own method. The source from the exposure travels with the click.
                ZtNativeAdItem.this.onClick(clicked, source);
            }
        });
        container.addView(view);
        // Reported once for each successful exposure, tagged with the entry's nId.
        reportAdShow("广告展示-直投原生广告- nId=" + nid);
    }
}
