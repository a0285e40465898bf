/*
 * Identifies which filtered player ranking a custom card shows. Each variant carries the season
 * year and competition code plus one filter: a country code, a field position, a country with its
 * name, or a team with its display name.
 */
package com.bradara.feature.playerranking.ui.custom

import android.os.Parcelable
import com.bradara.feature.common.datamodels.player.PlayerFieldPosition
import kotlinx.parcelize.Parcelize

sealed class CustomPlayerRankingType : Parcelable {
    @Parcelize
    data class League(
        val seasonYear: String,
        val competitionCode: String,
        val countryCode: String,
    ) : CustomPlayerRankingType()

    @Parcelize
    data class FieldPosition(
        val seasonYear: String,
        val competitionCode: String,
        val fieldPosition: PlayerFieldPosition,
    ) : CustomPlayerRankingType()

    @Parcelize
    data class Country(
        val seasonYear: String,
        val competitionCode: String,
        val countryCode: String,
        val countryName: String,
    ) : CustomPlayerRankingType()

    @Parcelize
    data class Team(
        val seasonYear: String,
        val competitionCode: String,
        val teamId: String,
        val teamDisplayName: String,
    ) : CustomPlayerRankingType()
}
