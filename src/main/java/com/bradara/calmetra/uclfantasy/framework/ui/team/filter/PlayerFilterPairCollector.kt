/*
 * Sets whether the auto-complete button is visible and enabled, using both the combined team state
 * and the filter state.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.team.filter

import com.bradara.calmetra.uclfantasy.databinding.UclfantasyFragmentCreatePlayerFilterBinding
import com.bradara.calmetra.uclfantasy.framework.ui.common.setEnabledWithAlpha
import com.bradara.calmetra.uclfantasy.framework.ui.team.CreateTeamState
import kotlinx.coroutines.flow.FlowCollector

internal class PlayerFilterPairCollector(
    private val fragment: CreatePlayerFilterFragment,
    private val binding: UclfantasyFragmentCreatePlayerFilterBinding
) : FlowCollector<Pair<CreateTeamState, PlayerFilterState>> {

    override suspend fun emit(statePair: Pair<CreateTeamState, PlayerFilterState>) {
        // While search is expanded, the button is made fully transparent and disabled, whatever
        // the team state says.
        if (statePair.second.isSearchExpanded) {
            fragment.binding.iBtnAutoComplete.apply {
                alpha = 0f
                isEnabled = false
            }
        } else {
            // Otherwise the team state's isAutoCompleteButtonEnabled decides, applied through
            // setEnabledWithAlpha.
            binding.iBtnAutoComplete.setEnabledWithAlpha(statePair.first.isAutoCompleteButtonEnabled)
        }
    }
}
