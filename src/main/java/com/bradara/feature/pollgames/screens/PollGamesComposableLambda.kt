package com.bradara.feature.pollgames.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import com.bradara.feature.common.components.paneka.error.PkAppError
import com.bradara.feature.common.components.paneka.loading.LoadingProgress
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.core.utils.UIState
import com.bradara.feature.pollgames.states.PrizeScreenState
import com.bradara.feature.pollgames.vm.PollGamesViewModel
import com.bradara.feature.pollgames.vm.PrizeViewModel

/**
 * Content of the prize panel: an error, a loading indicator or the prize itself,
 * depending on the current value of [uiState].
 */
internal fun prizePanelContent(
    uiState: State<UIState<PrizeScreenState>>,
    prizeViewModel: PrizeViewModel,
    pollGamesViewModel: PollGamesViewModel,
    onClose: () -> Unit,
): @Composable () -> Unit = {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(UefaTheme.colors.elevation.background, RectangleShape),
    ) {
        // Reading uiState.value inside the composable lambda ties this panel to that state, so a
        // change between error, loading and success redraws the box with the matching content.
        when (val value = uiState.value) {
            is UIState.Error -> PkAppError(Modifier.fillMaxSize(), prizeViewModel.errorData)
            is UIState.Loading -> LoadingProgress()
            is UIState.Success -> {
                // Poll info of the page currently shown on the home screen, if it has loaded
                val pollInfo = (pollGamesViewModel.uiState.value as? UIState.Success)?.data?.currentPage?.pollInfo
                // pollInfo is null when the home screen state is not Success or has no current
                // page, and PrizeContent then gets null. Going back plays the video again, and the
                // CTA is tracked as the sponsor's promotion.
                PrizeContent(
                    value.data,
                    pollInfo,
                    VideoPlayStateSetter(pollGamesViewModel),
                    onClose,
                    SponsorPromoTracker(),
                )
            }
        }
    }
}
