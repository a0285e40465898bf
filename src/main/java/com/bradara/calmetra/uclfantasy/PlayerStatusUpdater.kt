/*
 * Works out the status a player shows for the coming gameday. A player whose team has already
 * played is marked ALREADY_PLAYER and live. Otherwise a lineup status is kept only while the now
 * flow is enabled and the player's team is not yet live; if not, it is cleared to UNKNOWN. Every
 * branch returns a copy of the receiver passed through copyReqVariablesFromOriginalPlayer with the
 * receiver as orgPlayer, so fields that copy does not set are taken from the original player.
 */
package com.bradara.calmetra.uclfantasy

import com.bradara.calmetra.uclfantasy.business.domain.gameplay.GameDay
import com.bradara.calmetra.uclfantasy.business.domain.live.player_points.LivePlayerPoints
import com.bradara.calmetra.uclfantasy.business.domain.player.Player
import com.bradara.calmetra.uclfantasy.business.domain.player.PlayerStatusEnum
import com.bradara.calmetra.uclfantasy.business.domain.player.copyReqVariablesFromOriginalPlayer
import com.bradara.calmetra.uclfantasy.business.domain.player.toPlayerStatusEnum
import com.bradara.calmetra.uclfantasy.framework.ui.home.myteam.checkWhetherPlayerTeamIsLive
import com.bradara.calmetra.uclfantasy.framework.ui.home.myteam.isLineupStatus

fun Player.setLateOnBoardOrLineupStatusForPlayer(lastGameDayId: Int? = null , nextGameDay : GameDay?, isNowFlowEnabled: Boolean, livePlayerPointsResponse: LivePlayerPoints?, isGamedayLiveEnded: Boolean = false) : Player {
    val isFixturesNotAvailable = nextGameDay == null
    val isFixturesAvailable = nextGameDay != null
    // The -1 fallback is only read in branches where nextGameDay is non-null.
    val nextGameDayFtId = nextGameDay?.ftGdid ?: -1

    // Playing
    if ((isFixturesNotAvailable && teamPlayed == 1) || (isFixturesAvailable && (if (isGamedayLiveEnded) isActive == 0 else (teamPlayed == 1 || isActive == 0) && lastGameDayId != null && nextGameDayFtId > lastGameDayId))) {
        // With no next gameday, teamPlayed == 1 is enough. With one, after the gameday's live
        // phase only isActive == 0 counts; before that, teamPlayed == 1 or isActive == 0 must hold
        // together with a non-null lastGameDayId below the next fixture gameday. Example:
        // lastGameDayId 5, ftGdid 6 and teamPlayed 1 gives ALREADY_PLAYER; ftGdid 5 does not.
        return copy(
            pStatus = PlayerStatusEnum.ALREADY_PLAYER.statusCode,
            playerStatus = PlayerStatusEnum.ALREADY_PLAYER,
            isPlayerLive = true
        ).copyReqVariablesFromOriginalPlayer(
            orgPlayer = this
        )
    }

    //Lineup
    return if(pStatus.isLineupStatus()) {
            // Stays false when the now flow is disabled, so the lineup status is then always
            // cleared.
            var isLineup = false
            if(isNowFlowEnabled) {
                // The lineup status is dropped once the player's team is live
                isLineup = !(isFixturesAvailable && isPlayerLive && checkWhetherPlayerTeamIsLive(tId.toIntOrNull() ?: -1, livePlayerPointsResponse))
            }
            // A non-numeric team id becomes -1 before the live check.
            if(isLineup) {
                copy(
                    pStatus = pStatus,
                    playerStatus = toPlayerStatusEnum(pStatus),
                    isPlayerLive = false,
                ).copyReqVariablesFromOriginalPlayer(
                    orgPlayer = this
                )
            } else {
                // Drops the lineup code entirely: an empty pStatus paired with UNKNOWN.
                copy(
                    pStatus = "",
                    playerStatus = PlayerStatusEnum.UNKNOWN,
                    isPlayerLive = false,
                ).copyReqVariablesFromOriginalPlayer(
                    orgPlayer = this
                )
            }
    } else{
        // Statuses that are not lineup statuses keep their pStatus; only the live flag is reset.
        copy(
            isPlayerLive = false
        ).copyReqVariablesFromOriginalPlayer(
            orgPlayer = this
        )
    }
}
