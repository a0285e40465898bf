/*
 * Builds on Animator.AnimatorEndListener, whose start, cancel and repeat callbacks are empty.
 */
package com.bradara.android.core.util

internal class AnimatorCollapseViewListener : Animator.AnimatorEndListener() {
    override fun onAnimationEnd(animation: android.animation.Animator) {
        // always ends in a NullPointerException
        throw NullPointerException()
    }
}
