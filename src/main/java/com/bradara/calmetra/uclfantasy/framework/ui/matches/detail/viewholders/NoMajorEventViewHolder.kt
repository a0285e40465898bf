/*
 * Holds the "no major event" placeholder row, which shows no data and only has its height set from
 * outside.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.matches.detail.viewholders

import com.bradara.calmetra.uclfantasy.R
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyLayoutNoMajorEventBinding
import com.bradara.calmetra.uclfantasy.framework.ui.common.BaseViewHolder
import com.bradara.calmetra.uclfantasy.framework.ui.common.setViewHeight
import com.bradara.calmetra.uclfantasy.framework.ui.matches.detail.MatchStatsUiModel

class NoMajorEventViewHolder(private val binding: UclfantasyLayoutNoMajorEventBinding) :
    BaseViewHolder<MatchStatsUiModel>(binding.root) {

    /**
     * Nothing to bind; the layout is static.
     */
    override fun load(data: MatchStatsUiModel) = Unit

    /**
     * Height is the given value minus a fixed dimension, e.g. 800px with a 120px dimension gives
     * 680px; no clamping is done here.
     */
    fun updateSize(height: Int) {
        val infoHeight =
            context.resources.getDimensionPixelSize(R.dimen.uclfantasy_match_details_how_to_view_height)
        binding.root.setViewHeight(height - infoHeight)
    }
}
