/*
 * Supplies the fixed confirm label text for leaving a league.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.leaderboard

internal object LeaveLeagueConfirmLabel : () -> String {
    override fun invoke() = "Yes, leave"
}
