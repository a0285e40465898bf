/*
 * Handles a swipe on a gallery card to a new position. It sends a Previous image or Next image
 * swipe event, then stores the new position as that card's currentSelectedIndex in the feed state.
 * The direction comes from comparing the stored index with the new position, so tracking must run
 * before the index is overwritten.
 */
package com.bradara.feature.homefeed.presentation

import com.bradara.feature.core.tracking.SwipeTrackingDefinition
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper
import com.bradara.feature.core.utils.UIState
import com.bradara.feature.homefeed.ui.models.HFGalleryCardUiModel

class OnGalleryCardSwipe(
    private val viewModel: HomeFeedV2ViewModel,
    private val position: Int,
    private val card: HFGalleryCardUiModel,
) {
    suspend operator fun invoke() {
        viewModel.cardsTracking

        viewModel.mutableUiState.also { flow ->
            val state = (flow.value as? UIState.Success)?.data as? HomeFeedUiState
            val updatedCard =
                state?.cards?.firstOrNull { it is HFGalleryCardUiModel && it.id == card.id }
                    as? HFGalleryCardUiModel

            // If the card is not in the feed, or the state is not a Success holding a
            // HomeFeedUiState, nothing is tracked and the state is left as it is.
            updatedCard?.also {
                // For example, a stored index of 3 with position 2 tracks Previous. A stored index
                // of 2 with position 2 or 3 tracks Next, so an equal position counts as Next.
                if (it.currentSelectedIndex > position) {
                    // came back
                    GlobalTrackerHelper.Swipe.a(
                        SwipeTrackingDefinition(
                            level1 = "photo_detail",
                            level2 = "Previous image",
                            level3 = "photo gallery card",
                            mapOf("interaction" to "Previous image"),
                            null,
                        ),
                    )
                } else {
                    // went next
                    GlobalTrackerHelper.Swipe.a(
                        SwipeTrackingDefinition(
                            level1 = "photo_detail",
                            level2 = "Next image",
                            level3 = "photo gallery card",
                            mapOf("interaction" to "Next image"),
                            null,
                        ),
                    )
                }
            } ?: return

            val valueState = (flow.value as? UIState.Success)?.data ?: return
            // Only the card with the matching id is replaced, and all other cards keep their
            // order. The refresh flag and euro2024FavTeamDialogData are reset.
            viewModel.mutableUiState.value =
                UIState.Success(
                    (valueState as HomeFeedUiState).copy(
                        isRefreshing = false,
                        cards =
                            valueState.cards.map {
                                if (it is HFGalleryCardUiModel && it.id == card.id) {
                                    it.copy(currentSelectedIndex = position)
                                } else {
                                    it
                                }
                            },
                        euro2024FavTeamDialogData = null,
                    ),
                )
        }
    }
}
