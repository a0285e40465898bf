/*
 * Callback for the delete-league flow that does nothing when invoked.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.leaderboard

internal object DeleteLeagueNoOpAction : () -> Unit {
    override fun invoke() {
        // Default empty implementation
    }
}
