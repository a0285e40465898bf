/*
 * Restores full opacity when a fade-in started by Animator.crossFadeViews is cancelled partway
 * through.
 */
package com.bradara.android.core.util

import android.animation.AnimatorListenerAdapter
import android.view.View

internal class AnimatorFadeInViewListener(val view: View) : AnimatorListenerAdapter() {
    override fun onAnimationCancel(animation: android.animation.Animator) {
        view.alpha = 1f
    }
}
