/*
 * Opens a post's image in the photo gallery and, on match screens, first tracks the post's
 * position in the list. A non-success state stops everything, while other argument types skip only
 * the tracking.
 */
package com.bradara.feature.eidos.selritia

import com.bradara.feature.core.navigation.OpenerGalleryPhotoItem
import com.bradara.feature.core.utils.UIState

class OpenImageAction(
    private val viewModel: SelritiaScreenViewModel,
    private val imageUrl: String,
    private val imageCaption: String,
    private val imageAltText: String,
    private val postId: String
) {
    operator fun invoke() {
        val uiState = viewModel.mutableState.value
        if (uiState !is UIState.Success<*>) return

        val screenArgs = viewModel.screenArgs
        if (screenArgs is MatchSelritiaScreenArgs) {
            val matchId = screenArgs.matchId
            val competition = screenArgs.competitionId

            val posts = (uiState.data as SelritiaUiState).posts
            // indexOfFirst yields -1 when no post has postId, and that -1 is passed to tracking
            // unchanged.
            val index = posts.indexOfFirst { post ->
                post.id == postId
            }

            viewModel.selritiaTracking.trackSelriTiaSdmPost(
                matchId,
                competition,
                index,
            )
        }

        viewModel.galleryOpener.openGalleryPhoto(
            OpenerGalleryPhotoItem(imageUrl, imageCaption, imageAltText)
        )
    }
}
