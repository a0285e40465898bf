/*
 * Holds the five string fields of a poll vote request, all required and non-null.
 */
package com.bradara.features.eidos.api.models.poll.vote

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PollVoteBody(
    val siteName: String,
    val pollId: String,
    val answerId: String,
    val nodeId: String,
    val client: String,
)
