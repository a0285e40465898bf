package com.bradara.feature.standings.presentation.all

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.google.accompanist.pager.PagerState
import com.bradara.feature.standings.compose.all.StandingsEmptyPage
import com.bradara.feature.standings.compose.all.model.AllStandingsDataModel
import com.bradara.feature.standings.compose.all.model.StandingsNavigation

/**
 * Shows an empty-state header and the standings pager. Header and pager never show together:
 * the header appears once a load ends with no pages.
 */
@Composable
internal fun ColumnScope.AllStandingsHubScreenContent(
    dataModel: AllStandingsDataModel,
    viewModel: IAllStandingsComposeHubViewModel,
    pagerState: PagerState,
    pager: @Composable (navigation: StandingsNavigation, showSimulatorButton: Boolean) -> Unit,
) {
    // Header appears only while there are no pages and nothing is loading.
    AnimatedVisibility(
        visible = dataModel.pages.isEmpty() && !dataModel.isLoading,
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        StandingsEmptyPage()
    }

    AnimatedVisibility(
        visible = dataModel.pages.isNotEmpty(),
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        StandingsContent(dataModel, viewModel, pager)
    }
}

@Composable
private fun StandingsContent(
    dataModel: AllStandingsDataModel,
    viewModel: IAllStandingsComposeHubViewModel,
    pager: @Composable (navigation: StandingsNavigation, showSimulatorButton: Boolean) -> Unit,
) {
    val navigation = remember(viewModel) { viewModel.createStandingsNavigation() }
    // Floating simulator buttons appear only for FLOATING_BUTTON access, never alongside the info
    // prompt.
    pager(
        navigation,
        dataModel.simulatorAccessType == AllStandingsDataModel.SimulatorAccessType.FLOATING_BUTTON
    )
}
