/*
 * Binds a transfer-window row of the popup list, copying its title and deadline text straight into
 * the two views.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.fixturesheet.viewholders

import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemPopupMatchTransWindowLayoutBinding
import com.bradara.calmetra.uclfantasy.framework.ui.common.BaseViewHolder
import com.bradara.calmetra.uclfantasy.framework.ui.fixturesheet.MatchItemUiModel

class PopupTransWindowViewHolder(private val binding: UclfantasyItemPopupMatchTransWindowLayoutBinding) :
    BaseViewHolder<MatchItemUiModel>(binding.root) {

    override fun load(data: MatchItemUiModel) {
        // The cast throws for any other subtype, so only TransferWindowItem rows may be routed to
        // this holder.
        data as MatchItemUiModel.TransferWindowItem
        binding.txtWindowName.text = data.title
        binding.txtWindowDeadline.text = data.deadlineDateTime
    }

}
