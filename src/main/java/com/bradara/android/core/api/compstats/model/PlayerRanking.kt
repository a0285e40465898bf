/*
 * Pairs a ranking name with the player statistics listed under it. Both fields must be present in
 * JSON.
 */
package com.bradara.android.core.api.compstats.model

import com.squareup.moshi.JsonClass
import com.bradara.feature.stats.common.models.PlayerStatistic

@JsonClass(generateAdapter = true)
data class PlayerRanking(
    val name: String,
    val rankings: List<PlayerStatistic>
)
