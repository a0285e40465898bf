/*
 * Adapts a plain callback to Animator.AnimatorListener so that only the end of an animation runs
 * it; start, cancel and repeat events are ignored.
 */
package com.torsano.ui.pager

import android.animation.Animator

class AnimatorEndListener(
    private val onEnd: () -> Unit
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        onEnd()
    }

    /**
     * On a cancel, Android also calls onAnimationEnd afterwards, so onEnd still runs.
     */
    override fun onAnimationCancel(animation: Animator) {

    }

    override fun onAnimationRepeat(animation: Animator) {

    }
}
