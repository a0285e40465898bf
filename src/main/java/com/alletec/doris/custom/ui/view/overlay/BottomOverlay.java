/*
 * Bottom overlay type with one content slot, opened and closed by 300 ms value animations. Each
 * animation pairs a BottomOverlayUpdateListener, which sets the overlay's Y on every frame, with a
 * listener that toggles visibility and runs the caller's callback. Opening shows the overlay at
 * the start; closing hides it at the end.
 */
package com.alletec.doris.custom.ui.view.overlay;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;

import androidx.annotation.NonNull;


import com.alletec.doris.custom.ui.view.overlay.base.BaseOverlay;
import com.alletec.doris.custom.ui.view.overlay.base.IOverlayContentView;

import java.util.Collections;
import java.util.List;

@SuppressLint("ViewConstructor")
public class BottomOverlay extends BaseOverlay {
    // Overlay type

    @NonNull

    @Override
    public Type getType() {
        return Type.BOTTOM;
    }

    // Content management

    @NonNull
    @Override
    public List<IOverlayContentView> getContentViews() {
        return Collections.<IOverlayContentView>singletonList(null);
    }

    // Show/hide management

    @Override
    public final void animateOpen(@NonNull Runnable superCallable) {
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 0);
        valueAnimator.setDuration(300);
        // Open passes index 1 and close passes 0; both branches of the listener set Y the same
        // way.
        valueAnimator.addUpdateListener(new BottomOverlayUpdateListener(this, 1));
        // The callback runs when the animation starts, so the caller goes on while the overlay is
        // still moving.
        valueAnimator.addListener(new BottomOverlay$1(this, superCallable));
        valueAnimator.start();
    }

    @Override
    public final void animateClose(@NonNull Runnable superCallable) {
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 0);
        valueAnimator.setDuration(300);
        valueAnimator.addUpdateListener(new BottomOverlayUpdateListener(this, 0));
        // Here the callback waits until the animation ends, after the overlay is set GONE.
        valueAnimator.addListener(new BottomOverlay$2(this, superCallable));
        valueAnimator.start();
    }
}
