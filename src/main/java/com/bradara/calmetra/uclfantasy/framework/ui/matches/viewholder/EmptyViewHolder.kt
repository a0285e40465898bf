package com.bradara.calmetra.uclfantasy.framework.ui.matches.viewholder

import androidx.viewbinding.ViewBinding
import com.bradara.calmetra.uclfantasy.framework.ui.common.BaseViewHolder
import com.bradara.calmetra.uclfantasy.framework.ui.fixturesheet.MatchItemUiModel

/** The row for an item type that the fixture lists do not draw; it shows its empty layout only. */
class EmptyViewHolder(binding: ViewBinding) : BaseViewHolder<MatchItemUiModel>(binding.root) {
    override fun load(item: MatchItemUiModel) = Unit
}
