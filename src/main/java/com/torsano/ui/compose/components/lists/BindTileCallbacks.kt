/*
 * Wires reload callbacks and animation flags into a list's data state, choosing by whether the
 * state is a row or a grid. A state that matches neither branch is left unchanged.
 */
package com.torsano.ui.compose.components.lists

import com.torsano.data.StorytellerDataModel
import com.torsano.domain.entities.theme.builders.UiTheme
import com.torsano.ui.compose.components.lists.grid.StorytellerGridState
import com.torsano.ui.compose.components.lists.row.StorytellerDataState
import com.torsano.ui.compose.components.lists.row.StorytellerRowState
import com.torsano.ui.compose.viewmodel.StorytellerEntryPointViewModel

internal fun bindTileCallbacks(
    state: StorytellerDataState,
    theme: UiTheme.Theme,
    enabled: Boolean,
    dataModel: StorytellerDataModel,
    viewModel: StorytellerEntryPointViewModel<*>
) {
    // The theme's animate flag sets animate on rows, but on grids it sets shouldDelay instead.
    val isListAnimating = theme.lists.animate
    when (state) {
        is StorytellerRowState -> {
            state.onReloaded = ListReloadCallback(dataModel = dataModel, viewModel = viewModel)
            state.animate = isListAnimating

        }
        is StorytellerGridState -> {
            state.onBeforeReload = GridReloadCallback(dataModel = dataModel, viewModel = viewModel)
            // Only grids use enabled, storing it as autoScroll; rows ignore it.
            state.autoScroll = enabled
            state.shouldDelay = isListAnimating
        }
    }
}
