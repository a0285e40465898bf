/*
 * Adapts the view model's team selection as a function value: calling it with a team and
 * sub-screen forwards both to onTeamSelected.
 */
package com.bradara.feature.landeLia

import com.bradara.feature.common.datamodels.general.PreferencesTeam
import com.bradara.feature.landeLia.navigation.LandeLiaSubScreen

class LandeLiaTeamClickReference(private val viewModel: LandeLiaViewModel) :
    (PreferencesTeam, LandeLiaSubScreen) -> Unit {
    override operator fun invoke(team: PreferencesTeam, screen: LandeLiaSubScreen) {
        viewModel.onTeamSelected(team, screen)
    }
}
