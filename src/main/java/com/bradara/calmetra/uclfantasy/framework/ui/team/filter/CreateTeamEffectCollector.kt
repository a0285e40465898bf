/*
 * Shows a message popup over the screen's root view, using the fragment's inset, for each
 * ShowMessagePopup create-team effect; every other create-team effect is ignored.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.team.filter

import com.bradara.calmetra.uclfantasy.databinding.UclfantasyFragmentCreatePlayerFilterBinding
import com.bradara.calmetra.uclfantasy.framework.ui.team.CreateTeamEffect
import com.bradara.calmetra.uclfantasy.framework.ui.team.showMessage

import kotlinx.coroutines.flow.FlowCollector

class CreateTeamEffectCollector(
    private val doSafeBinding: UclfantasyFragmentCreatePlayerFilterBinding,
    private val fragment: CreatePlayerFilterFragment
) : FlowCollector<CreateTeamEffect> {

    override suspend fun emit(value: CreateTeamEffect) {
        when (value) {
            is CreateTeamEffect.ShowMessagePopup -> {
                // The fragment's inset is passed unchanged here, while the filter-effect popups
                // replace its bottom with the bottom controls' height.
                doSafeBinding.root.showMessage(value.messageData, fragment.inset)
            }
            else -> {}
        }
    }
}
