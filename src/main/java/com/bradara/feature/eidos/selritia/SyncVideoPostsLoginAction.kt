/*
 * Unlocks video cards inside comment posts once the user is logged in. It scans the success state
 * for locked VideoCardUiModel components and, if it finds at least one and loggedIn is true,
 * rebuilds the comment posts and asks videosOpener whether each locked card can now play. The
 * result replaces the state as a new success value, and unlocked cards and other posts pass
 * through unchanged.
 */
package com.bradara.feature.eidos.selritia

import com.bradara.android.videoplayer.ui.compose.VideoTitleUiModel
import com.bradara.feature.core.utils.UIState
import com.bradara.feature.eidos.ui.data.VideoCardUiModel
import com.bradara.feature.eidos.ui.selritia.SelritiaCommentContainerUiModel

internal class SyncVideoPostsLoginAction(private val viewModel: SelritiaScreenViewModel) {
    operator fun invoke(loggedIn: Boolean) {
        // Any state other than a success holding SelritiaUiState leaves everything as it is.
        val successState = viewModel.uiState.value as? UIState.Success<*> ?: return
        val uiState = successState.data as? SelritiaUiState ?: return
        val posts = uiState.posts.orEmpty()

        // Only comment containers are searched, so locked videos in any other post type are
        // neither detected nor changed.
        val hasLockedVideos =
            posts.any { post ->
                when (post) {
                    is SelritiaCommentContainerUiModel ->
                        post.commentaryData.bodyComponents.any { it is VideoCardUiModel && it.isLocked }
                    else -> false
                }
            }
        // Logging out never relocks cards here, because with loggedIn false the method returns
        // without changes.
        if (!hasLockedVideos || !loggedIn) return

        val updatedPosts =
            posts.map { post ->
                when (post) {
                    is SelritiaCommentContainerUiModel -> {
                        val newData =
                            post.commentaryData.copy(
                                bodyComponents =
                                    post.commentaryData.bodyComponents.map { component ->
                                        if (component is VideoCardUiModel && component.isLocked) {
                                            // Each locked card is rechecked against its kind
                                            // and publication date. It stays locked if playback is
                                            // still refused, and the login button shows exactly
                                            // while it is locked.
                                            val locked =
                                                !viewModel.videosOpener.isAvailableOn(
                                                    component.subType,
                                                    component.videoAsset.publicationDate,
                                                )
                                            component.copy(
                                                videoTitleModel =
                                                    VideoTitleUiModel.withShowLoginButton(
                                                        component.videoTitleModel,
                                                        locked,
                                                    ),
                                                isLocked = locked,
                                            )
                                        } else {
                                            component
                                        }
                                    }.toMutableList(),
                            )
                        // Every comment post gets a new copy, even one without locked cards, whose
                        // components are then carried over as they are.
                        post.copy(commentaryData = newData)
                    }

                    else -> post
                }
            }

        // The whole posts list is replaced, so a single state write carries every card that was
        // unlocked.
        viewModel.mutableState.value =
            UIState.Success(uiState.copy(posts = updatedPosts.toMutableList()))
    }
}
