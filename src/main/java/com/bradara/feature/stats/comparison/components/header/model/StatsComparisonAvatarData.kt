/*
 * Models what a comparison header avatar shows (a team logo, player picture or text) as a
 * serializable sealed hierarchy.
 */
package com.bradara.feature.stats.comparison.components.header.model

import kotlinx.serialization.Serializable

@Serializable
sealed class StatsComparisonAvatarData {

    /**
     * URL fields default to null, so decoding accepts input where they are absent.
     */
    @Serializable
    data class Team(val isNational: Boolean, val teamLogoUrl: String? = null) :
        StatsComparisonAvatarData()

    @Serializable
    data class Player(val playerAvatarUrl: String? = null) : StatsComparisonAvatarData()

    @Serializable
    data class Text(val text: String): StatsComparisonAvatarData()
}
