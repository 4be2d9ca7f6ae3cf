package com.pribenix.library_img_sel.common;

import android.content.Context;
import android.widget.ImageView;

import java.io.Serializable;

/**
 * Shows one image of the picker's grid; the app hands in its own (ISNav.init).
 */
public interface ImageLoader extends Serializable {
    void displayImage(Context context, String path, ImageView imageView);
}
