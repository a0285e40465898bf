/*
 * Supplies the fixed warning message text for leaving a league.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.leaderboard

internal object LeaveLeagueMessage : () -> String {
    override fun invoke() = "Your team will be taken out of this league"
}
