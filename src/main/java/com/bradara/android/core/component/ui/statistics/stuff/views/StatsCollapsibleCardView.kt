package com.bradara.android.core.component.ui.statistics.stuff.views

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import com.bradara.android.core.component.ui.databinding.StatsCategoryCollapsibleViewBinding

class StatsCollapsibleCardView @JvmOverloads constructor(
    context: Context
) : LinearLayout(context) {

    private val binding: StatsCategoryCollapsibleViewBinding =
        StatsCategoryCollapsibleViewBinding.inflate(LayoutInflater.from(context), this)
    private val animationHandler: StatsCardAnimationHandler = StatsCardAnimationHandler()

    var expanded = false

    init {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        orientation = VERTICAL
    }

    fun expand(layer: LinearLayout) {
        // Made visible first so the rows are laid out before their delayed animations run.
        layer.visibility = VISIBLE

        binding.chevron.apply {
            animate().apply {
                // Rotation 0 is the expanded chevron orientation.
                rotation(0f)
                duration = 200 // 200 ms
            }
        }

        // Animate the rows once the chevron rotation has finished
        Handler(Looper.getMainLooper()).apply {
            // The 200 ms delay matches the chevron duration; change both together. The main looper
            // keeps row animation on the UI thread.
            postDelayed(
                { animationHandler.animateRows(layer) }, 200
            )
        }
    }
}
