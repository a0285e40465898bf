package com.alletec.doris.custom.ui.entity.watermark;

import androidx.annotation.NonNull;

/**
 * A text shown over the video at one of the player's corners or at its centre.
 */
public class WatermarkLabel {

    /**
     * Where the label stands; in clockwise order from the top left, then the centre.
     */
    public enum Position {
        TOP_LEFT,
        TOP_RIGHT,
        BOTTOM_RIGHT,
        BOTTOM_LEFT,
        CENTER
    }

    public final @NonNull String text;
    public final @NonNull Position position;

    public WatermarkLabel(@NonNull String text, @NonNull Position position) {
        this.text = text;
        this.position = position;
    }
}
