package com.bradara.android.core.component.ui.statistics.stuff.views

import android.animation.Animator
import android.animation.AnimatorSet
import android.view.animation.LinearInterpolator
import android.widget.LinearLayout

/**
 * Plays the row animations of one stats card together. The set is kept so that a collapse or a
 * recycle can end and cancel it.
 */
class StatsCardAnimationHandler {

    val animatorSet: AnimatorSet = AnimatorSet()

    fun animateRows(layoutWithStatsView: LinearLayout) {
        val allStatsViewAnimations = mutableListOf<Animator>()
        // Only direct children are scanned. Rows without an animator and views of other types add
        // nothing.
        repeat(layoutWithStatsView.childCount) { i ->
            when (val view = layoutWithStatsView.getChildAt(i)) {
                is StatsHorizontalRowView -> {
                    view.homeAnimator?.let { allStatsViewAnimations.add(it) }
                    view.awayAnimator?.let { allStatsViewAnimations.add(it) }
                }
                is StatsSidesCircleRowView -> {
                    view.homeAnimator?.let { allStatsViewAnimations.add(it) }
                    view.awayAnimator?.let { allStatsViewAnimations.add(it) }
                }
                is StatsCenterCircularRowView -> view.getAnimator()?.let { allStatsViewAnimations.add(it) }
            }
        }

        // The shared set plays every collected animator at once with linear timing.
        animatorSet.apply {
            interpolator = LinearInterpolator()
            playTogether(allStatsViewAnimations)
            start()
        }
    }
}
