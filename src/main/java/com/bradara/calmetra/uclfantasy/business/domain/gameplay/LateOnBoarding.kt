package com.bradara.calmetra.uclfantasy.business.domain.gameplay

import com.bradara.calmetra.uclfantasy.business.domain.player.Player
import com.bradara.calmetra.uclfantasy.business.domain.teammanger.Mode
import com.bradara.calmetra.uclfantasy.business.domain.teammanger.isCreate
import com.bradara.calmetra.uclfantasy.business.domain.teammanger.isTransferMode

/**
 * A player picked now whose club has already played in the match day ("They've already played in
 * Matchday N – any points they scored previously won't go towards your tally"): only while a team
 * is built or transfers are made, and, when both game day ids are known, once the current game
 * day is past the match day's first.
 */
fun isPlayerLateOnBoarded(
    player: Player,
    mode: Mode,
    firstMatchGameDayId: Int? = null,
    currentGameDayId: Int? = null,
): Boolean = (isCreate(mode) || isTransferMode(mode)) && player.teamPlayed == 1 &&
    (firstMatchGameDayId == null || currentGameDayId == null || currentGameDayId > firstMatchGameDayId)
