package com.alletec.doris.custom.ui.entity.watermark;

import androidx.annotation.Nullable;

/**
 * An image shown over the video at one of its corners, sized as a share of the screen's width or
 * height.
 */
public class WatermarkImage {

    public enum Position {
        TOP_LEFT,
        TOP_RIGHT,
        BOTTOM_RIGHT,
        BOTTOM_LEFT
    }

    /**
     * The screen side that the ratio applies to; the other side follows the image.
     */
    public enum Dimension {
        WIDTH,
        HEIGHT
    }

    public final @Nullable String url;
    public final Position position;
    public final Dimension dimension;
    public final float ratio;

    public WatermarkImage(@Nullable String url, Position position, Dimension dimension, float ratio) {
        this.url = url;
        this.position = position;
        this.dimension = dimension;
        this.ratio = ratio;
    }

    /**
     * Whether the image can be shown: it has an address, a place, a side and a size above zero.
     */
    public static boolean isValid(@Nullable WatermarkImage image) {
        return image != null && image.url != null && !image.url.isEmpty()
                && image.position != null && image.dimension != null && image.ratio > 0f;
    }
}
