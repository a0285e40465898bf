/*
 * Renders one lazy list item: it takes the card at the given index and draws it with the Card
 * composable, sharing the feed and audio show view models and the Storyteller row and grid states
 * across all items.
 */
package com.bradara.feature.homefeed.presentation

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.torsano.ui.compose.components.lists.grid.StorytellerGridState
import com.torsano.ui.compose.components.lists.row.StorytellerRowState
import com.bradara.feature.homefeed.ui.models.HomeFeedCardUiModel
import com.bradara.feature.podcast.presentation.AudioShowViewModel

internal class ItemContentLambda(
    private val items: List<HomeFeedCardUiModel>,
    private val viewModel: HomeFeedV2ViewModel,
    private val audioShowViewModel: AudioShowViewModel?,
    private val rowState: StorytellerRowState,
    private val gridState: StorytellerGridState
) {
    /**
     * The index must lie within items, or the lookup throws.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) = Card(
        index = index,
        card = items[index],
        viewModel = viewModel,
        audioShowViewModel = audioShowViewModel,
        rowState = rowState,
        gridState = gridState
    )
}
