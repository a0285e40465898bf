/*
 * Moshi model holding two required dates, reactionsStartDate and reactionsEndDate.
 */
package com.bradara.features.eidos.api.models.selritia

import com.squareup.moshi.JsonClass

import java.util.Date

@JsonClass(generateAdapter = true)
data class LikeDislikeNode(
    val reactionsStartDate: Date,
    val reactionsEndDate: Date
)
