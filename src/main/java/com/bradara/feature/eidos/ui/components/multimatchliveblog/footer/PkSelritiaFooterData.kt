/*
 * Pairs an already formatted display time string with like/dislike button data that may be null.
 */
package com.bradara.feature.eidos.ui.components.multimatchliveblog.footer

import com.bradara.feature.common.components.likeDislike.LikeDislikeButtonData

data class PkSelritiaFooterData(
    val displayTime: String,
    val likeDislikeData: LikeDislikeButtonData?,
)
