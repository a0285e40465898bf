/*
 * Supplies the fixed warning message text for deleting a league.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.leaderboard

internal object DeleteLeagueMessage : () -> String {
    override fun invoke() = "This league will be deleted forever."
}
