package com.zennolia.imagecompressor.config;

import android.graphics.Bitmap;

/**
 * How images are compressed: by pixels (the longer side down to maxPixel), by quality (until the
 * file is at most targetSize bytes) or both, into outputDir in the given format.
 */
public class CompressConfig {

    /** Only scale the image down to maxPixel. */
    public static final int TYPE_PIXEL = 0;
    /** Only lower the quality until the file fits targetSize. */
    public static final int TYPE_QUALITY = 1;
    /** Scale down, then lower the quality. */
    public static final int TYPE_PIXEL_AND_QUALITY = 2;

    private final boolean keepSource;
    private final int comPressType;
    private final int maxPixel;
    private final int targetSize;
    private final Bitmap.CompressFormat format;
    private final Bitmap.Config bitmapConfig;
    private final String outputDir;

    private CompressConfig(Builder builder) {
        keepSource = builder.keepSource;
        comPressType = builder.comPressType;
        maxPixel = builder.maxPixel;
        targetSize = builder.targetSize;
        format = builder.format;
        bitmapConfig = builder.bitmapConfig;
        outputDir = builder.outputDir;
    }

    public static Builder builder() {
        return new Builder();
    }

    public boolean isKeepSource() {
        return keepSource;
    }

    public int getComPressType() {
        return comPressType;
    }

    public int getMaxPixel() {
        return maxPixel;
    }

    public int getTargetSize() {
        return targetSize;
    }

    public Bitmap.CompressFormat getFormat() {
        return format;
    }

    public Bitmap.Config getBitmapConfig() {
        return bitmapConfig;
    }

    public String getOutputDir() {
        return outputDir;
    }

    public static class Builder {
        private boolean keepSource = true;
        private int comPressType = TYPE_PIXEL_AND_QUALITY;
        private int maxPixel = 1280;
        private int targetSize = 200 * 1024;
        private Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
        private Bitmap.Config bitmapConfig = Bitmap.Config.ARGB_8888;
        private String outputDir;

        /** false deletes each source file once its compressed copy is written. */
        public Builder keepSource(boolean keepSource) {
            this.keepSource = keepSource;
            return this;
        }

        /** TYPE_PIXEL, TYPE_QUALITY or TYPE_PIXEL_AND_QUALITY. */
        public Builder comPressType(int comPressType) {
            this.comPressType = comPressType;
            return this;
        }

        public Builder maxPixel(int maxPixel) {
            this.maxPixel = maxPixel;
            return this;
        }

        /** In bytes. */
        public Builder targetSize(int targetSize) {
            this.targetSize = targetSize;
            return this;
        }

        public Builder format(Bitmap.CompressFormat format, Bitmap.Config bitmapConfig) {
            this.format = format;
            this.bitmapConfig = bitmapConfig;
            return this;
        }

        public Builder outputDir(String outputDir) {
            this.outputDir = outputDir;
            return this;
        }

        public CompressConfig build() {
            return new CompressConfig(this);
        }
    }
}
