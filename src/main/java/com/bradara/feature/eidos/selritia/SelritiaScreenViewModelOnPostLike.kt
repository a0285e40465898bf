package com.bradara.feature.eidos.selritia

import com.bradara.feature.common.components.likeDislike.LikeDislikeButtonData
import com.bradara.feature.core.tracking.card.CardClickTracker
import com.bradara.feature.eidos.tracking.LikeDislikeTrackingHelper
import com.bradara.feature.eidos.ui.selritia.SelritiaPostUiModel

internal suspend fun SelritiaScreenViewModel.onPostLike(
    state: LikeDislikeButtonData.State,
    post: SelritiaPostUiModel,
    postId: String,
) {
    // NONE means the like was switched off. Then tracking is skipped and likePost is called with
    // fromCacheOnly set to true, which only drops the stored reaction.
    val isOff = state == LikeDislikeButtonData.State.NONE
    if (!isOff) {
        LikeDislikeTrackingHelper.createLikableBuilder(
            post,
            competitionId,
            postId,
        )?.let { builder ->
            builder.variant = "like"
            val tracking = builder.build()
            CardClickTracker.trackCardClick(tracking)
        }
    }
    // Without selriTiaInfo the like is not sent, even if tracking fired.
    config.selriTiaInfo?.let { info ->
        config.repository.likePost(info.selriTiaId, postId, fromCacheOnly = isOff)
    }
}
