/*
 * Holds the settings ISListActivity reads from its intent extra, filled by a chained Builder whose
 * defaults apply to anything not set. It is Serializable so that it can travel in the Intent. The
 * crop fields are used both for a direct pick and, passed on through an ISCameraConfig, for the
 * camera tile.
 */
package com.pribenix.library_img_sel.config;

import android.graphics.Color;

import java.io.Serializable;

/**
 * Settings of the image list screen: selection, title bar looks, crop and the camera tile.
 */
public class ISListConfig implements Serializable {

    /**
     * When false, the confirm button is hidden, and a tap on an image returns that one image at
     * once.
     */
    public boolean multiSelect;
    /**
     * When true, picks are loaded from and saved to the static Constant.imageList, which is shared
     * by every list screen in the process.
     */
    public boolean rememberSelected;
    /**
     * Colors are ARGB ints, as Color and Color.parseColor give.
     */
    public int btnBgColor;
    public int btnTextColor;
    public int statusBarColor;
    /**
     * -1 keeps the back icon from the layout; any other value is set as the image resource.
     */
    public int backResId;
    public String title;
    public int titleColor;
    public int titleBgColor;
    /**
     * The crop ratio and the output size, used only when needCrop applies.
     */
    public int aspectX;
    public int aspectY;
    public int outputX;
    public int outputY;
    /** Crop applies to a single pick only. */
    public boolean needCrop;
    /** The first tile takes a photo. */
    public boolean needCamera;
    /**
     * The cap on multi-select picks. A tap past it shows a toast, and a camera photo taken at the
     * cap is dropped.
     */
    public int maxNum;

    /**
     * Copies every builder value, so the built config is a snapshot that does not change with the
     * builder afterwards.
     */
    public ISListConfig(Builder builder) {
        this.multiSelect = builder.multiSelect;
        this.rememberSelected = builder.rememberSelected;
        this.btnBgColor = builder.btnBgColor;
        this.btnTextColor = builder.btnTextColor;
        this.statusBarColor = builder.statusBarColor;
        this.backResId = builder.backResId;
        this.title = builder.title;
        this.titleColor = builder.titleColor;
        this.titleBgColor = builder.titleBgColor;
        this.aspectX = builder.aspectX;
        this.aspectY = builder.aspectY;
        this.outputX = builder.outputX;
        this.outputY = builder.outputY;
        this.needCrop = builder.needCrop;
        this.needCamera = builder.needCamera;
        this.maxNum = builder.maxNum;
    }

    /**
     * By default there is multi-select with memory, a camera tile, at most 9 picks and no crop.
     * The status bar and title background share one color.
     */
    public static class Builder implements Serializable {
        private boolean multiSelect = true;
        private boolean rememberSelected = true;
        private int btnBgColor = Color.TRANSPARENT;
        private int btnTextColor = Color.WHITE;
        private int statusBarColor = Color.parseColor("#3F51B5");
        /**
         * -1 is the value ISListActivity treats as "no custom back icon".
         */
        private int backResId = -1;
        private String title = "图片";
        private int titleColor = Color.WHITE;
        private int titleBgColor = Color.parseColor("#3F51B5");
        private int aspectX = 1;
        private int aspectY = 1;
        private int outputX = 400;
        private int outputY = 400;
        private boolean needCrop = false;
        private boolean needCamera = true;
        private int maxNum = 9;

        public Builder multiSelect(boolean multiSelect) {
            this.multiSelect = multiSelect;
            return this;
        }

        public Builder rememberSelected(boolean rememberSelected) {
            this.rememberSelected = rememberSelected;
            return this;
        }

        public Builder btnBgColor(int btnBgColor) {
            this.btnBgColor = btnBgColor;
            return this;
        }

        public Builder btnTextColor(int btnTextColor) {
            this.btnTextColor = btnTextColor;
            return this;
        }

        public Builder statusBarColor(int statusBarColor) {
            this.statusBarColor = statusBarColor;
            return this;
        }

        public Builder backResId(int backResId) {
            this.backResId = backResId;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder titleColor(int titleColor) {
            this.titleColor = titleColor;
            return this;
        }

        public Builder titleBgColor(int titleBgColor) {
            this.titleBgColor = titleBgColor;
            return this;
        }

        /**
         * Sets the crop ratio and output size together; none of the values are checked here. A
         * zero aspect value makes Cropper throw, because it divides by it.
         */
        public Builder cropSize(int aspectX, int aspectY, int outputX, int outputY) {
            this.aspectX = aspectX;
            this.aspectY = aspectY;
            this.outputX = outputX;
            this.outputY = outputY;
            return this;
        }

        /**
         * Only takes effect when multiSelect is false: the list screen crops a tap only in single
         * mode, and the camera config gets needCrop && !multiSelect.
         */
        public Builder needCrop(boolean needCrop) {
            this.needCrop = needCrop;
            return this;
        }

        public Builder needCamera(boolean needCamera) {
            this.needCamera = needCamera;
            return this;
        }

        /**
         * Nothing stops zero or a negative value. With 0, every multi-select tap shows the limit
         * toast.
         */
        public Builder maxNum(int maxNum) {
            this.maxNum = maxNum;
            return this;
        }

        /**
         * The builder can be reused after build, because the constructor copies values rather than
         * keeping the builder.
         */
        public ISListConfig build() {
            return new ISListConfig(this);
        }
    }
}
