/*
 * Shows a match's statistics in a list styled with a competition theme. onCreate reads the
 * fragment arguments, picks the theme and builds the adapter. onResume keeps the match field up to
 * date from polling. onViewCreated attaches the adapter and sets up an updater that checks that
 * field and whose pending task calls loadData. loadData streams statistics into the adapter and
 * switches between the empty and content states.
 */
package com.bradara.android.core.ui.matchdetail.statistics

import android.os.Bundle
import android.view.View
import androidx.compose.ui.graphics.toArgb
import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.bradara.android.core.helper.BaseUpdater
import com.bradara.android.core.helper.MatchWrapper
import com.bradara.android.core.rest.settings.SettingsHelperV2
import com.bradara.android.core.service.MatchPollingService
import com.bradara.android.core.service.StatisticsService
import com.bradara.android.core.ui.matchdetail.statistics.adapters.MatchStatisticsAdapter
import com.bradara.android.core.ui.matchdetail.statistics.adapters.StatsCollapsibleCardAdapterDelegate
import com.bradara.android.core.ui.matchdetail.statistics.adapters.StatsFallbackAdapterDelegate
import com.bradara.feature.core.hilt.CompetitionTheme
import com.bradara.feature.core.navigation.MatchStatisticsFragmentArgs
import com.bradara.feature.core.panenka.compose.ThemeCompetitionPhase
import com.bradara.feature.match.ui.data.legacy.MatchStatusModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint(BaseFragmentV2::class)
@FragmentWithArgs
class MatchStatisticsFragment : Hilt_MatchStatisticsFragment() {

    @Arg
    lateinit var args: MatchStatisticsFragmentArgs

    private var match: MatchWrapper? = null

    @Inject
    lateinit var competitionThemeFactory: CompetitionTheme.Factory

    @Inject
    lateinit var settingsHelper: SettingsHelperV2

    @Inject
    lateinit var matchPollingService: MatchPollingService

    @Inject
    lateinit var statisticsService: StatisticsService

    private lateinit var newAdapter: MatchStatisticsAdapter

    private lateinit var competitionTheme: CompetitionTheme

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The arguments must be injected before anything below reads args; reading the lateinit
        // field earlier would throw.
        MatchStatisticsFragmentBuilder.injectArguments(this)

        val competition = settingsHelper.getInvitedInCompetition(
            args.homeTeamId,
            args.awayTeamId,
            args.competitionId,
        )

        // A competition found by the invited lookup takes priority for theming; when the lookup
        // returns null, the theme falls back to args.competitionId.
        val overridenCompetitionId = competition?.competitionId ?: args.competitionId
        competitionTheme = competitionThemeFactory.create(
            themeContextCompetitionId = overridenCompetitionId,
            phase = ThemeCompetitionPhase.fromName(args.phaseName),
        )

        newAdapter = MatchStatisticsAdapter().apply {
            delegatesManager.addDelegate(StatsCollapsibleCardAdapterDelegate(theme = competitionTheme.theme))
            // The fallback delegate renders any item that the collapsible card delegate does not
            // handle.
            delegatesManager.setFallbackDelegate(StatsFallbackAdapterDelegate())
        }

        retainState = false
    }

    override fun onResume() {
        super.onResume()
        coroutineScopeProvider.get().launch {
            // collectLatest replaces work on an older emission once a newer one arrives, so match
            // always holds the latest accepted update.
            matchPollingService.observeMatch(args.matchId).collectLatest {
                // Only keep updates that belong to the match shown here
                if (isAdded && it != null && it.matchData.id == args.matchId) {
                    match = it
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.view?.setBackgroundColor(competitionTheme.theme.colors.elevation.background.toArgb())

        // Null items means nothing has been loaded into the adapter yet. Loading is shown only
        // then, so a recreated view whose adapter already holds statistics shows them instead of a
        // spinner.
        if (newAdapter.items == null) {
            showLoading()
        }

        recyclerView?.adapter = newAdapter

        updater = object : BaseUpdater() {
            public override fun isUpdateAllowed(): Boolean {
                // Before the first polled update arrives, the match state is unknown, so updates
                // are allowed.
                val matchLive = match ?: return true
                // Updates stop once the match is finished, abandoned, postponed, canceled or has
                // an unknown status. For example, a match that is in progress and not postponed
                // passes the check.
                return !(
                    matchLive.isFinished || match!!.status === MatchStatusModel.ABANDONED ||
                        matchLive.isPostponed ||
                        match!!.status === MatchStatusModel.CANCELED ||
                        match!!.status === MatchStatusModel.UNKNOWN
                    )
            }
        }.apply {
            pendingTask = Runnable { loadData() }
        }
    }

    override fun loadData() {
        // The flag is set even when there is no context and nothing is launched.
        isDataRequested = true
        if (context != null) {
            coroutineScopeProvider.get().launch {
                statisticsService.loadMatchStatistics(
                    matchId = args.matchId,
                    homeTeamId = args.homeTeamId,
                    awayTeamId = args.awayTeamId,
                ).collectLatest { stats ->
                    if (isAdded) {
                        // The adapter and state views are changed on the main thread. The isAdded
                        // check runs before the switch, while the fragment is still attached.
                        withContext(Dispatchers.Main) {
                            newAdapter.items = stats
                            // An empty statistics list shows the empty state. The adapter still
                            // receives that empty list, so items is no longer null.
                            if (stats.isEmpty()) {
                                showEmptyState()
                            } else {
                                showContent()
                            }
                        }
                    }
                }
            }
        }
    }
}
