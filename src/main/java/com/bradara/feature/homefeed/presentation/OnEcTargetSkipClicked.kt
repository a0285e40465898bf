/*
 * Removes every EventCompanionCardUiModel card from the home feed after a 250 ms pause, and writes
 * a new Success state that also clears the refresh flag and euro2024FavTeamDialogData.
 */
package com.bradara.feature.homefeed.presentation

import com.bradara.feature.core.utils.UIState
import com.bradara.feature.homefeed.ui.models.EventCompanionCardUiModel
import kotlinx.coroutines.delay

class OnEcTargetSkipClicked(private val viewModel: HomeFeedV2ViewModel) {
    suspend operator fun invoke() {
        viewModel.mutableUiState.also {
            // The state is read only after the pause, so changes made during it are kept. A
            // non-Success state is left unchanged.
            delay(250)
            (it.value as? UIState.Success)?.data?.let {
                (it as? HomeFeedUiState)
                    ?.copy(
                        isRefreshing = false,
                        cards =
                            it.cards.filter { it !is EventCompanionCardUiModel },
                        euro2024FavTeamDialogData = null,
                    )
                    ?.let {
                        viewModel.mutableUiState.value = UIState.Success(it)
                    }
            }
        }
    }
}
