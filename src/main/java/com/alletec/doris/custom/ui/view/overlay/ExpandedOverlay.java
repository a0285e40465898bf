/*
 * Expanded overlay type with two content slots. It also has an offset field that animateClose
 * checks to choose between two paths.
 */
package com.alletec.doris.custom.ui.view.overlay;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;


import com.alletec.doris.custom.ui.view.overlay.base.BaseOverlay;
import com.alletec.doris.custom.ui.view.overlay.base.IOverlayContentView;

import java.util.Arrays;
import java.util.List;

@SuppressLint("ViewConstructor")
public class ExpandedOverlay extends BaseOverlay {
    // Fields
    public float offset;

    // Overlay type
    @NonNull

    @Override
    public Type getType() {
        return Type.EXPANDED;
    }

    // Content management
    @NonNull
    @Override
    public List<IOverlayContentView> getContentViews() {
        // Arrays.asList gives a fixed-size list of two entries. Entries can be replaced, but
        // adding or removing throws UnsupportedOperationException.
        return Arrays.<IOverlayContentView>asList(
                null,
                null
        );
    }

    // User interaction
    @Override
    public void setOnCloseListener(@Nullable OnCloseListener listener) {
        throw null;
    }

    // Show/hide management
    @Override
    public final void animateOpen(@NonNull Runnable superCallable) {
        throw null;
    }

    @Override
    public final void animateClose(@NonNull Runnable superCallable) {
        // Only an offset of exactly 0.0f takes the first branch; any other value, negative ones
        // included, takes the second. The field starts at 0.0f until something assigns it.
        if (offset == 0.0f) {
            throw null;
        } else {
            throw null;
        }
    }

    @Override
    public final void hideAndThen(@NonNull Runnable superCallable) {
        throw null;
    }
}
