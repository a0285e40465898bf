/*
 * Extension helpers that prepare a user's team players for display. injectLivePlayerScores marks
 * each player live or not and sets live points. It uses per-player totals from LivePlayerPoints,
 * and otherwise the team ids found in the live score lines. The other helpers rewrite a player's
 * status codes for demotion or late onboarding. Every changed player is a copy() that is then
 * passed through copyReqVariablesFromOriginalPlayer with the source player.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.home.myteam

import com.bradara.calmetra.uclfantasy.business.domain.gameplay.UserTeam
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.isPlayerLateOnBoarded
import com.bradara.calmetra.uclfantasy.business.domain.live.player_points.LivePlayerPoints
import com.bradara.calmetra.uclfantasy.business.domain.player.Player
import com.bradara.calmetra.uclfantasy.business.domain.player.PlayerStatusEnum
import com.bradara.calmetra.uclfantasy.business.domain.player.copyReqVariablesFromOriginalPlayer
import com.bradara.calmetra.uclfantasy.business.domain.player.toPlayerStatusEnum
import com.bradara.calmetra.uclfantasy.business.domain.teammanger.Mode

fun UserTeam.injectLivePlayerScores(livePlayerPoints: LivePlayerPoints?): UserTeam {
    val output = players?.map { player ->
        val livePlayerScore = livePlayerPoints?.totalPoints?.get(player.id)
        livePlayerScore?.let {
            player.copy(
                isPlayerLive = true
            ).copyReqVariablesFromOriginalPlayer(player).apply {
                // A captain (isCaptain == 1) scores double, so 6 live points become 12.
                livePoints = if (player.isCaptain == 1) it * 2 else it
            }
        }
            ?: if (checkWhetherPlayerTeamIsLive(player.tId.toInt(), livePlayerPoints)) {
                player.copy(
                    isPlayerLive = true
                ).copyReqVariablesFromOriginalPlayer(player).apply {
                    livePoints = 0
                }
            } else {
                player.copy(isPlayerLive = false).copyReqVariablesFromOriginalPlayer(player)
            }
    }

    // A team with null players comes back with an empty list, not null.
    return copy(players = output ?: listOf())
}

fun LivePlayerPoints?.getLiveTeamIds(): List<Int> {

    // This gathers every tId from every score's scoreLine into one flat list; a null receiver
    // yields an empty list.
    val allLiveGamesPrediction = this?.scores?.values?.map { it }

    val allLiveGamesPredictionIds = allLiveGamesPrediction?.map {
        it.scoreLine
    }?.flatten()?.map {
        it.tId
    }
    return allLiveGamesPredictionIds ?: listOf()
}

/**
 * The given id is compared against team ids, and the caller passes a player's tId.
 */
fun checkWhetherPlayerTeamIsLive(playerId: Int, livePlayerPoints: LivePlayerPoints?): Boolean {
    val liveTeamIds = livePlayerPoints.getLiveTeamIds()
    return liveTeamIds.contains(playerId)
}

fun Player.setLineupStatus(demoted: Boolean, latestPStatus: String? = null): Player {
    // Only a demotion where either status is bench or starting XI takes latestPStatus; in all
    // other cases the current pStatus is kept.
    val demotePlayerStatus = if (demoted &&
        (pStatus.isLineupStatus() || latestPStatus?.isLineupStatus() == true)
    ) latestPStatus.orEmpty() else pStatus

    // isLateOnBoarded is always cleared here, whatever the status.
    return copy(
        pStatus = demotePlayerStatus,
        isLateOnBoarded = false,
        playerStatus = demotePlayerStatus.toPlayerStatusEnum()
    ).copyReqVariablesFromOriginalPlayer(this)
}

fun Player.setLateOnBoardStatus(
    mode: Mode
): Player {
    // When late onboarding applies, both pStatus and playerStatus switch to ALREADY_PLAYER;
    // otherwise they stay as they are.
    val isLateOnBoarded = isPlayerLateOnBoarded(this, mode)

    return copy(
        pStatus = if (isLateOnBoarded) PlayerStatusEnum.ALREADY_PLAYER.statusCode else pStatus,
        isLateOnBoarded = isLateOnBoarded,
        playerStatus = if (isLateOnBoarded) PlayerStatusEnum.ALREADY_PLAYER else playerStatus
    ).copyReqVariablesFromOriginalPlayer(this)
}

/**
 * Only the bench and starting XI codes count as lineup statuses.
 */
fun String.isLineupStatus() =
    this == PlayerStatusEnum.BENCH.statusCode || this == PlayerStatusEnum.STARTING_XI.statusCode
