package com.bradara.feature.standings.presentation.all

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import com.google.accompanist.pager.PagerState
import com.bradara.android.core.component.ui.compose.Dependencies
import com.bradara.feature.core.hilt.CoreUiResources
import com.bradara.feature.core.panenka.compose.ThemeCompetitionPhase
import com.bradara.feature.standings.compose.all.model.AllStandingsDataModel

/**
 * Shows a banner, an empty-state header and the standings pager. Header and pager never show
 * together, but banner and pager can, since the pager depends only on items.
 */
@Composable
internal fun ColumnScope.AllStandingsHubScreenContent(
    dataState: MutableState<AllStandingsDataModel>,
    onInfoDismiss: () -> Unit,
    dependencies: Dependencies,
    seasonId: String,
    competitionPhase: ThemeCompetitionPhase,
    pagerState: PagerState,
    viewModel: IAllStandingsComposeHubViewModel,
    coreUiResources: CoreUiResources
) {
    if (dataState.value.showBanner) {
        AnimatedVisibility(
            visible = dataState.value.showBanner,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            bannerContent()
        }
    }

    // Header appears only while there are no items and no banner.
    AnimatedVisibility(
        visible = dataState.value.items.isEmpty() && !dataState.value.showBanner,
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        headerContent(coreUiResources)

    }

    AnimatedVisibility(
        visible = dataState.value.items.isNotEmpty(),
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        StandingsContent(
            dataState,
            onInfoDismiss,
            dependencies,
            seasonId,
            competitionPhase,
            pagerState,
            viewModel,
            coreUiResources
        )
    }
}

@Composable
private fun bannerContent() {
}

@Composable
private fun headerContent(
    it: CoreUiResources
) {
}

@Composable
private fun StandingsContent(
    dataState: MutableState<AllStandingsDataModel>,
    onInfoDismiss: () -> Unit,
    dependencies: Dependencies,
    seasonId: String,
    competitionPhase: ThemeCompetitionPhase,
    pagerState: PagerState,
    viewModel: IAllStandingsComposeHubViewModel,
    coreUiResources: CoreUiResources
) {
    val showInfo = dataState.value.simulatorAccessType == AllStandingsDataModel.SimulatorAccessType.INFO_PROMPT
    // Keyed on showInfo, so this runs when the prompt state first composes and again each time it
    // flips. onInfoDismiss fires once per switch into INFO_PROMPT, not on every recomposition.
    LaunchedEffect(showInfo) {
        // Reads the current state when the effect starts rather than the captured key.
        if (dataState.value.simulatorAccessType == AllStandingsDataModel.SimulatorAccessType.INFO_PROMPT) {
            onInfoDismiss()
        }
    }

    // Floating simulator buttons appear only for FLOATING_BUTTON access, never alongside the info
    // prompt.
    StandingsPager(
        dependencies = dependencies,
        seasonId = seasonId,
        competitionPhase = competitionPhase,
        currentDataModel = dataState.value,
        pagerState = pagerState,
        navigation = viewModel.navigation,
        viewModel = viewModel,
        onSelectionChanged = viewModel::onSelectionChanged,
        onTextDictionaryLoadLCAltText = coreUiResources.getEmptyGoal(),
        showSimulatorFloatingButtons = dataState.value.simulatorAccessType == AllStandingsDataModel.SimulatorAccessType.FLOATING_BUTTON
    )

}
