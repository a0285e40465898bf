package com.bradara.android.core.history.presentation.season.teams

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.bradara.android.core.history.presentation.season.model.HistorySeasonScreenGeneralData
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.core.panenka.compose.provideTheme
import com.bradara.feature.core.utils.UIState

@Composable
fun HistorySeasonTeamsScreen(
    generalScreenData: HistorySeasonScreenGeneralData,
    seasonYear: Int,
    viewModel: HistorySeasonTeamsViewModel = hiltViewModel(),
) {
    // Keyed on seasonYear, so it runs on first composition and again whenever the season changes.
    LaunchedEffect(seasonYear) {
        // Skip reloading when the data for this season is already shown
        if (viewModel.uiState.value is UIState.Success &&
            (viewModel.uiState.value as UIState.Success<HistorySeasonTeamsScreenDataModel>).data.seasonYear == seasonYear
        ) return@LaunchedEffect

        // Resetting to Loading first keeps the previous season's teams from showing while the new
        // season loads.
        viewModel.uiState.value = UIState.Loading
        viewModel.loadData(seasonYear)
    }

    // The theme from generalScreenData wraps all screen content.
    provideTheme(theme = generalScreenData.theme, content = {
        HistorySeasonTeamsScreenLambda(
            viewModel, generalScreenData
        )
    })
}

@Composable
fun HistorySeasonTeamsContent(
    viewModel: HistorySeasonTeamsViewModel,
    screenData: HistorySeasonTeamsScreenDataModel,
) {
    // Always four columns, whatever the screen width.
    LazyVerticalGrid(
        columns = GridCells.Fixed(4),
        modifier = Modifier.fillMaxWidth(),
        contentPadding = PaddingValues(horizontal = UefaTheme.sizes.spacing.m),
    ) {
        teamsGridContent(screenData, viewModel)
    }
}
