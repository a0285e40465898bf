package com.bradara.android.core.history.presentation.hub.seasons

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.bradara.android.core.history.presentation.hub.model.HistoryScreenGeneralData
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.core.panenka.compose.provideTheme

@Composable
internal fun HistorySeasonsContent(viewModel: HistorySeasonsViewModel, dataModel: HistorySeasonsScreenDataModel) {
    // Always four columns whatever the screen width; padding is on start, end and bottom only, so
    // the first row sits at the top edge.
    LazyVerticalGrid(
        columns = GridCells.Fixed(4),
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(
            start = UefaTheme.sizes.spacing.xs2,
            end = UefaTheme.sizes.spacing.xs2,
            bottom = UefaTheme.sizes.spacing.xs2
        ),
        horizontalArrangement = Arrangement.spacedBy(UefaTheme.sizes.spacing.xs3),
        verticalArrangement = Arrangement.spacedBy(UefaTheme.sizes.spacing.xs3)
    ) {

    }
}

@Composable
fun HistorySeasonsScreen(
    generalScreenData: HistoryScreenGeneralData,
    viewModel: HistorySeasonsViewModel = hiltViewModel()
) {
    // The theme wraps the whole list, so everything inside, including the state list, renders with
    // the history theme.
    provideTheme(theme = generalScreenData.theme) {
        // Collection pauses while the lifecycle is below STARTED, so updates cause no
        // recomposition in the background.
        val uiState by viewModel.uiStateFlow.collectAsStateWithLifecycle()
        StateFullLazyColumn(
            uiState = uiState,
            shouldOverrideTheme = false,
            isAddStatusBarPadding = generalScreenData.isAddStatusBarPadding,
            modifier = Modifier
                .fillMaxSize()
                .testTag(generalScreenData.getTestTag(TestTags.HISTORY_SEASONS_SCREEN_FULL_LIST))
        ) { dataModel ->
            HistorySeasonsContent(viewModel = viewModel, dataModel = dataModel)
        }
    }
}
