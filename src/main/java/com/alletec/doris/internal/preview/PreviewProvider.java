package com.alletec.doris.internal.preview;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

/**
 * Thumbnails for seek previews (VTT sprite tracks or a BIF file).
 */
public interface PreviewProvider {
    /**
     * Returns the thumbnail for a content position, or null while none is loaded for it.
     */
    @Nullable
    Bitmap getThumbnail(long positionMs);

    /**
     * Stops loading and releases what was loaded.
     */
    void close();
}
