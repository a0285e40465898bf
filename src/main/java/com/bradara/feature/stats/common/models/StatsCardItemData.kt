/*
 * Defines the rows of a ranked stats card, each either a team or a player, and each parcelable so
 * it can be stored or passed as a whole.
 */
package com.bradara.feature.stats.common.models

import android.os.Parcelable
import com.bradara.feature.common.datamodels.clublogo.ClubLogoData
import kotlinx.parcelize.Parcelize

/**
 * Each subclass overrides name, rankValue and points and passes them to this constructor, so code
 * holding the base type can show a row's rank and points without checking its kind.
 */
sealed class StatsCardItemData(
    open val name: String,
    open val rankValue: String,
    open val points: String
) : Parcelable {
    @Parcelize
    data class Team(
        override val name: String,
        override val rankValue: String,
        val clubId: String,
        override val points: String,
        val avatar: ClubLogoData
    ) : StatsCardItemData(name, rankValue, points), Parcelable

    @Parcelize
    data class Player(
        override val name: String,
        override val rankValue: String,
        override val points: String,
        val avatar: String,
        val teamLogo: ClubLogoData,
        val playerId: String,
        val teamName: String,
        val position: String
    ) : StatsCardItemData(name, rankValue, points), Parcelable
}
