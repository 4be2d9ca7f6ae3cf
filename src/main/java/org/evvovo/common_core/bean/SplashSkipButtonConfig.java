/*
 * Serializable holder for five integer settings of the splash skip button: the touch area's width
 * and height, its position relative to the parent, and its vertical and horizontal offsets, each
 * with a plain getter and setter.
 */
package org.evvovo.common_core.bean;

import java.io.Serializable;

public class SplashSkipButtonConfig implements Serializable {
    /**
     * All five default to 0 and are stored as given; no unit, range or sign check happens here, so
     * zero or negative values pass straight through to whatever applies them.
     */
    private int btnTouchWidth; //跳过按钮可触摸区域的宽度
    private int btnTouchHeight; //跳过按钮可触摸区域的高度
    private int btnAzimuth;//跳过按钮相对父容器的位置
    private int btnVerticalMargin; //跳过按钮竖直偏移量，用于控制跳过按钮距离父容器竖直方向的位置
    private int btnHorizontalMargin; //跳过按钮水平偏移量，用于控制跳过按钮距离父容器水平方向的位置

    public int getBtnTouchWidth() {
        return btnTouchWidth;
    }

    public void setBtnTouchWidth(int btnTouchWidth) {
        this.btnTouchWidth = btnTouchWidth;
    }

    public int getBtnTouchHeight() {
        return btnTouchHeight;
    }

    public void setBtnTouchHeight(int btnTouchHeight) {
        this.btnTouchHeight = btnTouchHeight;
    }

    public int getBtnAzimuth() {
        return btnAzimuth;
    }

    public void setBtnAzimuth(int btnAzimuth) {
        this.btnAzimuth = btnAzimuth;
    }

    public int getBtnVerticalMargin() {
        return btnVerticalMargin;
    }

    public void setBtnVerticalMargin(int btnVerticalMargin) {
        this.btnVerticalMargin = btnVerticalMargin;
    }

    public int getBtnHorizontalMargin() {
        return btnHorizontalMargin;
    }

    public void setBtnHorizontalMargin(int btnHorizontalMargin) {
        this.btnHorizontalMargin = btnHorizontalMargin;
    }
}
