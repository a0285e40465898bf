/*
 * Shakes a view sideways with an AnimatorSet that it replays until a requested number of full
 * oscillations has run, slowing each one slightly. The set, completed count and current duration
 * are shared between start, the end listener and cancel. Call cancel to stop a shake early and put
 * the view back at its resting position.
 */
package com.bradara.calmetra.uclfantasy.framework.helper.animation

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View

import androidx.annotation.Px

class HorizontalShakeAnimator(
    private val view: View,
) {
    private var animatorSet: AnimatorSet? = null
    /**
     * Counts finished full cycles; it is reset after the last cycle and on cancel so the next
     * start counts from zero.
     */
    private var oscillationCompleted = 0
    private var currentDuration = 50L

    private fun resetOscillationCompleted() {
        oscillationCompleted = 0
    }

    /**
     * Listeners are removed before cancel because cancel fires onAnimationEnd, which would
     * otherwise start the set again.
     */
    fun cancel() {
        resetOscillationCompleted()
        animatorSet?.removeAllListeners()
        animatorSet?.cancel()
        view.apply {
            clearAnimation()
            // Cancel can stop mid-swing, so translation is put back to rest.
            translationX = 0f
        }
    }

    fun start(
        oscillationCount: Int,
        duration: Long = 50L,
        @Px range: Float = 10f,
    ) {
        // Each call builds a new set and replaces the earlier reference.
        animatorSet =
            AnimatorSet()
        this.currentDuration = duration
        // In playing order the four steps go from 0 to -range, back to 0, then to +range, and back
        // to 0, which is one full oscillation.
        val left1 =
            ObjectAnimator.ofFloat(view, View.TRANSLATION_X, 0f, -range)
        val right1 =
            ObjectAnimator.ofFloat(view, View.TRANSLATION_X, 0f, range)
        val left2 =
            ObjectAnimator.ofFloat(view, View.TRANSLATION_X, -range, 0f)
        val right2 =
            ObjectAnimator.ofFloat(view, View.TRANSLATION_X, range, 0f)
        animatorSet?.apply {
            addListener(
                object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {}

                    // Replays the shake, each time about 10% slower, until the requested count is reached.
                    override fun onAnimationEnd(animation: Animator) {
                        oscillationCompleted++
                        if (oscillationCompleted < oscillationCount) {
                            // The 0.5 rounds to the nearest value: 50 gives 55.5, which becomes
                            // 55; 55 gives 61.0, which becomes 61.
                            currentDuration =
                                (currentDuration * 1.1 + 0.5).toLong()
                            // The set's duration applies to each of the four child animators, so
                            // one cycle lasts four times currentDuration.
                            animatorSet?.duration =
                                currentDuration
                            animatorSet?.start()
                        } else {
                            // A count of 1 or less plays exactly one cycle before reaching this
                            // reset.
                            resetOscillationCompleted()
                        }
                    }

                    override fun onAnimationCancel(animation: Animator) {}

                    override fun onAnimationRepeat(animation: Animator) {}
                },
            )

            playSequentially(left1, left2, right1, right2)
            this.duration = currentDuration
        }?.start()
    }
}
