/*
 * Pushes each ValueAnimator frame into one of seven kinds of target, chosen by caseIndex, so one
 * listener class can serve several animations. Each branch casts target to the type it expects and
 * writes animation.animatedValue into it. If caseIndex and the target type don't match, the first
 * frame throws ClassCastException. Any index outside 0 to 5 falls through to the window-colour
 * branch.
 */
package com.alletec.doris.custom.ui.view.components.mobile.controls

import android.animation.ValueAnimator
import android.view.View
import android.view.Window
import android.widget.LinearLayout
import com.google.android.material.progressindicator.DeterminateDrawable
import com.bradara.euro2016.R
import com.bradara.hospitality.moreorless.databinding.MorlCountdownBinding
import es.lorretec.media3.ui.DefaultTimeBar
import kotlin.math.cos
import kotlin.math.floor
import kotlin.math.sin

/** Shared animator listener; [caseIndex] selects how [target] is updated. */
class AnimationUpdateHandler(val target: Any, val caseIndex: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (caseIndex) {
            // The animator for cases 0 and 1 must emit Int values, because animatedValue is cast
            // straight to Int and written as progress.
            0 -> {
                (target as DorisDelayedLoadControlsView).progressBar.progress =
                    animation.animatedValue as Int
            }
            1 -> {
                (target as DorisRestartControlsView).skipProgressBar.progress =
                    animation.animatedValue as Int
            }
            2 -> {
                (target as DeterminateDrawable).run {
                    s.e =
                        x.getInterpolation(w.animatedFraction)
                }
            }
            3 -> {
                val value = animation.animatedValue

                (target as DefaultTimeBar).run {
                    P = (value as Float)
                    invalidate(a)
                }
            }
            // The view must sit in a LinearLayout so its params cast. requestLayout is needed so
            // the new weight takes effect on this frame.
            4 -> {
                val defaultValue = animation.animatedValue
                with(target as View) {
                    (layoutParams as LinearLayout.LayoutParams).weight = defaultValue as Float
                    requestLayout()
                }
            }
            5 -> {
                val fraction = animation.animatedValue as Float

                (target as MorlCountdownBinding).run {
                    // The animated value is a fraction from 0 to 1. Progress falls from 100 to 0
                    // and the label counts down from 10. For example, fraction 0.25 gives
                    // floor(2.5) = 2, so the label shows 8.
                    progressBar.progress = ((100f - 100f * fraction).toInt())
                    progressValue.text =
                        (10 - floor((10 * fraction).toDouble()).toFloat().toInt()).toString()

                    val degrees = (360 * fraction).toDouble()
                    val radians = degrees * (Math.PI / 180)
                    val radius = root.context.resources.getDimensionPixelSize(R.dimen.morl_CountDownPathSize) / 2
                    // The marker moves clockwise around a circle whose radius is half the path
                    // size, starting at the top. At fraction 0.25 (90 degrees), X is radius and Y
                    // is radius. The added radius keeps Y at 0 when the fraction is 0.
                    progressMarker.translationX = (sin(radians) * radius).toFloat()
                    progressMarker.translationY =
                        radius.toFloat() + (radius * -cos(radians)).toFloat()
                }
            }
            else -> {
                // The same colour is applied to both the status bar and the navigation bar.
                val color = animation.animatedValue as Int

                (target as Window).run {
                    statusBarColor = color
                    navigationBarColor = color
                }
            }
        }
    }
}
