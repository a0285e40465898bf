/*
 * Builds a head-to-head screen for two teams: it loads a statistics comparison and the finished
 * matches between them, then shows a stats card followed by an optional card of past results.
 * refreshData runs both loads one after the other inside a single launched coroutine. It then
 * switches to the main thread to fill the adapter, or to show the error state.
 * resolveMatchViewModels turns each finished match that has both scores into a row model with
 * labels, logos and an optional watch action. onViewCreated adds spacing between list items, and
 * trackScreen reports the screen with the match id in its name.
 */
package com.bradara.android.core.ui.matchgroupdetail.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.android.core.component.ui.match.MatchUnitSizeMViewModel
import com.bradara.android.core.helper.CardType
import com.bradara.android.core.helper.ContextStringUtil
import com.bradara.android.core.helper.CompetitionHelper
import com.bradara.android.core.helper.MatchWrapper
import com.bradara.android.core.helper.MatchWrapperHelper
import com.bradara.android.core.rest.service.MatchQuery
import com.bradara.android.core.rest.service.MatchService
import com.bradara.android.core.rest.settings.SettingsHelper
import com.bradara.android.core.ui.card.headtohead.HeadToHeadViewModelImpl
import com.bradara.android.core.ui.lateststories.PaddingItemDecoration
import com.bradara.android.core.ui.match.CardListMatchesSizeMViewModelImpl
import com.bradara.android.core.ui.match.MatchUnitSizeMViewModelImpl
import com.bradara.euro2016.R
import com.bradara.feature.common.datamodels.general.Order
import com.bradara.feature.core.configuration.CompetitionSwitcher
import com.bradara.feature.core.loader.ImageLoader
import com.bradara.feature.core.loader.drawable.DrawableImageLoader
import com.bradara.feature.core.loader.team.TeamLogoLoader
import com.bradara.feature.core.tracking.ScreenTrackingDefinition
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper
import com.bradara.feature.core.tracking.global.trackScreenWithConfig
import com.bradara.feature.match.ui.data.legacy.MatchStatusModel
import com.bradara.feature.stats.common.models.StatsRequestOptionalField
import com.bradara.features.datacard.components.HeadToHeadUiConfig
import com.bradara.features.stats.competition.repository.CompetitionStatsRepository
import com.bradara.android.core.ui.matchgroupdetail.MatchGroupDetailFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Fragment for displaying head-to-head match group details.
 *
 * This fragment retrieves head-to-head statistics and finished match results
 * between two teams and displays them in a list format.
 *
 * Uses dependency injection via Hilt to retrieve required services.
 */
@AndroidEntryPoint(MatchGroupDetailFragment::class)
@FragmentWithArgs
class HeadToHeadMatchGroupDetailFragment : Hilt_HeadToHeadMatchGroupDetailFragment() {

    /**
     * Loads the finished matches between the two teams in refreshData.
     */
    @Inject
    lateinit var matchService: MatchService

    /**
     * Supplies the selected competition id passed to the head-to-head card.
     */
    @Inject
    lateinit var competitionSwitcher: CompetitionSwitcher

