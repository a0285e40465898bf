package com.bradara.feature.lineups.presentation.di

import com.bradara.feature.common.datamodels.lineup.LineupDataModel
import com.bradara.feature.lineups.data.LineupUIConfig
import com.bradara.feature.match.ui.data.legacy.LineupStatusModel

/**
 * The lineups screen's view of the app's match data: the lineup status of a polled match, the
 * lineup itself and the app's name.
 */
interface IMatchServiceResolver {

    /** Reports the lineup status of each update of the match (null when it has none); suspends while the updates run. */
    suspend fun subscribeToMatchUpdates(matchId: String, observer: (LineupStatusModel?) -> Unit)

    /** The match's lineup, or null when its status has none or it could not be had. */
    suspend fun buildMatchLineupModel(
        matchId: String,
        competitionId: String?,
        status: LineupStatusModel?,
        config: LineupUIConfig,
        seasonYear: String?,
        phase: String?
    ): LineupDataModel?

    fun getAppName(): String
}
