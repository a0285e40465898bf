package app.view.animation;

import android.view.View;

import kotlin.jvm.functions.Function0;

/**
 * Scales the view back to 1.0 on both axes over 100 ms, then runs endAction through a_2; mode only
 * changes the first a_2 argument, 6 or 7.
 */
public final class ScaleAnimationRunnable implements Runnable {
    public final int mode;
    public final View view;
    public final Function0 endAction;

    public ScaleAnimationRunnable(View view, Function0 function0, int i) {
        this.mode = i;
        this.view = view;
        this.endAction = function0;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                this.view.animate().setDuration(100).scaleX(1.0f).scaleY(1.0f).withEndAction(new androidx.compose.ui.a_2(6, this.endAction)).start();
                return;
            default:
                this.view.animate().setDuration(100).scaleX(1.0f).scaleY(1.0f).withEndAction(new androidx.compose.ui.a_2(7, this.endAction)).start();
                return;
        }
    }
}
