/*
 * Holds fixture game-day, lineup and game-state data, defaulting to -1, false and null.
 */
package com.bradara.calmetra.uclfantasy.business

import com.bradara.calmetra.uclfantasy.business.domain.gameplay.gamestate.GamePlayState

data class FixtureInfo(
    val fixtureFirstGDId:Int = -1,
    val isLineupAnnounced: Boolean = false,
    val gamePlayState: GamePlayState? = null
)
