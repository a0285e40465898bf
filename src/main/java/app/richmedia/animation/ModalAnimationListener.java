/*
 * Forwards each frame of a ValueAnimator to one of four static b_2 methods, together with the
 * modal rich-media config and the target captured at construction. The int fixed at construction
 * picks the method, so one listener class can serve several animations.
 */
package app.richmedia.animation;

import android.animation.ValueAnimator;

import com.pushwoosh.inapp.view.config.ModalRichmediaConfig;
import com.pushwoosh.n.k;
import com.pushwoosh.r.b_2;

public final class ModalAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final int mode;
    public final ModalRichmediaConfig config;
    public final k target;

    public ModalAnimationListener(k manager, int i, ModalRichmediaConfig modalRichmediaConfig) {
        this.mode = i;
        this.config = modalRichmediaConfig;
        this.target = manager;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Modes 0 to 2 have their own branches. Mode 3 and any other value, including negatives,
        // reach b_2.b.
        switch (this.mode) {
            case 0:
                b_2.c(this.config, this.target, valueAnimator);
                return;
            case 1:
                b_2.d(this.config, this.target, valueAnimator);
                return;
            case 2:
                b_2.a(this.config, this.target, valueAnimator);
                return;
            default:
                b_2.b(this.config, this.target, valueAnimator);
                return;
        }
    }
}
