/*
 * Holds one leaderboard entry's team, user, matchday and league-rank fields as an immutable
 * Parcelable value, so Android can write it into a Parcel.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.otheruserteam

import android.os.Parcelable
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.gamercard.TrendEnum
import kotlinx.parcelize.Parcelize

/**
 * The Parcel code is generated from the constructor properties, and only leagueMovement may be
 * omitted, in which case it defaults to null.
 */
@Parcelize
data class OtherUserLeaderboardItemBundle(
    val guid: String,
    val teamName: String,
    val userName: String,
    val mdId: Int?,
    val isPhase: Boolean,
    val leagueRankMdId: Int,
    val leagueRank: String,
    val leagueTrend: TrendEnum?,
    val isOtherUserTeamAvailable: Boolean,
    val leagueMovement: String? = null,
) : Parcelable
