/*
 * Holds a required teamId and competitionCode pair, read from JSON by Moshi.
 */
package com.bradara.feature.common.datamodels.general

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InvitedIn(
    val teamId: String,
    val competitionCode: String,
)
