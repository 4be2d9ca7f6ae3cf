package com.zennolia.imagecompressor.bean;

/**
 * One image of a compression run: where it came from and where the compressed copy went (null
 * when it failed).
 */
public class ImageInstance {

    private final String inputPath;
    private String outPutPath;

    public ImageInstance(String inputPath) {
        this.inputPath = inputPath;
    }

    public String getInputPath() {
        return inputPath;
    }

    public String getOutPutPath() {
        return outPutPath;
    }

    public void setOutPutPath(String outPutPath) {
        this.outPutPath = outPutPath;
    }
}
