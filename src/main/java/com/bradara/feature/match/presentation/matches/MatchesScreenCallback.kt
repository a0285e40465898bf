/*
 * One callback object whose meaning depends on index. With 0 it forwards the parameter as a date
 * header to a fixtures view model. With any other index it reads the parameter as a toolbar action
 * and opens the competition profile only for PROFILE.
 */
package com.bradara.feature.match.presentation.matches

import com.bradara.feature.common.components.paneka.toolbar.models.ToolbarActionType
import com.bradara.feature.match.ui.match.data.Header

class MatchesScreenCallback(
    private val viewModel: Any,
    private val index: Int
) : (Any) -> Unit {
    override fun invoke(param: Any) {
        // The casts depend on index matching the arguments; for example, index 1 with a DateHeader
        // parameter throws ClassCastException.
        when (index) {
            0 -> (viewModel as IFixturesAndResultsViewModel).onDateHeaderChanged(param as Header.DateHeader)
            else -> {
                val vm = viewModel as MatchesScreenViewModel
                val action = param as ToolbarActionType
                when (action) {
                    ToolbarActionType.PROFILE -> {
                        vm.profileOpener.openProfile(vm.competitionId)
                    }
                    else -> {
                        // Do nothing for other actions
                    }
                }
            }
        }
    }
}
