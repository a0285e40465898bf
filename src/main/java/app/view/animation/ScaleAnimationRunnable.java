package app.view.animation;

import android.view.View;

import kotlin.jvm.functions.Function0;

/**
 * Scales the view back to 1.0 on both axes over 100 ms, then runs endAction when there is one;
 * both modes do the same.
 */
public final class ScaleAnimationRunnable implements Runnable {
    public final int mode;
    public final View view;
    public final Function0 endAction;

    public ScaleAnimationRunnable(View view, Function0 endAction, int mode) {
        this.mode = mode;
        this.view = view;
        this.endAction = endAction;
    }

    @Override // java.lang.Runnable
    public final void run() {
        final Function0 onEnd = this.endAction;
        this.view.animate().setDuration(100).scaleX(1.0f).scaleY(1.0f).withEndAction(() -> {
            if (onEnd != null) {
                onEnd.invoke();
            }
        }).start();
    }
}
