package com.bradara.feature.eidos.selritia

import com.bradara.feature.common.components.likeDislike.LikeDislikeButtonData
import com.bradara.feature.core.tracking.card.CardClickTracker
import com.bradara.feature.eidos.tracking.LikeDislikeTrackingHelper
import com.bradara.feature.eidos.ui.selritia.SelritiaPostUiModel

internal suspend fun SelritiaScreenViewModel.onPostDislike(
    state: LikeDislikeButtonData.State,
    post: SelritiaPostUiModel,
    postId: String,
) {
    // NONE means the dislike was switched off. That case skips tracking and calls dislikePost with
    // fromCacheOnly set to true, which only drops the stored reaction.
    val isOff = state == LikeDislikeButtonData.State.NONE
    if (!isOff) {
        LikeDislikeTrackingHelper.createLikableBuilder(
            post,
            competitionId,
            postId,
        )?.let { builder ->
            builder.variant = "dislike"
            val tracking = builder.build()
            CardClickTracker.trackCardClick(tracking)
        }
    }
    // Without selriTiaInfo the dislike is not sent, although tracking may already have fired.
    config.selriTiaInfo?.let { info ->
        config.repository.dislikePost(info.selriTiaId, postId, fromCacheOnly = isOff)
    }
}
