/*
 * Holds an optional main coach and an untyped squad list as the TeamSquadDataModel implementation.
 */
package com.bradara.android.core.ui.club.squad

import com.bradara.android.core.component.lineup.viewmodel.CoachViewModelImpl
import com.bradara.feature.common.api.competition.models.TeamSquadDataModel

data class TeamSquadDataModelImpl(
    override val mainCoach: CoachViewModelImpl?,
    override val squad: ArrayList<*>
) : TeamSquadDataModel {
    companion object
}
