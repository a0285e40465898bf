/*
 * Models three mutually exclusive match-status cases for the player popup, so a when expression
 * can handle them exhaustively.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.profile.sheet

import com.bradara.calmetra.uclfantasy.framework.ui.profile.MatchCancelState

sealed class PlayerPopupMatchStatus {
    data object NoMatchStatus : PlayerPopupMatchStatus()

    data class MatchMinutes(
        val minuteText: String
    ) : PlayerPopupMatchStatus()

    data class MatchCancelledStatus(
        val matchCancelState: MatchCancelState
    ) : PlayerPopupMatchStatus()
}
