/*
 * Flips the selection of one association, matching by id rather than by instance. The change is
 * applied to the full list and, when a search result exists, to that list too, so both show the
 * same state. Suggestions are re-derived from the updated full list. The action does nothing
 * unless the filter state is a success.
 */
package com.bradara.feature.coefficients.presentation.selector

import com.bradara.feature.coefficients.presentation.CoefficientsScreenViewModel
import com.bradara.feature.coefficients.presentation.model.Association
import com.bradara.feature.core.utils.UIState

internal class ToggleAssociationAction(private val viewModel: CoefficientsScreenViewModel) : Function1<Association, Unit> {
    override fun invoke(association: Association) {
        val stateFlow = viewModel.associationFilterState
        val successState = stateFlow.value as? UIState.Success<*>
        val model = successState?.data as CoefficientsAssociationSelectorScreenModel? ?: return
        val newAll = model.allAssociations.map { item ->
            if (item.id == association.id) item.copy(isSelected = !item.isSelected) else item
        }
        val newSuggested = newAll.filter { it.isSuggested }
        val newQueried = model.querriedAssociations?.map { item ->
            if (item.id == association.id) item.copy(isSelected = !item.isSelected) else item
        }
        stateFlow.value = UIState.Success(
            CoefficientsAssociationSelectorScreenModel(newSuggested, newAll, newQueried)
        )
    }
}
