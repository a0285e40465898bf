/*
 * Shows match info data in a full-width, vertically scrollable card, and renders a view model's UI
 * state as the panel content under a theme.
 */
package com.bradara.feature.match.presentation.matchinfo

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.bradara.feature.core.panenka.compose.Theme
import com.bradara.feature.core.panenka.compose.provideTheme
import com.bradara.feature.match.ui.matchinfo.MatchInfoCard
import com.bradara.feature.match.ui.matchinfo.MatchInfoComponentData

@Composable
fun MatchInfoScreen(
    data: MatchInfoComponentData
) {
    MatchInfoCard(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .verticalScroll(rememberScrollState()),
        model = data
    )
}

@Composable
fun MatchInfoScreenWithTheme(theme: Theme?, vm: MatchInfoScreenViewModel) {
    // Collects the state flow only while the lifecycle is at least STARTED, so updates stop
    // reaching the screen while it is in the background.
    val state = vm.uiState.collectAsStateWithLifecycle()
    // A non-null theme argument overrides the view model's competition theme.
    provideTheme(theme = theme ?: vm.theme) {
        MatchInfoPanelContent(uiState = state)
    }
}
