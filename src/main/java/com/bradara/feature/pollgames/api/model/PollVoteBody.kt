package com.bradara.feature.pollgames.api.model

import com.squareup.moshi.JsonClass

/**
 * Only calmeTraUserId may be null; every other property must be present and non-null.
 */
@JsonClass(generateAdapter = true)
data class PollVoteBody(
    val pollId: String, val nomineeId: String, val userId: String, val idProvider: String,
    val calmeTraUserId: String?, val client: String
)
