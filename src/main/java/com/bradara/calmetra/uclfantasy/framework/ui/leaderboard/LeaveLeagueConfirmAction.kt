/*
 * Confirm callback that calls leaveLeague on the fragment's league settings view model.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.leaderboard

internal class LeaveLeagueConfirmAction(
    private val fragment: LeagueSettingsFragment
) : () -> Unit {
    override fun invoke() {
        fragment.leagueSettingsViewModel.leaveLeague()
    }
}
