/*
 * Binds one FilterValue into a star-rating column cell by setting the rating from its star value
 * and sizing the container to the header column width.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.searchfilter.adapter.stats

import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemNewFilterStatsColStarBinding
import com.bradara.calmetra.uclfantasy.framework.ui.common.BaseViewHolder
import com.bradara.calmetra.uclfantasy.framework.ui.common.getPx
import com.bradara.calmetra.uclfantasy.framework.ui.common.setViewWidth
import com.bradara.calmetra.uclfantasy.framework.ui.team.FilterValue

class StarViewHolder(private val binding: UclfantasyItemNewFilterStatsColStarBinding) :
    BaseViewHolder<FilterValue>(binding.root) {

    override fun load(data: FilterValue) {
        binding.rating.setRating(data.star)
        // This sizes the container around the rating, not the rating itself, so it stays aligned
        // with the shared header width.
        binding.flRatingChild.setViewWidth(data.filterHeader.width.getPx())
        binding.root.alpha = data.alpha
    }
}
