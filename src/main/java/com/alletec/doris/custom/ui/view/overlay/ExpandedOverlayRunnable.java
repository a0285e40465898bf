/*
 * A Runnable tied to an expanded overlay. It carries a from and a to position, plus an index that
 * selects its branch in run.
 */
package com.alletec.doris.custom.ui.view.overlay;

import androidx.annotation.NonNull;

// Runnables
public final class ExpandedOverlayRunnable implements Runnable {
    public final ExpandedOverlay overlay;
    public final int index;

    public ExpandedOverlayRunnable(@NonNull ExpandedOverlay overlay, float from, float to, final int index) {
        this.index = index;
        this.overlay = overlay;
        // from and to are final and fixed at construction, so a new runnable is needed for each
        // pair of positions.
        this.from = from;
        this.to = to;
    }


    // Fields
    public final float from;
    public final float to;

    @Override
    public final void run() {
        // Index 0 takes the first case; every other index takes the default.
        switch (index) {
        case 0:
            throw null;
        default:
            throw null;
        }
    }
}
