/*
 * Horizontal two-sided bar row. Each bar's weight inside its LinearLayout animates from 0.5 to
 * that side's share of the combined home and away values in viewModel. awayAnimator and
 * homeAnimator build a new animator on every read, so viewModel must be set before either is read.
 */
package com.bradara.android.core.component.ui.statistics.stuff.views

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.bradara.android.core.component.ui.databinding.StatsHorizontalProgressViewBinding
import com.bradara.android.core.component.ui.statistics.stuff.viewmodels.StatsRowViewModel

class StatsHorizontalRowView @JvmOverloads constructor(
    context: Context
) : ConstraintLayout(context) {

    val binding: StatsHorizontalProgressViewBinding =
        StatsHorizontalProgressViewBinding.inflate(LayoutInflater.from(context), this)

    /**
     * A null model counts as zero on both sides, so no animator results.
     */
    var viewModel: StatsRowViewModel? = null

    init {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    // Animates a bar from an even split to its share of both stat values; null when the values sum to zero
    fun createBarAnimator(view: View, isAway: Boolean): ValueAnimator? {
        val home = viewModel?.homeStatValue ?: 0f
        val away = viewModel?.awayStatsValue ?: 0f
        // E.g. home 3 and away 1 give a total of 4, so the home bar goes from 0.5 to 0.75 and the
        // away bar from 0.5 to 0.25.
        return (home + away).takeIf { it != 0f }?.let { total ->
            ValueAnimator.ofFloat(0.5f, if (isAway) away / total else home / total).apply {
                duration = 500
                interpolator = DecelerateInterpolator()
                addUpdateListener { animation ->
                    view.layoutParams = (view.layoutParams as LinearLayout.LayoutParams).apply {
                        weight = animation.animatedValue as Float
                    }
                }
            }
        }
    }

    val awayAnimator: Animator? get() = createBarAnimator(binding.progressAway, true)

    val homeAnimator: Animator? get() = createBarAnimator(binding.progressHome, false)
}
