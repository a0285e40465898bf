/*
 * Shows one stat value as text in a cell, with the header's width and the item's alpha. It serves
 * both DEFAULT and PERCENT columns.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.searchfilter.adapter.stats

import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemNewFilterStatsColBinding
import com.bradara.calmetra.uclfantasy.framework.ui.common.BaseViewHolder
import com.bradara.calmetra.uclfantasy.framework.ui.common.getPx
import com.bradara.calmetra.uclfantasy.framework.ui.common.setViewWidth
import com.bradara.calmetra.uclfantasy.framework.ui.team.FilterValue

class PointViewHolder(
    private val binding: UclfantasyItemNewFilterStatsColBinding
) : BaseViewHolder<FilterValue>(binding.root) {

    override fun load(data: FilterValue) {
        // Unlike the next-match and empty holders, this one sets the width on tvCol3 rather than
        // on the root view.
        binding.tvCol3.setViewWidth(getPx(data.filterHeader.width))
        binding.tvCol3.text = data.value
        binding.root.alpha = data.alpha
    }
}
