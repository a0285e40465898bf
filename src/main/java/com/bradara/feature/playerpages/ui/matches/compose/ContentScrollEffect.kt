/*
 * Recomputes whether pull-to-refresh is allowed from the list's scroll position and the toolbar's
 * expansion, and writes the result into the view model's UI state. It changes that state only
 * while the state holds loaded matches.
 */
package com.bradara.feature.playerpages.ui.matches.compose

import androidx.compose.foundation.lazy.LazyListState
import com.bradara.feature.core.utils.UIState
import com.bradara.feature.playerpages.ui.matches.model.PlayerDetailsMatchesListUiModel
import com.bradara.feature.playerpages.ui.matches.viewmodel.PlayerDetailsMatchesViewModel

internal class ContentScrollEffect(
    private val viewModel: PlayerDetailsMatchesViewModel,
    private val listState: LazyListState,
    private val toolbarFraction: Float
) {
    /**
     * The toolbar check caps the fraction at 0.9 and then compares it with 0.9, so it passes only
     * when the fraction is at least 0.9: 0.95 passes, 0.85 fails.
     */
    suspend operator fun invoke() {
        val firstVisibleItemIndex = listState.firstVisibleItemIndex
        val stateFlow = viewModel.uiStateFlow
        // This is null whenever the state is not a Success, and the call then leaves the state
        // untouched.
        val uiModel = (stateFlow.value as? UIState.Success<PlayerDetailsMatchesListUiModel>)?.data
        // Pull to refresh is only allowed near the top of the list with the toolbar expanded
        val enablePullToRefresh =
            firstVisibleItemIndex <= 1 && toolbarFraction.coerceAtMost(0.9f) >= 0.9f
        uiModel?.let {
            // Only the flag changes in the copied model. Setting the value requires the view
            // model's state flow to be mutable.
            stateFlow.value = UIState.Success(it.copy(enablePullToRefresh = enablePullToRefresh))
        }
    }
}
