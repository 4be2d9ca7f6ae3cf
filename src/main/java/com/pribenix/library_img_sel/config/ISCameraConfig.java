/*
 * Holds crop settings that a Builder collects and ISCameraActivity reads from its intent extra. It
 * is Serializable so that it can travel in that Intent.
 */
package com.pribenix.library_img_sel.config;

import java.io.Serializable;

/**
 * Settings of the camera screen: whether the photo is cropped, and to what ratio and size.
 */
public class ISCameraConfig implements Serializable {

    /**
     * The field defaults match the Builder's defaults, but the constructor always overwrites them.
     */
    public boolean needCrop;
    public int aspectX = 1;
    public int aspectY = 1;
    public int outputX = 400;
    public int outputY = 400;

    /**
     * Copies every builder value. Later changes to the builder don't reach a config that has
     * already been built.
     */
    public ISCameraConfig(Builder builder) {
        this.needCrop = builder.needCrop;
        this.aspectX = builder.aspectX;
        this.aspectY = builder.aspectY;
        this.outputX = builder.outputX;
        this.outputY = builder.outputY;
    }

    public static class Builder implements Serializable {
        private boolean needCrop = false;
        private int aspectX = 1;
        private int aspectY = 1;
        private int outputX = 400;
        private int outputY = 400;

        public Builder needCrop(boolean needCrop) {
            this.needCrop = needCrop;
            return this;
        }

        /**
         * aspectX:aspectY is the ratio of the region cut from the photo, and outputX by outputY is
         * the final pixel size. None are checked: Cropper divides by aspectX and aspectY, so a
         * zero there throws ArithmeticException.
         */
        public Builder cropSize(int aspectX, int aspectY, int outputX, int outputY) {
            this.aspectX = aspectX;
            this.aspectY = aspectY;
            this.outputX = outputX;
            this.outputY = outputY;
            return this;
        }

        public ISCameraConfig build() {
            return new ISCameraConfig(this);
        }
    }
}
