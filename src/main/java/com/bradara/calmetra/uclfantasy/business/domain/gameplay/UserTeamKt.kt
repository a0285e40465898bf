/*
 * Sums totPts over players with benchPosition 0 and isPlayerLive true; a null players list gives
 * 0.
 */
@file:JvmName("UserTeamKt")

package com.bradara.calmetra.uclfantasy.business.domain.gameplay

fun UserTeam.getTotalLivePoints(): Int {
    return players
        ?.filter { it.benchPosition == 0 && it.isPlayerLive }
        ?.sumOf { it.totPts }
        ?: 0
}
