/*
 * Copies the selection of the currently selected tab into the association selector state. Each
 * association is marked selected only if its id appears in that tab's filtered associations, the
 * suggestions are rebuilt and any search result is cleared. The action returns early if either the
 * screen state or the filter state is not a success.
 */
package com.bradara.feature.coefficients.presentation.selector

import com.bradara.feature.coefficients.presentation.CoefficientsScreenViewModel
import com.bradara.feature.coefficients.presentation.model.CoefficientsScreenState
import com.bradara.feature.core.utils.UIState

internal class SyncSelectionsAction(private val viewModel: CoefficientsScreenViewModel) : Function0<Unit> {
    override fun invoke() {
        val stateFlow = viewModel.associationFilterState
        val successState = viewModel.screenState.value as? UIState.Success<*>
        val screenState = successState?.data as CoefficientsScreenState? ?: return
        val tabState = screenState.tabStates[screenState.selectedTab]
        // A missing tab state gives no ids, so every association ends up unselected.
        val selectedIds = tabState?.filteredAssociations?.map { it.id } ?: emptyList()

        val filterSuccess = stateFlow.value as? UIState.Success<*>
        val model = filterSuccess?.data as CoefficientsAssociationSelectorScreenModel? ?: return

        // Marks the associations already chosen on the current tab as selected.
        val updated = model.allAssociations.map { assoc ->
            assoc.copy(isSelected = selectedIds.contains(assoc.id))
        }
        val suggested = updated.filter { it.isSuggested }
        stateFlow.value = UIState.Success(
            CoefficientsAssociationSelectorScreenModel(suggested, updated, null)
        )
    }
}
