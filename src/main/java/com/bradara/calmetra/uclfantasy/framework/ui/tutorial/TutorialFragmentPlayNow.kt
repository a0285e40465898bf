/*
 * Handles Play now for a logged-in user. It logs an analytics event, reads the saved team and the
 * saved create-team page from preferences, hides the tab bar, and then opens team building.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.tutorial

import com.bradara.calmetra.uclfantasy.business.domain.analytics.EventName
import com.bradara.calmetra.uclfantasy.business.ghcore.FantasyCalmeTra
import com.bradara.calmetra.uclfantasy.framework.ui.fantasyNavigate
import com.bradara.calmetra.uclfantasy.framework.ui.team.CreateTeamPageNameEnum
import com.bradara.calmetra.uclfantasy.framework.ui.team.eleven.Playing11Fragment
import com.bradara.calmetra.uclfantasy.framework.ui.team.squad.SquadSelectionFragment
import kotlinx.coroutines.flow.first

internal suspend fun TutorialFragment.playNowForLoggedInUser() {
    track.event(
        "Play now",
        EventName.PlayNowForLoggedInUserWithoutTeam,
        screenParams = currentScreenParams
    )
    val userTeamInfo = fantasyViewModel.preferenceManager.userTeamInfo.first()
    // The team counts as benched when any player's bench position differs from its original one. A
    // null team info or a null team gives false.
    val userBenched =
        userTeamInfo?.team?.find { it.benchPosition != it.originalBenchPosition } != null
    val isCreatePageNameEnum =
        preferenceManager.createTeamPageEnum.first() == CreateTeamPageNameEnum.PLAYING_II
    FantasyCalmeTra.showTabBar(false)
    // A complete squad of 15 that was already edited resumes on the playing eleven screen
    if ((userBenched || isCreatePageNameEnum) && userTeamInfo?.team?.size == 15) {
        // Opens squad selection first and then the playing eleven, in that order.
        fantasyNavigate(
            SquadSelectionFragment(),
            "SquadSelectionFragment"
        )
        fantasyNavigate(Playing11Fragment(), "Playing11Fragment")
    } else {
        // Any other case opens only squad selection. This includes a missing team, a team whose
        // size is not 15, and an unedited team.
        fantasyNavigate(SquadSelectionFragment(), "SquadSelectionFragment")
    }
}
