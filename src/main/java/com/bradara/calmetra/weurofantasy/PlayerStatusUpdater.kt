/*
 * Derives a display copy of a Player: team-played or inactive players become late-to-board
 * ALREADY_PLAYER, lineup statuses are kept or cleared by live state, and others only get the
 * late-board flag reset, each copy passing through copyReqVariablesFromOriginalPlayer.
 */
package com.bradara.calmetra.weurofantasy

import com.bradara.calmetra.uclfantasy.business.domain.gameplay.GameDay
import com.bradara.calmetra.uclfantasy.business.domain.live.player_points.LivePlayerPoints
import com.bradara.calmetra.uclfantasy.business.domain.player.Player
import com.bradara.calmetra.uclfantasy.business.domain.player.PlayerStatusEnum
import com.bradara.calmetra.uclfantasy.business.domain.player.copyReqVariablesFromOriginalPlayer
import com.bradara.calmetra.uclfantasy.business.domain.player.toPlayerStatusEnum
import com.bradara.calmetra.uclfantasy.framework.ui.home.myteam.checkWhetherPlayerTeamIsLive
import com.bradara.calmetra.uclfantasy.framework.ui.home.myteam.isLineupStatus

fun Player.setLateOnBoardOrLineupStatusForPlayer(
    currentGdId: Int? = null,
    day: GameDay?,
    checkLive: Boolean,
    points: LivePlayerPoints?,
    onlyActive: Boolean = false
): Player {
    val commonBlankPlayer = this.copy(
        pStatus = "",
        isLateToBoardPlayer = false,
        playerStatus = PlayerStatusEnum.UNKNOWN
    ).copyReqVariablesFromOriginalPlayer(this)

    val commonAlreadyPlayer = this.copy(
        isLateToBoardPlayer = true,
        pStatus = PlayerStatusEnum.ALREADY_PLAYER.statusCode,
        playerStatus = PlayerStatusEnum.ALREADY_PLAYER
    ).copyReqVariablesFromOriginalPlayer(this)

    // Keeps the player's own lineup status
    val commonInActivePlayer = this.copy(
        isLateToBoardPlayer = false,
        pStatus = this.pStatus,
        playerStatus = toPlayerStatusEnum(this.pStatus)
    ).copyReqVariablesFromOriginalPlayer(this)

    // Without a day, teamPlayed == 1 decides. With a day and onlyActive, only isActive == 0
    // counts. Otherwise teamPlayed == 1 or isActive == 0 must hold and ftGdid must exceed
    // currentGdId: 4 > 3 qualifies, a null ftGdid counts as -1, and a null currentGdId never
    // qualifies.
    return if (
        (day == null && this.teamPlayed == 1) ||
        (day != null && if (onlyActive) this.isActive == 0 else (this.teamPlayed == 1 || this.isActive == 0) && (currentGdId != null && (day.ftGdid
                ?: -1) > currentGdId))
    ) {
        commonAlreadyPlayer
    } else if (isLineupStatus(this.pStatus)) {
        // The status is kept only when checkLive is set and the day is missing or the player or
        // their team is not live; otherwise it is cleared to UNKNOWN. A non-numeric team id is
        // checked as -1.
        if (checkLive && !(day != null && this.isPlayerLive && checkWhetherPlayerTeamIsLive(this.tId.toIntOrNull() ?: -1, points))) {
            commonInActivePlayer
        } else {
            commonBlankPlayer
        }
    } else {
        this.copy(
            isLateToBoardPlayer = false
        ).copyReqVariablesFromOriginalPlayer(this)
    }
}
