/*
 * Compresses a list of image files. The calls are chained on one instance and end with compress,
 * which reports onStart on the caller's thread. A background thread then handles each file: it
 * decodes the file (downsampled and scaled when the type limits pixels), re-encodes it at lower
 * quality until it fits the target size (when the type limits size), and writes it next to the
 * source or into the output dir. Results are posted back to the main thread as one onSuccess or
 * one onFail.
 */
package com.zennolia.imagecompressor;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.zennolia.imagecompressor.bean.ImageInstance;
import com.zennolia.imagecompressor.config.CompressConfig;
import com.zennolia.imagecompressor.exception.CompressException;
import com.zennolia.imagecompressor.listener.ImageCompressListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Compresses image files on a background thread, as the CompressConfig says:
 * ImageCompressManager.builder().paths(list).config(config).listener(listener).compress().
 */
public class ImageCompressManager {

    /** The quality is lowered in these steps, down to MIN_QUALITY at most. */
    private static final int QUALITY_STEP = 10;
    /**
     * Starting at 100 quality and going down by 10, there are at most 9 re-encodes: 90, 80 and so
     * on down to 10. The loop stops there even if the file is still over the target size.
     */
    private static final int MIN_QUALITY = 10;

    /**
     * Bound to the main looper, so the listener's final callback always runs on the main thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private List<String> paths = new ArrayList<>();
    /**
     * A config built with all defaults, used when config() is never called.
     */
    private CompressConfig config = CompressConfig.builder().build();
    /**
     * Must be set before compress, which calls onStart on it at once.
     */
    private ImageCompressListener listener;

    public static ImageCompressManager builder() {
        return new ImageCompressManager();
    }

    public ImageCompressManager paths(List<String> paths) {
        this.paths = paths;
        return this;
    }

    public ImageCompressManager config(CompressConfig config) {
        this.config = config;
        return this;
    }

    public ImageCompressManager listener(ImageCompressListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * The ImageInstances are created on the calling thread before the worker starts. Only one
     * result callback is posted, after every file has been tried.
     */
    public void compress() {
        listener.onStart();
        List<ImageInstance> images = new ArrayList<>();
        for (String path : paths) {
            images.add(new ImageInstance(path));
        }
        new Thread(() -> {
            CompressException failure = null;
            int failed = 0;
            for (ImageInstance image : images) {
                try {
                    // A failed image keeps no output path, and the loop goes on to the next one.
                    image.setOutPutPath(compress(image.getInputPath()));
                } catch (Exception e) {
                    // Only the last failure's exception is passed on, while failed counts them
                    // all.
                    failure = new CompressException("压缩失败: " + image.getInputPath(), e);
                    failed++;
                }
            }
            CompressException e = failure;
            // If every image failed, isAll is true. An empty list gives onSuccess with no images,
            // because failure stays null.
            boolean isAll = failed == images.size();
            mainHandler.post(() -> {
                if (e == null) {
                    listener.onSuccess(images);
                } else {
                    listener.onFail(isAll, images, e);
                }
            });
        }).start();
    }

    /**
     * Returns the written file's path. Unreadable input throws IOException before anything is
     * written.
     */
    private String compress(String path) throws IOException {
        File source = new File(path);
        if (!source.isFile()) {
            throw new IOException("no such file: " + path);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            throw new IOException("not an image: " + path);
        }
        int type = config.getComPressType();
        // Every type except TYPE_QUALITY caps the long side at maxPixel.
        boolean byPixel = type != CompressConfig.TYPE_QUALITY;
        int longSide = Math.max(options.outWidth, options.outHeight);
        // decode at a power-of-two fraction that still keeps at least maxPixel
        options.inSampleSize = 1;
        // Example: with a long side of 4000 and maxPixel 1000, the sample size goes 1 → 2 (2000 ≥
        // 1000) → 4 (1000 ≥ 1000), then stops (500 < 1000). The image decodes at 1000.
        while (byPixel && longSide / (options.inSampleSize * 2) >= config.getMaxPixel()) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inPreferredConfig = config.getBitmapConfig();
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            throw new IOException("can't decode: " + path);
        }
        int side = Math.max(bitmap.getWidth(), bitmap.getHeight());
        // The decoder lands on a power of two, so an exact scale finishes the job. For example, a
        // 3000x1500 image with maxPixel 1000 decodes at 1500x750 and scales by 0.667 to 1000x500.
        if (byPixel && side > config.getMaxPixel()) {
            float scale = (float) config.getMaxPixel() / side;
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        }
        int quality = 100;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bitmap.compress(config.getFormat(), quality, bytes);
        // TYPE_PIXEL skips the size loop. With PNG, Android ignores quality, so the loop only
        // repeats until the quality floor.
        while (type != CompressConfig.TYPE_PIXEL && bytes.size() > config.getTargetSize() && quality > MIN_QUALITY) {
            quality -= QUALITY_STEP;
            bytes.reset();
            bitmap.compress(config.getFormat(), quality, bytes);
        }
        // With no output dir set, the copy goes next to the source.
        File dir = config.getOutputDir() == null ? source.getParentFile() : new File(config.getOutputDir());
        dir.mkdirs();
        String name = source.getName();
        int dot = name.lastIndexOf('.');
        // For example, photo.jpg becomes photo_c.jpg. A name whose only dot is at position 0, like
        // .img, is kept whole, which gives .img_c plus the extension.
        File out = new File(dir, (dot > 0 ? name.substring(0, dot) : name) + "_c" + extension());
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bytes.writeTo(stream);
        }
        // The source is deleted only after the output has been written without an exception.
        if (!config.isKeepSource()) {
            source.delete();
        }
        return out.getAbsolutePath();
    }

    /**
     * The default branch covers every format other than PNG and JPEG, which all get .webp.
     */
    private String extension() {
        switch (config.getFormat()) {
            case PNG:
                return ".png";
            case JPEG:
                return ".jpg";
            default:
                return ".webp";
        }
    }
}
