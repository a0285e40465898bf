package com.bradara.calmetra.uclfantasy.framework.ui.matches.detail.viewholders

import androidx.viewbinding.ViewBinding
import com.bradara.calmetra.uclfantasy.framework.ui.common.BaseViewHolder
import com.bradara.calmetra.uclfantasy.framework.ui.matches.detail.MatchStatsUiModel

/** The row for a stats item type that the match detail list does not draw. */
class EmptyViewHolder(binding: ViewBinding) : BaseViewHolder<MatchStatsUiModel>(binding.root) {
    override fun load(item: MatchStatsUiModel) = Unit
}
