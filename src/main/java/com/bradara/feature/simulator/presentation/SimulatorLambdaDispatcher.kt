/*
 * Runs one of many single-argument actions, chosen by caseId, on two captured values held in first
 * and second plus the call's argument. Each case casts those three values to the types it needs,
 * so a caller must pair each caseId with matching values, or the cast throws ClassCastException.
 * Cases 0 to 14 work on simulator, standings, stats and team-detail view models, providers, lazy
 * lists and an article DAO, and return Unit. Cases 15 onward hand the three values to a
 * navigation, DAO, bracket or event function and return whatever that function returns. Any caseId
 * without its own branch, including a negative one, runs the last branch.
 */
package com.bradara.feature.simulator.presentation

import android.content.Context
import androidx.collection.LongSparseArray
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Density
import androidx.navigation.NavHostController
import androidx.sqlite.SQLiteConnection
import com.bradara.feature.common.components.paneka.toolbar.models.ToolbarActionType
import com.bradara.feature.common.datamodels.competition.CompetitionSwitcherItem
import com.bradara.feature.common.datamodels.general.Round
import com.bradara.feature.common.datamodels.standings.FootnoteTextWithLink
import com.bradara.feature.core.navigation.PlayerDetailParams
import com.bradara.feature.core.utils.UIState
import com.bradara.feature.standings.compose.all.LEGEND_LABELS
import com.bradara.feature.standings.compose.all.model.AllStandingsDataModel
import com.bradara.feature.standings.compose.all.model.StandingsTeamRowDataModel
import com.bradara.feature.standings.data.provider.StandingsProvider
import com.bradara.feature.standings.presentation.all.IAllStandingsComposeHubViewModel
import com.bradara.feature.standings.presentation.details.IStandingsDetailComposeViewModel
import com.bradara.feature.stats.common.models.StatsCardData
import com.bradara.feature.stats.common.models.TopPerformersCardModel
import com.bradara.feature.stats.hub.StatsHubViewModel
import com.bradara.feature.stats.hub.model.StatsHubScreenState
import com.bradara.feature.teamdetail.presentation.subscreens.matches.MatchesState
import com.bradara.feature.teamdetail.presentation.subscreens.matches.MatchesViewModel
import com.bradara.feature.teamdetail.presentation.subscreens.squad.SquadState
import com.bradara.feature.teamdetail.presentation.subscreens.squad.SquadViewModel
import com.bradara.feature.teamdetail.presentation.subscreens.standings.StandingsState
import com.bradara.feature.teamdetail.presentation.subscreens.standings.StandingsViewModel
import com.bradara.feature.teamdetail.presentation.subscreens.stats.StatsState
import com.bradara.feature.teamdetail.presentation.subscreens.stats.StatsViewModel
import com.bradara.features.eidos.api.source.ArticleDao_Impl
import com.bradara.features.eidos.api.source.ArticleTableRow
import com.bradara.calmetra.bracket.core.db.dao.AggregatedWinnerDao_Impl
import com.bradara.calmetra.bracket.core.db.dao.BannerDao_Impl
import com.bradara.calmetra.bracket.core.db.dao.GroupInfoItemsDao_Impl
import com.bradara.calmetra.bracket.core.db.dao.LeaguesDao_Impl
import com.bradara.calmetra.bracket.core.db.dao.MostPopularPredictionDao_Impl
import com.bradara.calmetra.bracket.core.db.dao.PagesDao_Impl
import com.bradara.calmetra.bracket.core.db.dao.SlotTeamDao_Impl
import com.bradara.calmetra.bracket.core.model.League
import com.bradara.calmetra.bracket.core.model.PageGroup
import com.bradara.calmetra.bracket.core.model.QuestionWithData
import com.bradara.calmetra.bracket.core.navigateToScreen
import com.bradara.calmetra.bracket.core.screens.BottomSheetDispatcher
import com.bradara.calmetra.bracket.core.screens.Screens
import com.bradara.calmetra.bracket.core.screens.dialogs.questions.optionsListContent
import com.bradara.calmetra.bracket.core.screens.edit.scrollToBracketItem
import com.bradara.calmetra.bracket.core.screens.leagues.onLeagueSelected
import com.bradara.calmetra.bracket.core.screens.onTutorialEvent
import com.bradara.calmetra.bracket.core.ui.bracket.onBracketPositioned
import com.bradara.calmetra.bracket.core.util.Event
import com.bradara.calmetra.bracket.core.util.TrackingData
import com.bradara.calmetra.core.library.onCalmeTraEvent
import com.bradara.calmetra.ui.shared.model.Banner
import kotlinx.coroutines.CoroutineScope

