package com.bradara.ucl.di.selritia

import com.bradara.feature.common.components.likeDislike.LikeDislikeButtonData
import com.bradara.features.eidos.api.repository.EidosRepository

/**
 * Maps a post id to its like state, read from the shared preferences behind the repository's
 * like/dislike store.
 */
class LikeStateLookup(
    val provider: EidosRepository,
    val variant: Int
) : (String) -> LikeDislikeButtonData.State {
    // Both variants resolve the state the same way
    override fun invoke(postId: String): LikeDislikeButtonData.State = when (variant) {
        0 -> lookUpState(postId)
        else -> lookUpState(postId)
    }

    // A liked post wins over a disliked one; anything else has no state
    private fun lookUpState(postId: String): LikeDislikeButtonData.State {
        val preferences = provider.likeDislikeLocalDataSource.preferences
        // A null set from getStringSet counts as empty, so a missing key gives NONE instead of
        // failing.
        val likedPostIds = preferences.getStringSet("LIKED_POST_IDS", emptySet()) ?: emptySet()
        if (likedPostIds.contains(postId)) {
            return LikeDislikeButtonData.State.LIKE
        }
        // The disliked set is read only for posts not in the liked set.
        val dislikedPostIds = preferences.getStringSet("DISLIKED_POST_IDS", emptySet()) ?: emptySet()
        return if (dislikedPostIds.contains(postId)) {
            LikeDislikeButtonData.State.DISLIKE
        } else {
            LikeDislikeButtonData.State.NONE
        }
    }
}
