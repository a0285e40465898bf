package com.bradara.hospitality.moreorless.util

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewPropertyAnimator
import android.view.animation.LinearInterpolator
import androidx.core.animation.doOnEnd
import androidx.core.animation.doOnStart
import app.view.animation.ScaleAnimationRunnable
import com.bradara.euro2016.R
import com.bradara.hospitality.moreorless.databinding.MorlCountdownBinding
import kotlin.math.cos
import kotlin.math.floor
import kotlin.math.sin

class Util {
    companion object {
        /**
         * Alpha is set to 0 and the view made visible before animating, so the view fades in from
         * transparent. The returned animator is not started explicitly here.
         */
        fun fadeInAndScale(v: View, startDelayMs: Long = 0L, onEnd: (() -> Unit)? = null): ViewPropertyAnimator = v.apply {
            this.alpha = 0f
            this.visibility = View.VISIBLE
        }.animate()
            .setStartDelay(startDelayMs)
            .setDuration(100L)
            .alpha(1f)
            .scaleX(1.1f)
            .scaleY(1.1f)
            .withEndAction(ScaleAnimationRunnable(v, onEnd, 0))

        /**
         * "Pulses" a view by scaling it up and handing the given function
         * to the end action of that animation.
         */
        fun pulseScale(v: View, onEnd: (() -> Unit)?) {
            // The view scales to 1.1 over 100ms, then the runnable receives onEnd.
            v.animate()
                .setDuration(100L)
                .scaleX(1.1f)
                .scaleY(1.1f)
                .withEndAction(
                    ScaleAnimationRunnable(v, onEnd, 1)
                )
                .start()
        }

        /**
         * Creates and starts a ValueAnimator whose update listener updates a binding.
         * Also makes the progress marker visible on animation start, hides it on the end
         * and invokes the lambda on the end.
         *
         * @param binding Binding whose contents will be updated at each step of the animation.
         * @param animationDuration Duration of the animation in seconds. Defaults to 10.
         * @param fractionToSkipTo Immediately makes the progress bar start at this fraction. Defaults to 0.
         * @param onEnd Lambda to execute when the animation reaches its end.
         *
         * @return The ValueAnimator object that was created.
         */
        fun startCountdown(
            binding: MorlCountdownBinding,
            animationDuration: Int?,
            fractionToSkipTo: Float?,
            onEnd: () -> Unit
        ): ValueAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
            interpolator = LinearInterpolator()
            startDelay = 300
            // The duration is given in seconds. Null gives 10 s, that is 10000 ms.
            val seconds = animationDuration ?: 10
            duration = 1000L * seconds
            // This is set before start, so the countdown begins there. With a fraction of 0.5 and
            // 10 s, 5 s remain.
            fractionToSkipTo?.let { setCurrentFraction(it) }
            // The animated value is a fraction from 0 to 1. At 0.5 the bar shows 50, the label
            // shows 10 - floor(5) = 5, and the marker sits at 180 degrees.
            addUpdateListener { animation ->
                val fraction = animation.animatedValue as Float
                binding.progressBar.progress = (100f - 100f * fraction).toInt()
                binding.progressValue.text = (seconds - floor(seconds * fraction.toDouble()).toInt()).toString()
                // The marker moves clockwise round a circle of radius half the path size, centred
                // one radius below its rest point: at 0 it is at (0, 0), at 0.25 at
                // (radius, radius), and at 0.5 at (0, 2 * radius).
                val radians = 360 * fraction * (Math.PI / 180)
                val radius = binding.root.context.resources.getDimensionPixelSize(R.dimen.morl_CountDownPathSize) / 2
                binding.progressMarker.translationX = (sin(radians) * radius).toFloat()
                binding.progressMarker.translationY = radius + (radius * -cos(radians)).toFloat()
            }
            doOnStart { binding.progressMarker.visibility = View.VISIBLE }
            // This also runs when the animator is cancelled while listeners are attached.
            doOnEnd {
                binding.progressMarker.visibility = View.INVISIBLE
                onEnd()
            }
            start()
        }

        /**
         * Removes all listeners from this animator and cancels it, unless it's null
         */
        fun cancelAnimator(animator: ValueAnimator?) {
            // Listeners are removed before cancel, so cancelling neither hides the marker nor
            // calls onEnd.
            animator?.removeAllListeners()
            animator?.cancel()
        }
    }
}
