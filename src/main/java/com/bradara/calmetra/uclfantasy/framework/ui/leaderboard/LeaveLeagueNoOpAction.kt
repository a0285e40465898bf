/*
 * Callback for the leave-league flow that does nothing when invoked.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.leaderboard

internal object LeaveLeagueNoOpAction : () -> Unit {
    override fun invoke() {
        // Default empty implementation
    }
}
