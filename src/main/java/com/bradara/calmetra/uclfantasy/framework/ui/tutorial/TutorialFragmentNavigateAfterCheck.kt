/*
 * Chooses which team-building screens to open after the tutorial. Squad selection always opens;
 * the playing eleven is pushed on top of it only when the saved team has exactly 15 players and
 * either a bench position was moved or the saved page is PLAYING_II.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.tutorial

import com.bradara.calmetra.uclfantasy.framework.ui.fantasyNavigate
import com.bradara.calmetra.uclfantasy.framework.ui.team.CreateTeamPageNameEnum
import com.bradara.calmetra.uclfantasy.framework.ui.team.eleven.Playing11Fragment
import com.bradara.calmetra.uclfantasy.framework.ui.team.squad.SquadSelectionFragment
import kotlinx.coroutines.flow.first

internal suspend fun TutorialFragment.navigateAfterCheck() {
    val userTeamInfoModel = fantasyViewModel.preferenceManager.userTeamInfo.first()
    val userTeamInfoModel2 = fantasyViewModel.preferenceManager.userTeamInfo.first()
    // A null model or team yields false, so only a stored team with a player moved from its
    // original bench slot counts as changed.
    val isBenchPositionChanged = userTeamInfoModel2?.team?.any { it.benchPosition != it.originalBenchPosition } ?: false
    val ctpne = preferenceManager.createTeamPageEnum.first()

    if (isBenchPositionChanged || ctpne == CreateTeamPageNameEnum.PLAYING_II) {
        if (userTeamInfoModel?.team?.size == 15) { //make sure we have 15
            fantasyNavigate(SquadSelectionFragment(), "SquadSelectionFragment")
            fantasyNavigate(Playing11Fragment(), "Playing11Fragment")
        } else {
            fantasyNavigate(SquadSelectionFragment(), "SquadSelectionFragment")
        }
    } else {
        fantasyNavigate(SquadSelectionFragment(), "SquadSelectionFragment")
    }
}
