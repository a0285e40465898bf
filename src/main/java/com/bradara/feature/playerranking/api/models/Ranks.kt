package com.bradara.feature.playerranking.api.models

import com.squareup.moshi.JsonClass

/**
 * Class which holds the date & Rank.
 */
@JsonClass(generateAdapter = true)
public data class Ranks(
    val date: String,
    val rank: Rank
)
