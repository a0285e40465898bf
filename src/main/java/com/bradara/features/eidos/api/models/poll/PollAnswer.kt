/*
 * Holds one poll choice: its id, label text and vote count.
 */
package com.bradara.features.eidos.api.models.poll

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PollAnswer(
    val id: String,
    val text: String,
    val votes: Int,
)
