package com.bradara.feature.common.api.competition.models

import com.bradara.feature.common.datamodels.general.CoachViewModel

/**
 * A team's squad: its main coach, when there is one, and its players.
 */
interface TeamSquadDataModel {
    val mainCoach: CoachViewModel?
    val squad: ArrayList<*>
}
