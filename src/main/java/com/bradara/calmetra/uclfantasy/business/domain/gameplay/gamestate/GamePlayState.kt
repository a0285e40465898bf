package com.bradara.calmetra.uclfantasy.business.domain.gameplay.gamestate

import java.io.Serializable

/**
 * Where the live match day stands: any match live, any match of the shown fixture live, whether
 * the last game day of the fixture is the live one, and whether every score is final and the points
 * are being worked out.
 */
data class GamePlayState(
    var isLive: Boolean = false,
    var fixtureLive: Boolean = false,
    var lastGDLive: Boolean = true,
    var isPointCalculationInProgress: Boolean = false
) : Serializable

/**
 * A match's state in the live scores feed (`status`): not started, live, or finished.
 */
enum class LiveScoringStateEnum(val id: Int) {
    PRE(0),
    LIVE(1),
    POST(2)
}
