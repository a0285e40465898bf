package com.bradara.ucl.di

import android.content.Context
import com.bradara.android.core.rest.service.MatchService
import com.bradara.android.core.service.MatchPollingService
import com.bradara.euro2016.R
import com.bradara.feature.lineups.presentation.di.IMatchServiceResolver
import com.bradara.feature.common.datamodels.lineup.LineupDataModel
import com.bradara.feature.lineups.data.LineupUIConfig
import com.bradara.feature.match.ui.data.legacy.LineupStatusModel
import kotlinx.coroutines.flow.collectLatest

public class MatchServiceResolverModuleProvideTicketingLinkResolver1(
    public val matchService: MatchService,
    public val matchPollingService: MatchPollingService,
    public val context: Context,
) : IMatchServiceResolver {
    /**
     * Suspends for as long as the polling flow keeps emitting. collectLatest cancels unfinished
     * handling of an update when a newer one arrives. An update for another match is reported to
     * the callback as null rather than skipped.
     */
    public override suspend fun subscribeToMatchUpdates(matchId: String, observer: (LineupStatusModel?) -> Unit) {
        matchPollingService.observeMatch(matchId).collectLatest { match ->
            // Only report the lineup status of the requested match.
            observer(if (match.id == matchId) match.lineupStatus else null)
        }
    }

    /** The lineup through the match service (events as the config asks, then the lineup if its status has one). */
    override suspend fun buildMatchLineupModel(
        matchId: String,
        competitionId: String?,
        status: LineupStatusModel?,
        config: LineupUIConfig,
        seasonYear: String?,
        phase: String?
    ): LineupDataModel? = matchService.loadMatchLineup(matchId, competitionId, status, config, seasonYear, phase)

    /**
     * Returns the localized display name from the app's resources.
     */
    override fun getAppName(): String {
        return context.getString(R.string.display_app_name)
    }
}
