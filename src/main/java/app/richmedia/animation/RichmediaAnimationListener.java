/*
 * Forwards each ValueAnimator frame, with the captured target, to one of six static b_2 methods
 * chosen by an int fixed at construction. The animator calls it once per frame, so the chosen
 * method runs on every frame. Unlike the modal listener, it carries no config.
 */
package app.richmedia.animation;

import android.animation.ValueAnimator;

import com.pushwoosh.n.k;
import com.pushwoosh.r.b_2;

public final class RichmediaAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final int mode;
    public final k target;

    public RichmediaAnimationListener(k manager, int i) {
        this.mode = i;
        this.target = manager;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Mode 5 and any value outside 0 to 4, including negatives, reach b_2.c.
        switch (this.mode) {
            case 0:
                b_2.f(this.target, valueAnimator);
                return;
            case 1:
                b_2.d(this.target, valueAnimator);
                return;
            case 2:
                b_2.b(this.target, valueAnimator);
                return;
            case 3:
                b_2.a(this.target, valueAnimator);
                return;
            case 4:
                b_2.e(this.target, valueAnimator);
                return;
            default:
                b_2.c(this.target, valueAnimator);
                return;
        }
    }
}
