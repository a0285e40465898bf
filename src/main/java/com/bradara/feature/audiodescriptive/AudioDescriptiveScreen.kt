package com.bradara.feature.audiodescriptive

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.bradara.feature.core.panenka.compose.provideTheme
import com.bradara.feature.core.tracking.ScreenTrackingDefinition
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper
import com.bradara.feature.core.tracking.global.trackScreenWithConfig
import me.onebone.toolbar.rememberCollapsingToolbarScaffoldState

@Composable
fun AudioDescriptiveScreen(viewModel: AudioDescriptiveViewModel) {
    // Keyed on Unit, so the screen is tracked once per entry into composition rather than on every
    // recomposition.
    LaunchedEffect(Unit) {
        val competition = viewModel.competitionGetterHelper.getCompetition(viewModel.competitionId)

        val screenTrackingDefinition = ScreenTrackingDefinition(
            area = "hub",
            page = "audio descriptive commentary",
            content = "audio descriptive commentary",
            competition = competition,
            url = "audio-descriptive-commentary/"
        )
        GlobalTrackerHelper.trackScreenWithConfig(screenTrackingDefinition)
    }
    Content(viewModel)
}


@Composable
fun Content(viewModel: AudioDescriptiveViewModel) {
    // Collection pauses while the lifecycle is below STARTED, so state updates are not drawn in
    // the background.
    val colors = viewModel.colorsState.collectAsStateWithLifecycle()
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()
    val theme = viewModel.themeState.collectAsStateWithLifecycle()
    val scaffoldState = rememberCollapsingToolbarScaffoldState()
    val context = LocalContext.current

    // Runs once per entry into composition; recompositions caused by the state updates above do
    // not reconnect.
    LaunchedEffect(Unit) {
        viewModel.connect()
    }

    provideTheme(theme = theme.value) {
        AudioDescriptiveScaffold(scaffoldState, context, colors, viewModel, uiState)
    }
}
