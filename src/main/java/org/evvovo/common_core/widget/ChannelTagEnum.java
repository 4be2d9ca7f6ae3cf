package org.evvovo.common_core.widget;

/**
 * The badge a channel row carries: its text and fill colour. NONE shows no badge.
 */
public enum ChannelTagEnum {
    NONE("", 0),
    VIP("VIP", 0xFFD9A14E),
    EXCLUSIVE("专享", 0xFFE53935);

    private final String text;
    private final int color;

    ChannelTagEnum(String text, int color) {
        this.text = text;
        this.color = color;
    }

    public String getText() {
        return text;
    }

    public int getColor() {
        return color;
    }
}
