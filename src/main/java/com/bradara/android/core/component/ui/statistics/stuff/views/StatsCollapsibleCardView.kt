/*
 * Vertical collapsible statistics card. toggle() reacts to a header tap by hiding or showing the
 * rows layer, rotating the chevron and informing the view model. Showing goes through expand(),
 * which rotates the chevron to 0 and, 200 ms later on the main thread, has the animation handler
 * animate the rows. Hiding first drops that pending callback and stops the handler's animator set,
 * so rows hidden by a quick second tap are not animated afterwards.
 */
package com.bradara.android.core.component.ui.statistics.stuff.views

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.isVisible
import com.bradara.android.core.component.ui.databinding.StatsCategoryCollapsibleViewBinding
import com.bradara.android.core.component.ui.statistics.stuff.viewmodels.StatsCollapsibleCardViewModel

class StatsCollapsibleCardView @JvmOverloads constructor(
    context: Context
) : LinearLayout(context) {

    val binding: StatsCategoryCollapsibleViewBinding =
        StatsCategoryCollapsibleViewBinding.inflate(LayoutInflater.from(context), this)
    val animationHandler: StatsCardAnimationHandler = StatsCardAnimationHandler()
    /**
     * Main-looper handler used only for the delayed row animation, so toggle() can cancel it.
     */
    private val rowAnimationDelayHandler = Handler(Looper.getMainLooper())

    var expanded = false

    init {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        orientation = VERTICAL
    }

    fun expand(layer: LinearLayout) {
        layer.visibility = VISIBLE

        binding.chevron.apply {
            animate().apply {
                rotation(0f)
                duration = 200 // 200 ms
            }
        }

        // Animate the rows once the chevron rotation has finished
        rowAnimationDelayHandler.apply {
            postDelayed(
                { animationHandler.animateRows(layer) }, 200
            )
        }
    }

    /**
     * Shows or hides [layer] (the card's rows) on a tap of the header. Hiding the rows is paired
     * with viewModel.expand(), and showing them with collapse().
     */
    fun toggle(layer: LinearLayout, viewModel: StatsCollapsibleCardViewModel) {
        if (layer.isVisible) {
            layer.visibility = GONE
            // Drops any row animation still waiting from an earlier expand().
            rowAnimationDelayHandler.removeCallbacksAndMessages(null)
            binding.chevron.animate().rotation(180f).setDuration(200L)
            // Listeners are removed before end() so the jump to the final state fires no
            // completion callbacks.
            with(animationHandler.animatorSet) {
                removeAllListeners()
                end()
                cancel()
            }
            viewModel.expand()
        } else {
            expand(layer)
            viewModel.collapse()
        }
    }
}
