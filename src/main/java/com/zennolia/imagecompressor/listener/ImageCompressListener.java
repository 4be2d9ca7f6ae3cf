package com.zennolia.imagecompressor.listener;

import com.zennolia.imagecompressor.bean.ImageInstance;
import com.zennolia.imagecompressor.exception.CompressException;

import java.util.List;

/**
 * onStart comes on the calling thread, the result on the main thread.
 */
public interface ImageCompressListener {

    void onStart();

    void onSuccess(List<ImageInstance> images);

    /**
     * @param isAll  true when no image could be compressed
     * @param images every image; those that failed have no output path
     * @param e      the last failure
     */
    void onFail(boolean isAll, List<ImageInstance> images, CompressException e);
}
