/*
 * Opens the photo gallery for a gallery card and then sends a click tracking event. The card's
 * image URLs become the gallery items. The start index comes from the same card's current entry in
 * the feed state, matched by id, because swipes update currentSelectedIndex only in the state's
 * copy of the card.
 */
package com.bradara.feature.homefeed.presentation

import com.bradara.feature.core.navigation.OpenerGalleryPhotoItem
import com.bradara.feature.core.tracking.ClickTrackingDefinition
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper
import com.bradara.feature.core.utils.UIState
import com.bradara.feature.homefeed.ui.models.HFGalleryCardUiModel

class OnGalleryCardClicked(
    private val viewModel: HomeFeedV2ViewModel,
    private val card: HFGalleryCardUiModel,
) {
    suspend operator fun invoke() {
        val state =
            (viewModel.mutableUiState.value as? UIState.Success)?.data as? HomeFeedUiState
        val updatedCard =
            state?.cards?.firstOrNull { it is HFGalleryCardUiModel && it.id == card.id }
                as? HFGalleryCardUiModel

        viewModel.cardsTracking

        // Opens at the first image when the card is no longer in the feed
        viewModel.galleryOpener.get()
            .openGalleryAtIndex(
                card.imageUrls.map {
                    // Each URL is passed as both of the first two arguments, with the card title
                    // as the third.
                    OpenerGalleryPhotoItem(it, it, card.title)
                },
                updatedCard?.currentSelectedIndex ?: 0,
            )

        // This event is sent after the gallery has been asked to open.
        GlobalTrackerHelper.Click.a(
            ClickTrackingDefinition(
                level1 = "photo_detail",
                level2 = "Open image",
                level3 = "photo detail",
                mapOf("interaction" to "Open image"),
            ),
        )
    }
}
