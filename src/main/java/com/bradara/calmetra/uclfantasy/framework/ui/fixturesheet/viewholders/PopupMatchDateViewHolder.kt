package com.bradara.calmetra.uclfantasy.framework.ui.fixturesheet.viewholders

import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemPopupMatchDateBinding
import com.bradara.calmetra.uclfantasy.framework.ui.common.BaseViewHolder
import com.bradara.calmetra.uclfantasy.framework.ui.fixturesheet.MatchItemUiModel

/**
 * Shows the date row of the fixtures popup, as MatchDateTimeViewHolder does for the match list.
 */
class PopupMatchDateViewHolder(
    private val binding: UclfantasyItemPopupMatchDateBinding,
) : BaseViewHolder<MatchItemUiModel>(binding.root) {

    override fun load(data: MatchItemUiModel) {
        (data as? MatchItemUiModel.MatchDateItem)?.also { dateItem ->
            binding.tvDateTime.text = dateItem.date
        }
    }
}