class SimulatorLambdaDispatcher(val caseId: Int, val first: Any?, val second: Any?) : Function1<Any?, Any?> {

    /**
     * Fixes caseId 1, and stores the view model in first and the tab state in second, which is the
     * reverse of this constructor's parameter order.
     */
    constructor(tabState: MutableIntState, viewModel: ISimulatorScreenViewModel) : this(1, viewModel, tabState)

    /**
     * The argument's meaning depends on the case: a toolbar action, a tab index, a round, a
     * LazyListScope, a success state, an id, a connection or an event.
     */
    override fun invoke(argument: Any?): Any? {
        return when (caseId) {
            0 -> {
                val viewModel = first as ISimulatorScreenViewModel
                val context = second as Context
                val type = argument as ToolbarActionType
                // Only BACK and SHARE do anything here; every other action type falls through to
                // the empty branch and is ignored.
                when (type) {
                    ToolbarActionType.BACK -> {
                        viewModel.refresh()
                    }

                    ToolbarActionType.SHARE -> {
                        viewModel.initialize(context)
                    }

                    else -> {}
                }
                Unit
            }

            1 -> {
                val tabState = second as MutableIntState
                val viewModel = first as ISimulatorScreenViewModel
                val index = argument as Int
                // The local tab state and the view model receive the same index, so an argument of
                // 2 sets intValue to 2 and then calls selectTab(2).
                tabState.intValue = index
                viewModel.selectTab(index)
                Unit
            }

            2 -> {
                // Unchecked cast of a captured callback; it is called with the footnote's ctaLink,
                // and the Int argument is only cast, never used.
                val onLinkClick = first as (Any?) -> Any?
                val footnote = second as FootnoteTextWithLink
                argument as Int
                LEGEND_LABELS
                onLinkClick(footnote.ctaLink)
                Unit
            }

            3 -> {
                val provider = first as StandingsProvider
                val competitionKey = second as String
                val round = argument as Round
                val rounds = provider.selectedRounds
                // Writes only when the competition has no round yet or has a different one. With
                // "A" mapped to r1, passing r1 leaves the map untouched, while passing r2 replaces
                // it.
                if (!rounds.containsKey(competitionKey) || round != rounds[competitionKey]) {
                    rounds[competitionKey] = round
                }
                Unit
            }

            4 -> {
                val viewModel = first as IAllStandingsComposeHubViewModel
                val dataModel = second as AllStandingsDataModel
                val index = argument as Int
                // The index is looked up in the captured model's tabs, so an index outside that
                // range throws instead of selecting a tab.
                viewModel.onTabSelected(dataModel.tabs[index])
                Unit
            }

            5 -> {
                val viewModel = first as IAllStandingsComposeHubViewModel
                val source = second as String
                val type = argument as ToolbarActionType
                // Only PROFILE is handled; it opens the profile with the captured source, and
                // every other action is ignored.
                when (type) {
                    ToolbarActionType.PROFILE -> {
                        viewModel.openProfile(source)
                    }

                    else -> {}
                }
                Unit
            }

            6 -> {
                val viewModel = first as IStandingsDetailComposeViewModel
                // The argument is the competition id as a String.
                val competitionId = argument as String
                // The id the user picked in the switcher is passed on.
                viewModel.selectCompetition(competitionId)
                Unit
            }

            7 -> {
                val model = first as TopPerformersCardModel
                val onCardClick = second as Function6<Any?, Any?, Any?, Any?, Any?, Any?, Any?>
                val scope = argument as LazyListScope
                // Adds one lazy item per card, keyed by its position, so three cards get keys 0, 1
                // and 2; reordering cards changes which card a key refers to.
                model.carouselData.cards.forEachIndexed { index, data: StatsCardData ->
                    scope.item(key = index) {
                        TopPerformerCard(model, data, onCardClick)
                    }
                }
                Unit
            }

            8 -> {
                val viewModel = first as StatsHubViewModel
                val screenState = second as StatsHubScreenState
                val index = argument as Int
                viewModel.selectTab(screenState.tabs[index])
                Unit
            }

            9 -> {
                val success = first as UIState.Success<*>
                val viewModel = second as MatchesViewModel
                val scope = argument as LazyListScope
                val matches = (success.data as MatchesState).matches
                // One item per match, with no key, so items are identified by position; each row
                // gets the view model and the whole success state.
                scope.items(matches) { match ->
                    MatchItem(match, viewModel, success)
                }
                Unit
            }

            10 -> {
                val viewModel = first as SquadViewModel
                val source = second as String
                val success = argument as UIState.Success<*>
                // Opens a one-entry list built from the selected player id in the success state
                // passed in, tagged with the captured source.
                viewModel.playerDetailOpener.open(
                    mutableListOf(PlayerDetailParams((success.data as SquadState).selectedPlayerId)),
                    source
                )
                Unit
            }

            11 -> {
                val row = first as StandingsTeamRowDataModel
                val viewModel = second as StandingsViewModel
                val success = argument as UIState.Success<*>
                // Clicking the row of the team already shown does nothing; any other row opens its
                // own team, with that row's name and logo.
                if (row.teamId != (success.data as StandingsState).team.id) {
                    viewModel.teamDetailOpener.open(row.teamId, row.teamInfo.teamNameLocalized, row.teamInfo.clubLogoData.originalUrls.large)
                }
                Unit
            }

            12 -> {
                val viewModel = first as StandingsViewModel
                val item = second as CompetitionSwitcherItem
                val success = argument as UIState.Success<*>
                val standingsState = success.data as StandingsState
                // Same competition, and same phase unless the item leaves the phase open
                val selectedGroup = standingsState.teamGroupStandings.firstOrNull { group ->
                    group.competitionId == item.competitionId && group.phase == (item.phase ?: group.phase)
                }
                // copy keeps every other field of the state; selectedGroup is null when no group
                // matches the item.
                val newState = standingsState.copy(selectedCompetition = item, selectedGroup = selectedGroup)
                // The new state is offered without suspending, and the Boolean result of tryEmit
                // is not checked.
                viewModel.uiStateFlow.tryEmit(UIState.Success(newState))
                Unit
            }

            13 -> {
                val viewModel = first as StatsViewModel
                val statsState = second as StatsState
                val playerId = argument as String
                // The competition id comes from the state captured when this function was built,
                // not from any later state.
                viewModel.onPlayerClicked(statsState.competitionId, playerId)
                Unit
            }

            14 -> {
                val dao = first as ArticleDao_Impl
                val row = second as ArticleTableRow
                val connection = argument as SQLiteConnection
                // Inserts the row through the DAO's insertAdapter on the connection given as the
                // argument.
                dao.insertAdapter.insert(connection, row)
                Unit
            }

            // From here on, the value returned is whatever the called function returns rather than
            // Unit.
            15 -> navigateToScreen(first as NavHostController, second as Context, argument as Screens)
            // In the fetchRelatedEntities cases, second is the connection and argument is the
            // LongSparseArray of ids to fill.
            16 -> AggregatedWinnerDao_Impl.fetchRelatedEntities(
                first as AggregatedWinnerDao_Impl,
                second as SQLiteConnection,
                argument as LongSparseArray<*>
            )

            // In the query cases, the order is reversed compared with fetchRelatedEntities: second
            // is the type or position filter and argument is the connection.
            17 -> BannerDao_Impl.getBannersByPosition(
                first as BannerDao_Impl,
                second as Banner.PositionType,
                argument as SQLiteConnection
            )

            18 -> GroupInfoItemsDao_Impl.fetchRelatedEntities(
                first as GroupInfoItemsDao_Impl,
                second as SQLiteConnection,
                argument as LongSparseArray<*>
            )

            19 -> LeaguesDao_Impl.fetchRelatedEntities(
                first as LeaguesDao_Impl,
                second as SQLiteConnection,
                argument as LongSparseArray<*>
            )

            20 -> MostPopularPredictionDao_Impl.fetchRelatedEntities(
                first as MostPopularPredictionDao_Impl,
                second as SQLiteConnection,
                argument as LongSparseArray<*>
            )

            21 -> PagesDao_Impl.getPagesByType(
                first as PagesDao_Impl,
                second as PageGroup.Type,
                argument as SQLiteConnection
            )

            22 -> PagesDao_Impl.fetchRelatedEntities(
                first as PagesDao_Impl,
                second as SQLiteConnection,
                argument as LongSparseArray<*>
            )

            23 -> SlotTeamDao_Impl.fetchRelatedEntities(
                first as SlotTeamDao_Impl,
                second as SQLiteConnection,
                argument as LongSparseArray<*>
            )

            // The captured values are passed as the first two parameters and the argument as the
            // third, in the same order for each remaining case.
            24 -> onTutorialEvent(first as TrackingData, second as PagerState, argument as Event)
            25 -> optionsListContent(first as QuestionWithData, second as (Any?) -> Unit, argument as LazyListScope)
            26 -> scrollToBracketItem(first as CoroutineScope, second as LazyListState, argument as Int)
            27 -> onLeagueSelected(first as BottomSheetDispatcher, second as (Any?) -> Unit, argument as League)
            28 -> onBracketPositioned(first as Density, second as MutableIntState, argument as LayoutCoordinates)
            else -> onCalmeTraEvent(first as String, second as Int, argument as Boolean)
        }
    }
}
