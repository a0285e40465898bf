/*
 * Saves the players and team name the user picked, plus the create-team page they were on, into
 * preferences. It skips all of this when a logged-in user already has a team. The stored user is
 * read once from the preference flow on the IO dispatcher before deciding.
 */
package com.bradara.calmetra.uclfantasy.business.interactor

import com.bradara.calmetra.uclfantasy.business.data.PreferenceManager
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.UserTeamInfo
import com.bradara.calmetra.uclfantasy.business.domain.player.Player
import com.bradara.calmetra.uclfantasy.business.ghcore.FantasyCalmeTraAuthManager
import com.bradara.calmetra.uclfantasy.framework.ui.team.CreateTeamPageNameEnum

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.first

class CacheTeamInfoUseCase
@Inject
constructor(private val preferenceManager: PreferenceManager) {
    suspend operator fun invoke(
        players: List<Player>,
        teamName: String,
        createTeamPageNameEnum: CreateTeamPageNameEnum?
    ) {
        withContext(Dispatchers.IO) {
        val user = preferenceManager.user.first()
        // A null user makes both flags false, so the team is cached for anonymous users.
        val isUserLoggedIn = (user != null) && (FantasyCalmeTraAuthManager.isLoggedIn())
        val isTeamExists = (user != null) && (user.isTeamExists == 1)
        if (isUserLoggedIn && isTeamExists) return@withContext
            // cache the team user input unless a logged-in user already has a team
        preferenceManager.setUserTeamInfo(
            UserTeamInfo(
                players,
                teamName
            )
        )
            // A null page removes any stored page, so a stale page does not remain from an earlier
            // visit.
            createTeamPageNameEnum?.let {
                preferenceManager.setCreateTeamPageEnum(it)
            }?: kotlin.run {
                preferenceManager.removeCreateTeamPageEnum()
            }
        }
    }
}
