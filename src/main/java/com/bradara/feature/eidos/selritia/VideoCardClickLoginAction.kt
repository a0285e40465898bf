/*
 * Collects the login state flow and hands each value to a VideoCardConfirmCollector built from the
 * given card, state and loggedIn flag. collectLatest cancels unfinished handling when a newer
 * value arrives.
 */
package com.bradara.feature.eidos.selritia

import com.bradara.feature.core.utils.UIState
import kotlinx.coroutines.flow.collectLatest

internal class VideoCardClickLoginAction(
    private val successState: UIState.Success<SelritiaUiState>,
    private val viewModel: SelritiaScreenViewModel,
    private val cardId: String,
    private val loggedIn: Boolean
) {
    suspend operator fun invoke() {
        viewModel.loginManagerProvider.loginState.collectLatest(
            VideoCardConfirmCollector(
                successState = successState, viewModel = viewModel, cardId = cardId, loggedIn = loggedIn
            )
        )
    }
}
