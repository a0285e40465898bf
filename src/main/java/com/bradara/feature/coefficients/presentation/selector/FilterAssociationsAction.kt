/*
 * Filters the association selector by a search query and writes a new success state in which the
 * suggested and full lists are unchanged. It does nothing unless the filter state holds a success
 * model.
 */
package com.bradara.feature.coefficients.presentation.selector

import com.bradara.feature.coefficients.presentation.CoefficientsScreenViewModel
import com.bradara.feature.core.utils.UIState
import java.util.Locale

internal class FilterAssociationsAction(private val viewModel: CoefficientsScreenViewModel) : Function1<String, Unit> {
    override fun invoke(query: String) {
        val stateFlow = viewModel.associationFilterState
        val successState = stateFlow.value as? UIState.Success<*>
        val model = successState?.data as CoefficientsAssociationSelectorScreenModel? ?: return
        val all = model.allAssociations
        val queried = if (query.isNotEmpty()) {
            // Both sides are lowercased with Locale.ROOT, so "ger" matches "Germany" on any device
            // locale. An empty query gives null instead of a list.
            all.filter { it.name.lowercase(Locale.ROOT).contains(query.lowercase(Locale.ROOT)) }
        } else {
            null
        }
        stateFlow.value = UIState.Success(
            CoefficientsAssociationSelectorScreenModel(model.suggestedAssociations, all, queried)
        )
    }
}
