/*
 * Binds a date header row in the match list by writing the item's date string into a single text
 * view.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.matches.viewholder

import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemHomeMatchDateBinding
import com.bradara.calmetra.uclfantasy.framework.ui.common.BaseViewHolder
import com.bradara.calmetra.uclfantasy.framework.ui.fixturesheet.MatchItemUiModel

class MatchDateTimeViewHolder(
    private val binding: UclfantasyItemHomeMatchDateBinding,
) : BaseViewHolder<MatchItemUiModel>(binding.root) {
    /**
     * Other MatchItemUiModel kinds are ignored, which leaves the previous text.
     */
    override fun load(data: MatchItemUiModel) {
        (data as? MatchItemUiModel.MatchDateItem)?.also { matchItem ->
            binding.tvDateTime.text = matchItem.date
        }
    }
}
