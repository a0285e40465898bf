package com.alletec.doris.custom.ui.view.overlay;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;


import com.alletec.doris.custom.ui.view.overlay.base.BaseOverlay;
import com.alletec.doris.custom.ui.view.overlay.base.IOverlayContentView;

import java.util.Collections;
import java.util.List;

@SuppressLint("ViewConstructor")
public class FullOverlay extends BaseOverlay {
    // Overlay type
    @NonNull

    @Override
    public Type getType() {
        return Type.FULL;
    }

    // Content management
    @NonNull
    @Override
    public List<IOverlayContentView> getContentViews() {
        // One-element list whose only entry is null.
        return Collections.<IOverlayContentView>singletonList(null);
    }

    // Show/hide management
    @Override
    public final void animateOpen(@NonNull Runnable superCallable) {
        throw null;
    }

    @Override
    public final void animateClose(@NonNull Runnable superCallable) {
        throw null;
    }

    @Override
    public final void hideAndThen(@NonNull Runnable superCallable) {
        // Hiding reuses the close animation. Passing the callback as a Runnable compiles because
        // Runnable is a Runnable, so the cast in animateClose holds on this path.
        animateClose(superCallable);
    }
}
