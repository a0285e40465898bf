/*
 * Confirm callback bound to one member; invoking it asks the fragment's league settings view model
 * to unsuspend that member.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.leaderboard

import com.bradara.calmetra.uclfantasy.business.domain.leagues.settings.MemberDetail

internal class UnsuspendMemberAction(
    private val fragment: LeagueSettingsFragment,
    private val member: MemberDetail
) : () -> Unit {
    override fun invoke() {
        fragment.leagueSettingsViewModel.unSuspendUser(member)
    }
}
