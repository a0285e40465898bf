/*
 * Fades a component's view in or out by animating its alpha, with show and hide both routed
 * through animate. The running animator is kept in a view tag, so a new fade can find and cancel
 * the old one before starting.
 */
package com.alletec.doris.custom.ui.view.plugin.appearance;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import com.alletec.doris.custom.ui.view.components.common.base.BaseComponent;
import com.bradara.euro2016.R;

public class FadeComponentProxy extends BaseComponentProxy {

    public final long duration;

    public FadeComponentProxy(BaseComponent component, long duration) {
        super(component);
        this.duration = duration;
    }

    /**
     * Uses a 150 ms fade.
     */
    public static FadeComponentProxy create(BaseComponent component) {
        return new FadeComponentProxy(component, 150);
    }

    @Override
    public final void show() {
        if (component.view == null) {
            return;
        }
        animate(true);
    }

    /**
     * Requires a non-null component.view; show and hide check this before calling.
     */
    public final void animate(boolean visible) {
        final View view = component.view;
        final Object tag = view.getTag(R.id.component_animator_tag_key);

        // A fade still running is cancelled so two animators never drive the alpha at once.
        if (tag instanceof ObjectAnimator) {
            ((ObjectAnimator) tag).cancel();
        }

        float endValue = visible ? 1f : 0f;
        // Starting from the current alpha lets a reversed fade carry on: hiding at alpha 0.4
        // animates 0.4 to 0 over the full duration.
        ObjectAnimator animator =
                ObjectAnimator.ofFloat(view, View.ALPHA, view.getAlpha(), endValue)
                        .setDuration(duration);
        view.setTag(R.id.component_animator_tag_key, animator);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // The component is shown as a fade-in starts so the rising alpha is visible.
                if (visible) {
                    component.show();
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Hiding waits until alpha reaches 0, so the fade-out is seen before the component
                // hides.
                if (!visible) {
                    component.hide();
                }
                animation.removeAllListeners();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                animation.removeAllListeners();
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                // empty
            }
        });
        animator.start();
    }

    @Override
    public final void hide() {
        if (component.view == null) {
            return;
        }
        animate(false);
    }
}
