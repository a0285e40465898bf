/*
 * Carries one player's fields as an immutable value type, with equality, hashCode, copy and
 * destructuring generated by the data class over every constructor field.
 */
package com.bradara.calmetra.weurofantasy.business.interactor.feature_card

import com.bradara.calmetra.uclfantasy.business.domain.player.PlayerQStatusEnum
import com.bradara.calmetra.uclfantasy.business.domain.player.PlayerStatusEnum

/**
 * `livePlayerPoint` is the only field with a default (0), so callers may omit it; `displayName`
 * and the two upcoming-match fields are the only ones allowed to be null.
 */
data class FCPlayer(
    val id: String,
    val teamId: String,
    val skill: Int,
    val displayName: String?,
    val isTeamPlayed: Int,
    val points: Int,
    val benchPosition: Int,
    val isCaptain: Int,
    val playerImageUrl: String,
    val jerseyUrl: String,
    val playerStatus: PlayerStatusEnum,
    val livePlayerPoint: Int = 0,
    val bestValue: Double,
    val isRedCard: Int,
    val autoSubsFlag: Int,
    val price: Double,
    val totPts: Int,
    val minsPlayed: Int,
    val upcomingMatchTeamCode: String?,
    val upcomingMatchAwayHomeInfo: String?,
    val qStatus: PlayerQStatusEnum,
)
