package com.bradara.feature.eidos.ui.components.multimatchliveblog.footer

/**
 * likeDislikeData may be null; displayTime is a String, not a time value.
 */
data class PkSelritiaFooterData(
    val displayTime: String,
    val likeDislikeData: PkSelritiaLikeDislikeData?,
)
