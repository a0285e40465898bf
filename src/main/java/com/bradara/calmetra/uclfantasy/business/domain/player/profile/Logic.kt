/*
 * Helpers for the player profile popup that find the player's team's fixture in the live matchday,
 * choose a singular or plural stats translation key, and detect last-season stats.
 */
package com.bradara.calmetra.uclfantasy.business.domain.player.profile

import com.bradara.calmetra.uclfantasy.business.domain.fixture.FixtureStates
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.GameDay

fun getLiveMatchIdForPlayerPopup(playerTeamId: String, gameDays: GameDay, fixtures: List<Fixture>): Int? {
    var mdId = 0
    // Stops at the first matchday that is live or in substitution; otherwise the last one seen is kept
    run {
        gameDays.mdDetails.forEach { mdDetail ->
            mdId = mdDetail.key.toInt()
            when {
                mdDetail.value.mds == FixtureStates.LIVE.value -> return@run
                mdDetail.value.mds == FixtureStates.SUBSTITUTION.value -> return@run
            }
        }
    }
    // If mdDetails is empty, mdId stays 0 and null is returned; otherwise the first fixture of
    // that matchday with the team at home or away gives the id.
    return when {
        mdId != 0 -> {
            fixtures.find { mId ->
                mId.mdId == mdId && (mId.htId.toString() == playerTeamId || mId.atId.toString() == playerTeamId)
            }?.mId
        }
        else -> {
            null
        }
    }
}
fun getStatsTransKey(count: Int?, key: String): String {
    // A count of 3 with key goals gives player_goals; a null, 0 or 1 count gives player_goals1.
    return if ((count ?: 0) > 1)"player_${key}"else "player_${key}1"
}
fun PlayerDetailStats.isLastSeasonStats(): Boolean {
    // Returns false only when both flags equal "1".
    return isFixtureUpdated != "1" || isTourActive != "1"
}