    /**
     * Loads the head-to-head statistics for the stats card.
     */
    @Inject
    lateinit var compStatsRepository: CompetitionStatsRepository


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The dimension is converted to whole pixels; if recyclerView is null, no spacing
        // decoration is added.
        val spacing = requireContext().resources.getDimensionPixelOffset(R.dimen.spacing_xs)
        recyclerView?.addItemDecoration(PaddingItemDecoration(spacing))
    }

    override fun refreshData() {
        val uiConfig = HeadToHeadUiConfig(
            showtitle = false,
            displayTopBottomBorder = false,
            addBottomMargin = false,
        )

        // The competition ids come from the stored head-to-head teams, and teams with no
        // competition id are dropped; for example, ids "1" and null give the list ["1"].
        val teams = SettingsHelper.getHeadToHeadTeams(args.competitionId)
        val competitions = teams.mapNotNull { it.competitionId }

        // The stats request finishes before the match request starts, and the UI is only touched
        // once both have returned.
        coroutineScope.get().launch {
            // A null stats result leaves cardView null, which sends the screen to the error state
            // even when matches loaded.
            // The repository's parameters are (competition ids, optional field, home team id, away
            // team id), as the home feed's head-to-head card passes them.
            val cardView = compStatsRepository.loadTeamStatisticHeadToHead(
                ArrayList(competitions),
                StatsRequestOptionalField.TEAM,
                args.homeTeam.teamId,
                args.awayTeam.teamId
            )?.let {
                // A missing selected competition id is passed on as an empty value rather than
                // null.
                HeadToHeadViewModelImpl.create(
                    homeTeam = args.homeTeam,
                    awayTeam = args.awayTeam,
                    statisticsList = it,
                    competitionId = competitionSwitcher.selectedCompetition.competitionId.orEmpty(),
                    headToHeadUiConfig = uiConfig,
                )
            }

            // Both team ids are sent as tags and only finished matches are requested, newest
            // first, so the latest meetings head the results card.
            val query = MatchQuery.Builder().apply {
                this.fields = competitions.toTypedArray()
                this.order = Order.DESC
                this.tags = listOf(args.homeTeam.teamId, args.awayTeam.teamId)
                this.status = MatchStatusModel.FINISHED
                this.cursor = "ALL"
                this.region = "ALL"
            }.build()

            val matches =
                matchService.loadMatches(relatedInfo = true, query = query)

            // Adapter and view updates must run on the main thread; the isAdded check stops them
            // if the fragment left its host during the loads.
            withContext(Dispatchers.Main) {
                if (!isAdded) return@withContext
                // unitViewModels holds the fragment's context here; when it is null, the list
                // carries only the stats card.
                val unitViewModels = context
                // Both loads must return non-null; an empty match list still shows content,
                // because resolveMatchViewModels then returns null and only the stats card is
                // added.
                if (cardView != null && matches != null) {
                    buildList {
                        add(cardView)
                        unitViewModels?.let {
                            resolveMatchViewModels(it, matches)?.let { cardMatchList ->
                                add(
                                    cardMatchList
                                )
                            }
                        }
                    }.let {
                        // The whole item list is replaced, so every row is redrawn.
                        adapter.items = it
                        adapter.notifyDataSetChanged()
                        showContent()
                    }
                } else {
                    showError()
                }
            }
        }
    }

    /**
     * Returns null when there are no matches, so no empty results card is added; if matches exist
     * but none has both scores, the card is still returned, with its title and no rows.
     */
    private fun resolveMatchViewModels(
        context: Context,
        matches: List<MatchWrapper>,
    ): CardListMatchesSizeMViewModelImpl? {
        if (matches.isEmpty()) {
            return null
        } else {
            val title =
                context.getString(R.string.match_group_card_head_to_head_matches_played_title)

            val viewModels = matches.mapIndexed { index, item ->
                val displayDivider = index != matches.lastIndex
                val uiConfig = MatchUnitSizeMViewModel.UiConfig(displayDivider = displayDivider)

                val homeScore: Int? = item.homeTeamScore?.total
                val awayScore: Int? = item.awayTeamScore?.total

                item.matchData.let { matchDataModel ->
                    // Matches without both scores are left out of the list
                    if (homeScore == null || awayScore == null) return@let null

                    val homeTeam = matchDataModel.homeTeam
                    val awayTeam = matchDataModel.awayTeam
                    val home = homeTeam.getDisplayName()
                    val away = awayTeam.getDisplayName()
                    val competitionYear = matchDataModel.seasonYear
                    // The round, leg and matchday parts are joined with ", " into one round title.
                    val roundTitle = ContextStringUtil.buildRoundTitle(
                        matchDataModel.round,
                        matchDataModel.legNumber,
                        matchDataModel.matchday,
                        ", ",
                        null
                    )
                    // The season name, built from the adjusted season year, comes first, then the
                    // round title after one space, so a season name S and round title R give "S
                    // R".
                    val topLabel =
                        String.format(
                            "%s %s",
                            ContextStringUtil.formatSeasonName(
                                ContextStringUtil.adjustSeasonYear(
                                    competitionYear
                                )
                            ),
                            roundTitle
                        )
                    // The bottom label is built from the whole match wrapper, using the short
                    // aggregate-with-reason style for size M cards.
                    val bottomLabel =
                        MatchWrapperHelper.buildMatchCard(
                            item,
                            MatchWrapper.AggregateType.AGGREGATE_SHORT_WITH_REASON,
                            null,
                            CardType.M
                        )
                    // The row's watch action is there only when the match has a stream link; it
                    // opens the link in the in-app browser.
                    val onItemCLick = matchDataModel.streamUrl?.let { link ->
                        View.OnClickListener {
                            UefaCoreConfiguration.getInstance().openers.inAppBrowserOpener
                                .openInAppBrowser(link, false)
                        }
                    }

                    val homeLogoHolder = homeTeam.logoHolder
                    // A team with no logo holder gets a plain DrawableImageLoader instead of a
                    // medium-size team logo loader.
                    val homeLogoImageLoader: ImageLoader = homeLogoHolder?.let {
                        TeamLogoLoader.create(homeLogoHolder, homeTeam.competitionId).apply {
                            size = TeamLogoLoader.Size.MEDIUM
                        }
                    } ?: DrawableImageLoader()

                    val awayLogoHolder = awayTeam.logoHolder
                    // The away logo follows the same fallback as the home logo.
                    val awayLogoImageLoader: ImageLoader = awayLogoHolder?.let {
                        TeamLogoLoader.create(awayLogoHolder, awayTeam.competitionId).apply {
                            size = TeamLogoLoader.Size.MEDIUM
                        }
                    } ?: DrawableImageLoader()

                    MatchUnitSizeMViewModelImpl(
                        item,
                        home,
                        away,
                        homeLogoImageLoader,
                        awayLogoImageLoader,
                        homeScore,
                        awayScore,
                        topLabel,
                        bottomLabel,
                        onItemCLick,
                        uiConfig
                    )
                }
            }.filterNotNull()
            // Rows are wrapped in one card under the matches-played title from resources.
            return CardListMatchesSizeMViewModelImpl(viewModels, title)
        }
    }

    /**
     * The screen name suffix carries the match id, so match id 42 gives "match/42/h2h/".
     */
    override fun trackScreen() {
        GlobalTrackerHelper.trackScreenWithConfig(
            trackingScreen = ScreenTrackingDefinition(
                pageType = "h2h",
                innerPageSubType = "card grouping expanded",
                competition = CompetitionHelper.getSelectedCompetition(),
                screenNameSuffix = "match/${args.matchId}/h2h/",
                contentSection2 = "h2h",
            )
        )
    }
}
