/*
 * Fills a column slot with an empty view sized to the header width, so a column of unknown type
 * still keeps its space in the row.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.searchfilter.adapter.stats

import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemEmptyLayoutBinding
import com.bradara.calmetra.uclfantasy.framework.ui.common.BaseViewHolder
import com.bradara.calmetra.uclfantasy.framework.ui.common.getPx
import com.bradara.calmetra.uclfantasy.framework.ui.common.setViewWidth
import com.bradara.calmetra.uclfantasy.framework.ui.team.FilterValue

class EmptyViewHolder(private val binding: UclfantasyItemEmptyLayoutBinding) : BaseViewHolder<FilterValue>(binding.root) {

    override fun load(data: FilterValue) {
        binding.root.setViewWidth(getPx(data.filterHeader.width))
    }
}
