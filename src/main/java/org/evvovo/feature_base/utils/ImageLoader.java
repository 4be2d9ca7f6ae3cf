package org.evvovo.feature_base.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

/**
 * The app's image loading, on Glide. Live frames (loadLive) change while a channel plays, so they are
 * never cached.
 */
public class ImageLoader {

    private static final ImageLoader instance = new ImageLoader();

    public static ImageLoader getInstance() {
        return instance;
    }

    /** True when the context is an activity that is finishing or gone: Glide must not load for it. */
    public static boolean isDestroy(Context context) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return activity.isFinishing() || activity.isDestroyed();
        }
        return context == null;
    }

    public static boolean isDestroy(Fragment fragment) {
        return fragment == null || fragment.getActivity() == null || isDestroy(fragment.getActivity());
    }

    public void displayImage(Context context, String url, ImageView imageView) {
        if (!isDestroy(context)) {
            Glide.with(context).load(url).into(imageView);
        }
    }

    /** A drawable of the app with rounded corners of radius px. */
    public void displayDrawableImage(Context context, int resId, ImageView imageView, int radius) {
        if (!isDestroy(context)) {
            Glide.with(context).load(resId).transform(new RoundedCorners(radius)).into(imageView);
        }
    }

    /** placeholder: a drawable shown while loading and on failure, 0 for none. */
    public void load(Context context, String url, ImageView imageView, int placeholder) {
        if (!isDestroy(context)) {
            Glide.with(context).load(url).placeholder(placeholder).error(placeholder).into(imageView);
        }
    }

    public void loadLive(Context context, String url, ImageView imageView) {
        if (!isDestroy(context)) {
            live(Glide.with(context).load(url)).into(imageView);
        }
    }

    public void loadLive(Fragment fragment, String url, ImageView imageView) {
        if (!isDestroy(fragment)) {
            live(Glide.with(fragment).load(url)).into(imageView);
        }
    }

    /** The live frame of channel tvId. */
    public void loadLive(Context context, String tvId, String url, ImageView imageView) {
        loadLive(context, url, imageView);
    }

    public void loadLive(Context context, int tvId, String url, ImageView imageView) {
        loadLive(context, url, imageView);
    }

    private static RequestBuilder<Drawable> live(RequestBuilder<Drawable> request) {
        return request.skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE);
    }
}
