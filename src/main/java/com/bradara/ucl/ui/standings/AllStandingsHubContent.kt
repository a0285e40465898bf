package com.bradara.ucl.ui.standings

import android.content.pm.ActivityInfo
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.bradara.android.core.component.ui.compose.Dependencies
import com.bradara.android.core.component.ui.compose.ProvideDependencies
import com.bradara.android.core.ui.helper.ScreenDataHelper
import com.bradara.feature.core.panenka.compose.ThemeCompetitionPhase
import com.bradara.feature.standings.compose.all.model.AllStandingsDataModel
import com.bradara.feature.standings.presentation.all.AllStandingsHubScreen

/**
 * The standings hub's content: the orientation rule of the simulator prompt, the dependencies
 * and AllStandingsHubScreen.
 */
internal class AllStandingsHubContent(
    private val fragment: AllStandingsHubFragment,
    private val phase: ThemeCompetitionPhase?
) {
    @Composable
    operator fun invoke() {
        val screenDataModel = fragment.viewModel.uiState.collectAsStateWithLifecycle()

        // While the info prompt is shown, the screen is held in portrait; otherwise it follows the
        // sensor. This runs on every recomposition and does nothing when the fragment has no
        // activity.
        if (screenDataModel.value.simulatorAccessType != AllStandingsDataModel.SimulatorAccessType.INFO_PROMPT) {
            fragment.activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
        } else {
            fragment.activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT
        }

        ProvideDependencies(
            Dependencies(
                fragment.themeProvider,
                fragment.uiResources,
                fragment.competitionThemeFactory
            )
        ) {
            AllStandingsHubScreen(
                competitionId = fragment.competitionId,
                forceRefresh = ScreenDataHelper.isTablet.collectAsStateWithLifecycle().value,
                phase = phase,
                viewModel = fragment.viewModel,
                isStandingsInfoPromptVisible = fragment.showInfoPrompt,
                showSimulatorInfoPompt = remember(fragment) { SimulatorInfoPromptAction(fragment) },
            )
        }
    }
}
