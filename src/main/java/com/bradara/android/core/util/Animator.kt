/*
 * Cross-fades two views over 200 ms. Each animation gets a listener that restores the view's state
 * when it ends or is cancelled, and an end-only listener base is provided for subclasses.
 */
package com.bradara.android.core.util

import android.view.View
import android.view.View.VISIBLE
import ui.compose.animation.EasyInEasyOutInterpolator

object Animator {

    /**
     * Cross-fades from one view to another
     */
    fun crossFadeViews(outView: View?, inView: View?) {
        // Only a visible view fades out. Its listener then sets it to GONE and puts alpha back to
        // 1.
        if (outView != null && outView.visibility == VISIBLE) {
            outView.animate().alpha(0f).setDuration(200).setListener(AnimatorFadeOutViewListener(outView))
        }

        if (inView != null && inView.visibility != VISIBLE) {
            // Alpha is zeroed before the view becomes visible, so it appears transparent and then
            // fades in.
            inView.alpha = 0f
            inView.visibility = VISIBLE
            inView.animate().alpha(1f).setInterpolator(EasyInEasyOutInterpolator()).setDuration(200)
                .setListener(AnimatorFadeInViewListener(inView))
        }
    }

    /**
     * Fixes start, cancel and repeat as no-ops, so subclasses define only onAnimationEnd.
     */
    abstract class AnimatorEndListener : android.animation.Animator.AnimatorListener {
        final override fun onAnimationStart(animation: android.animation.Animator) {
        }

        final override fun onAnimationCancel(animation: android.animation.Animator) {
        }

        final override fun onAnimationRepeat(animation: android.animation.Animator) {
        }
    }
}
