/*
 * Shows the match info panel as a full-size box on the theme's first elevation colour, with
 * content chosen by the current UI state. An error state shows a generic error message, loading
 * shows a progress indicator, and success passes the loaded match info to MatchInfoScreen.
 */
package com.bradara.feature.match.presentation.matchinfo

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier

import com.bradara.euro2016.R
import com.bradara.feature.common.components.ComposeStringBuilder
import com.bradara.feature.common.components.paneka.error.PkAppError
import com.bradara.feature.common.components.paneka.error.PkAppErrorData
import com.bradara.feature.common.components.paneka.loading.LoadingProgress
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.core.utils.UIState

@Composable
fun MatchInfoPanelContent(
    uiState: State<UIState<MatchInfoUiState>>,
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(UefaTheme.colors.elevation.elevation01),
    ){
        // Reading uiState.value during composition subscribes this composable to the holder, so it
        // recomposes and switches branch whenever a new state is set.
        uiState.value.let { state ->
            when(state) {
                is UIState.Error -> PkAppError(
                    modifier = Modifier.fillMaxSize(),
                    data = PkAppErrorData(
                        ComposeStringBuilder(
                            R.string.something_went_wrong_error_message
                        )
                    )
                )
                is UIState.Loading -> { LoadingProgress() }
                is UIState.Success -> {
                    // Only the matchInfoData part of the success payload reaches the screen.
                    MatchInfoScreen(state.data.matchInfoData)
                }
            }
        }
    }
}
