package com.alletec.doris.internal.preview;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

/**
 * One cue of a WebVTT thumbnail track: from startTimeUs on, the preview is the x, y, width, height
 * region of the sprite image at uri. bitmap holds that region once the sprite has loaded.
 */
public final class VttThumbnailCueInfo {
    public final long startTimeUs;
    /** The image reference as the cue names it; the sprite is loaded and keyed by it. */
    public final String uri;
    public final int x;
    public final int y;
    public final int width;
    public final int height;
    public @Nullable Bitmap bitmap;

    public VttThumbnailCueInfo(long startTimeUs, String uri, int x, int y, int width, int height) {
        this.startTimeUs = startTimeUs;
        this.uri = uri;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }
}
