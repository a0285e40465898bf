/*
 * Collects a stream of statistics cards for a match and shows them below a header with both team
 * names and logos, or the error state when an emission holds no cards. refreshData starts
 * collection in a coroutine and does the list building on the main thread. createLogoLoader turns
 * a team's args into a medium-size TeamLogoLoader for that header. trackScreen reports a "stats"
 * screen view keyed by the match id.
 */
package com.bradara.android.core.ui.matchgroupdetail.fragment

import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.bradara.android.core.component.teamoverview.TeamOverviewViewModelImpl
import com.bradara.android.core.helper.CompetitionHelper
import com.bradara.android.core.service.StatisticsService
import com.bradara.feature.core.configuration.CompetitionSwitcher
import com.bradara.feature.core.loader.team.TeamLogoLoader
import com.bradara.feature.core.tracking.ScreenTrackingDefinition
import com.bradara.feature.core.tracking.global.trackScreen
import com.bradara.feature.homefeed.data.legacy.teasers.TeamDetailArgs
import com.bradara.android.core.ui.matchgroupdetail.MatchGroupDetailFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collectLatest

@AndroidEntryPoint(MatchGroupDetailFragment::class)
@FragmentWithArgs
class StatisticsMatchGroupDetailFragment : Hilt_StatisticsMatchGroupDetailFragment() {

    @Inject
    lateinit var statisticsService: StatisticsService

    @Inject
    lateinit var competitionSwitcher: CompetitionSwitcher

    /**
     * Defined inside the fragment so it can reach competitionSwitcher. When competitionId is null,
     * the logo is loaded for the currently selected competition's id instead.
     */
    fun TeamDetailArgs.createLogoLoader(): TeamLogoLoader {
        return TeamLogoLoader.create(
            competitionId = (competitionId ?: competitionSwitcher.getSelectedCompetition().competitionId),
            logoLarge = logoBig,
            logoMedium = logoMedium,
            logoSmall = logoSmall,
            countryCode = countryCode,
            seasonYear = seasonYear,
            phaseId = phase,
        ).apply {
            // The size is set after create returns, so every header logo is requested at MEDIUM.
            size = TeamLogoLoader.Size.MEDIUM
        }
    }

    override fun refreshData() {
        if (context != null) {
            coroutineScope.get().launch {
                // With collectLatest, a new card list arriving while an older one is still being
                // handled cancels the older block, so only the newest list reaches the adapter.
                statisticsService.loadMatchStatistics(args.matchId, args.homeTeam.teamId, args.awayTeam.teamId).collectLatest { cards ->
                    if (!isAdded) return@collectLatest
                    // A new list is built for each emission, so cards from an earlier emission are
                    // not carried over.
                    val items = mutableListOf<Any>()
                    withContext(Dispatchers.Main) {
                        // An empty card list shows the no-information state with no header.
                        if (cards.isNotEmpty()) {
                            // The team header always comes first, followed by the cards.
                            val teamViewModel = TeamOverviewViewModelImpl(
                                args.homeTeam.displayName,
                                args.homeTeam.createLogoLoader(),
                                args.awayTeam.displayName,
                                args.awayTeam.createLogoLoader()
                            )
                            // With three cards the adapter gets four items, and the header is at
                            // index 0.
                            items.add(teamViewModel)
                            items.addAll(cards)

                            // The whole item list is replaced, so notifyDataSetChanged is used
                            // rather than a ranged update.
                            adapter.items = items
                            adapter.notifyDataSetChanged()
                            showContent()
                        } else {
                            // The adapter items are not cleared here, so content from an earlier
                            // emission stays in the adapter while the error state is shown.
                            showError()
                        }
                    }
                }
            }
        }
    }

    override fun trackScreen() {
        val matchId = args.matchId
        // With match id 42 the suffix is "match/42/stats/".
        trackScreen(
            ScreenTrackingDefinition(
                pageType = "stats",
                innerPageSubType = "card grouping expanded",
                contentSection2 = "stats",
                competition = CompetitionHelper.getSelectedCompetition(),
                screenNameSuffix = "match/$matchId/stats/"
            )
        )
    }
}
