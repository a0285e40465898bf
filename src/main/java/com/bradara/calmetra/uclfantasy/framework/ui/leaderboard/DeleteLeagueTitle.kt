/*
 * Supplies the fixed title text for the delete-league confirmation.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.leaderboard

internal object DeleteLeagueTitle : () -> String {
    override fun invoke() = "Delete league?"
}
