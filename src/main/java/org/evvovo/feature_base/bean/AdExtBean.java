/*
 * Carries a single boolean ad display option, read and written only through its getter and setter.
 */
package org.evvovo.feature_base.bean;

public class AdExtBean {
    // 是否自定义展示关闭按钮
    private boolean customSkipButton;

    public boolean isCustomSkipButton() {
        return customSkipButton;
    }

    public void setCustomSkipButton(boolean customSkipButton) {
        this.customSkipButton = customSkipButton;
    }
}
