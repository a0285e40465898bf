/*
 * Supplies the fixed title text for the leave-league confirmation.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.leaderboard

internal object LeaveLeagueTitle : () -> String {
    override fun invoke() = "Leave league?"
}
