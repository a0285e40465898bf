package com.bradara.ucl.di

import android.content.Context
import com.bradara.android.core.rest.service.MatchService
import com.bradara.android.core.service.MatchPollingService
import com.bradara.euro2016.R
import com.bradara.feature.lineups.presentation.di.IMatchServiceResolver
import com.bradara.feature.lineups.presentation.viewModel.LineUpStatusObserver
import com.bradara.feature.match.ui.data.legacy.LineupStatusModel
import kotlinx.coroutines.flow.collectLatest

public class MatchServiceResolverModuleProvideTicketingLinkResolver1(
    public val matchService: MatchService,
    public val matchPollingService: MatchPollingService,
    public val context: Context,
) : IMatchServiceResolver {
    /**
     * Suspends for as long as the polling flow keeps emitting. collectLatest cancels unfinished
     * handling of an update when a newer one arrives. A null update, or one for another match, is
     * reported to the callback as null rather than skipped.
     */
    public override suspend fun subscribeToMatchUpdates(matchId: String, callback: LineUpStatusObserver) {
        matchPollingService.observeMatch(matchId).collectLatest { info ->
            // Only report the lineup status of the requested match.
            val model: LineupStatusModel? =
                if (info != null && info.match.id == matchId) info.toLineupStatusModel() else null
            callback.invoke(model)
        }
    }
    /**
     * Returns the localized display name from the app's resources.
     */
    override fun getAppName(): String {
        return context.getString(R.string.display_app_name)
    }
}
