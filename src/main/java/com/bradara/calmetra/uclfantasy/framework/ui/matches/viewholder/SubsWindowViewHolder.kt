/*
 * Binds a substitution-window row in the matches list by writing the item's title and deadline
 * into the two text views of its layout binding.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.matches.viewholder

import androidx.compose.runtime.internal.StabilityInferred
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemHomeMatchSubsWindowLayoutBinding
import com.bradara.calmetra.uclfantasy.framework.ui.common.BaseViewHolder
import com.bradara.calmetra.uclfantasy.framework.ui.fixturesheet.MatchItemUiModel

@StabilityInferred(parameters = 0)
class SubsWindowViewHolder(private val binding: UclfantasyItemHomeMatchSubsWindowLayoutBinding):
    BaseViewHolder<MatchItemUiModel>(binding.root) {
    override fun load(data: MatchItemUiModel) {
        (data as? MatchItemUiModel.SubstitutionWindowItem)?.let { item ->
            binding.txtWindowName.setText(item.title)
            binding.txtWindowDeadline.setText(item.deadlineDateTime)
        }
    }
}
