/*
 * Supplies the fixed confirm label text for deleting a league.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.leaderboard

internal object DeleteLeagueConfirmLabel : () -> String {
    override fun invoke() = "Yes, confirm"
}
