/*
 * Shows the event companion guides screen by collecting a UI state flow and rendering a loading
 * indicator, an error message, or a two-column grid of media cards. In the success branch the data
 * is expected to be a guides state model, whose card list feeds the grid, and card clicks are
 * passed straight to the caller.
 */
package com.bradara.android.core.component.ui.compose.eventcompanionscreen.guides

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.bradara.android.core.component.ui.compose.verticalmediacard.VerticalMediaCard
import com.bradara.android.core.component.ui.compose.verticalmediacard.VerticalMediaCardModel
import com.bradara.android.core.component.ui.rememberNestedScrollConnection
import com.bradara.feature.common.components.ComposeStringBuilder
import com.bradara.feature.common.components.paneka.error.PkAppError
import com.bradara.feature.common.components.paneka.error.PkAppErrorData
import com.bradara.feature.common.components.paneka.loading.LoadingProgress
import com.bradara.feature.core.hilt.CoreUiResources
import com.bradara.feature.core.utils.UIState
import kotlinx.coroutines.flow.StateFlow

/**
 * Lays out the guide cards two per row, fills the available space, and takes part in nested
 * scrolling through a remembered nested scroll connection.
 */
@Composable
fun GuidesGrid(
    guidesState: EventCompanionGuidesStateModel,
    onCardClick: (VerticalMediaCardModel?) -> Unit
) {
    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .nestedScroll(rememberNestedScrollConnection())

    ) {
        // Each card model is its own key, so the list must not hold two equal models, because lazy
        // grids reject duplicate keys.
        items(guidesState.guides, { it }) { guide ->
            VerticalMediaCard(modifier = Modifier.padding(6.dp), model = guide, onCardClick = onCardClick)
        }
    }
}

@Composable
fun EventCompanionGuidesScreen(
    uiState: StateFlow<UIState<*>>,
    emptyMessage: String,
    uiResources: CoreUiResources,
    onCardClick: (VerticalMediaCardModel?) -> Unit,
) {
    val displayMetrics = LocalConfiguration.current

    val guidesUIState by uiState.collectAsStateWithLifecycle()

    when (guidesUIState) {
        is UIState.Success<*> -> {
            // An explicit cast is needed because a delegated property cannot be smart cast.
            val item = guidesUIState as UIState.Success<*>
            // Throws a ClassCastException if the success data is not a guides state model.
            GuidesGrid(guidesState = item.data as EventCompanionGuidesStateModel, onCardClick)
        }
        is UIState.Loading -> {
            LoadingProgress()
        }
        is UIState.Error -> {
            PkAppError(
                modifier = Modifier.padding(bottom = (displayMetrics.screenHeightDp.toFloat() / 4).dp),
                data = PkAppErrorData(
                    ComposeStringBuilder(emptyMessage),
                    iconResId = uiResources.getEmptyGoal()
                )
            )
        }
    }
}
