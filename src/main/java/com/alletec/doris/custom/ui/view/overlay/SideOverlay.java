/*
 * Side overlay type with one content slot, slid horizontally by 300 ms animations on an
 * accelerate-decelerate curve. Open and close each pair a SideOverlayUpdateListener, which sets X
 * on every frame, with a visibility listener. Opening shows the overlay and runs the callback at
 * the start; closing hides it and runs the callback at the end.
 */
package com.alletec.doris.custom.ui.view.overlay;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.annotation.NonNull;


import com.alletec.doris.custom.ui.view.overlay.base.BaseOverlay;
import com.alletec.doris.custom.ui.view.overlay.base.IOverlayContentView;

import java.util.Collections;
import java.util.List;

@SuppressLint("ViewConstructor")
public class SideOverlay extends BaseOverlay {
    // Constants - Measures and positions
    public static final float SLIDE_FRACTION
            = 0.48f;
    // Overlay type
    @NonNull

    @Override
    public Type getType() {
        return Type.SIDE;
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
        // The end value is (1 - SLIDE_FRACTION) times a factor. With SLIDE_FRACTION at 0.48, that
        // is 0.52 of the factor.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, (1.0f - SLIDE_FRACTION) * 0);
        // The accelerate-decelerate curve eases in and out, so X changes slowest near the start
        // and end of the 300 ms.
        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        valueAnimator.setDuration(300);
        valueAnimator.addUpdateListener(new SideOverlayUpdateListener(this, 0));
        // The callback fires at animation start, so callers go on while the slide is still
        // running.
        valueAnimator.addListener(new SideOverlay$1(this, superCallable));
        valueAnimator.start();
    }

    @Override
    public final void animateClose(@NonNull Runnable superCallable) {
        // Close runs the open range in reverse, from the same end value back to 0.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat((1.0f - SLIDE_FRACTION) * 0, 0);
        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        valueAnimator.setDuration(300);
        valueAnimator.addUpdateListener(new SideOverlayUpdateListener(this, 1));
        // Unlike open, the callback waits for the end, after the overlay is set GONE.
        valueAnimator.addListener(new SideOverlay$2(this, superCallable));
        valueAnimator.start();
    }
}
