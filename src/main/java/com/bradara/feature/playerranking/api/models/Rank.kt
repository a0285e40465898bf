package com.bradara.feature.playerranking.api.models

import com.squareup.moshi.JsonClass

/**
 * Class which holds the Rank.
 */
@JsonClass(generateAdapter = true)
public data class Rank(
    val badges: List<Badges>,
    val filteredRank: Int?,
    val overallRank: Int?,
    val rankChange: Int?,
    val totalPoints: Double?,
    val reasonOfRank: ReasonOfRank?
)
