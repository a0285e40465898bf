package com.bradara.feature.common.components.likeDislike

import androidx.annotation.RawRes

/**
 * What a like/dislike button shows: the like count, the animation played on a like, the user's
 * choice and the id of the liked item.
 */
data class LikeDislikeButtonData(
    val count: Int,
    @RawRes val likeAnimation: Int,
    val state: State,
    val id: String,
) {
    enum class State {
        LIKE,
        DISLIKE,
        NONE
    }
}
