/*
 * Binds one FilterValue into a price column cell of the stats filter list by setting its two text
 * labels, a column width taken from the shared filter header, and the row's opacity.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.searchfilter.adapter.stats

import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemNewFilterStatsColPriceBinding
import com.bradara.calmetra.uclfantasy.framework.ui.common.BaseViewHolder
import com.bradara.calmetra.uclfantasy.framework.ui.common.getPx
import com.bradara.calmetra.uclfantasy.framework.ui.common.setViewWidth
import com.bradara.calmetra.uclfantasy.framework.ui.team.FilterValue

class PriceViewHolder(private val binding: UclfantasyItemNewFilterStatsColPriceBinding) :
    BaseViewHolder<FilterValue>(binding.root) {

    override fun load(data: FilterValue) {
        binding.llCol1Label1.text = data.value
        binding.llCol1Label2.text = data.skill
        // The width comes from filterHeader so this cell lines up with its header column, and it
        // goes through getPx before being applied.
        binding.llCol1.setViewWidth(data.filterHeader.width.getPx())
        binding.root.alpha = data.alpha

    }
}
