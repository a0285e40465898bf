/*
 * Binds a substitution-window row of the popup list, copying its title and deadline text straight
 * into the two views.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.fixturesheet.viewholders

import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemPopupMatchSubsWindowLayoutBinding
import com.bradara.calmetra.uclfantasy.framework.ui.common.BaseViewHolder
import com.bradara.calmetra.uclfantasy.framework.ui.fixturesheet.MatchItemUiModel

class PopupSubsWindowViewHolder(private val binding: UclfantasyItemPopupMatchSubsWindowLayoutBinding
) : BaseViewHolder<MatchItemUiModel>(binding.root) {
    override fun load(data: MatchItemUiModel) {
        // The cast throws for any other subtype, so only SubstitutionWindowItem rows may be routed
        // to this holder.
        data as MatchItemUiModel.SubstitutionWindowItem
        binding.txtWindowName.text = data.title
        binding.txtWindowDeadline.text = data.deadlineDateTime
    }

}
