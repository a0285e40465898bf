/*
 * Finishes a fade-out by setting the view to GONE and alpha back to 1, whether the animation ends
 * or is cancelled.
 */
package com.bradara.android.core.util

import android.animation.AnimatorListenerAdapter
import android.view.View

internal class AnimatorFadeOutViewListener(val view: View) : AnimatorListenerAdapter() {
    override fun onAnimationCancel(animation: android.animation.Animator) {
        onAnimationEnd(animation)
    }

    override fun onAnimationEnd(animation: android.animation.Animator) {
        view.visibility = View.GONE
        view.alpha = 1f
    }
}
