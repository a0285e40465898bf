/*
 * Holds one poll's identity, question, answer list and total vote count.
 */
package com.bradara.features.eidos.api.models.poll

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PollDetail(
    val pollId: String,
    val nodeId: String,
    val question: String,
    val answers: List<PollAnswer>,
    val totalVotes: Int,
)
