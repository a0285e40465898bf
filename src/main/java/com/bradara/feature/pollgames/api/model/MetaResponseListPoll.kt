/*
 * Pairs a Poll list with paging metadata, each with an empty default.
 */
package com.bradara.feature.pollgames.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MetaResponseListPoll(
    val data: List<Poll> = listOf(),
    val meta: MetaCollection = MetaCollection()
)
