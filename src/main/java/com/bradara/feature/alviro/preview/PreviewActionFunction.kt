/*
 * Routes one untyped call to one of many unrelated handlers, picked by an integer fixed at
 * construction and applied to a captured target object. Each branch casts both the target and the
 * argument to the types it needs, so a wrong pairing throws ClassCastException when invoked, not
 * when built. Branches return Unit for side-effect actions, a Boolean for match predicates, a
 * ListItemModel for mapping, or whatever the delegated call returns. Any id above 28 falls through
 * to quiz result navigation setup. No state is kept between calls beyond the two constructor
 * values.
 */
package com.bradara.feature.alviro.preview

import android.content.Context
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.unit.Density
import androidx.navigation.NavOptionsBuilder
import androidx.paging.compose.LazyPagingItems
import androidx.sqlite.SQLiteConnection
import com.google.android.play.core.review.ReviewManagerFactory
import com.bradara.android.core.component.ui.compose.club.TeamType
import com.bradara.android.core.component.ui.compose.playerlist.ListItemModel
import com.bradara.android.core.component.ui.compose.verticalmediacard.VerticalMediaCardModel
import com.bradara.android.videoplayer.model.VideoParams
import com.bradara.feature.common.api.competition.models.FieldPositionGroupDataModel
import com.bradara.feature.common.api.competition.models.SquadListTypeModel
import com.bradara.feature.common.api.competition.models.SquadPlayerDataModel
import com.bradara.feature.common.components.paneka.toolbar.models.ToolbarActionType
import com.bradara.feature.common.datamodels.competition.CompetitionSwitcherItem
import com.bradara.feature.core.navigation.toArticleDetailParams
import com.bradara.feature.core.tracking.ClickTrackingDefinition
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper
import com.bradara.feature.core.utils.whenSuccess
import com.bradara.feature.hospitality.presentation.screen.registration.HospitalityRegistrationViewModel
import com.bradara.feature.inthezone.presentation.IInTheZoneScreenViewModel
import com.bradara.feature.match.ui.data.BaseMatchUnitFooterData
import com.bradara.feature.match.ui.data.WatchHighlightsFooterData
import com.bradara.feature.playerpages.viewModel.PlayerDetailsViewModel
import com.bradara.feature.simulator.compose.panel.data.SimulatorPanelMatchUiModel
import com.bradara.feature.simulator.data.data.applyFinishedMatches
import com.bradara.feature.simulator.data.data.assignTiebreakerIndicators
import com.bradara.feature.simulator.data.data.sortTable
import com.bradara.feature.simulator.data.data.updateRankTrends
import com.bradara.feature.simulator.presentation.ISimulatorScreenViewModel
import com.bradara.feature.simulator.presentation.SimulatorLambdaDispatcher
import com.bradara.feature.simulator.presentation.SimulatorScreenViewModel
import com.bradara.feature.stats.common.models.Stats
import com.bradara.feature.stats.common.models.TopPerformersCardModel
import com.bradara.feature.stats.common.ui.StatsPhaseDropDownSelectorData
import com.bradara.feature.stats.hub.StatsHubViewModel
import com.bradara.feature.teamdetail.presentation.subscreens.standings.StandingsViewModel
import com.bradara.features.eidos.api.repository.polls.StoredPollData
import com.bradara.features.infoprompt.InfoPromptScreenViewModel
import com.bradara.calmetra.bracket.core.db.dao.CardDao_Impl
import com.bradara.calmetra.bracket.core.db.dao.PointsPhaseDao_Impl
import com.bradara.calmetra.bracket.core.db.dao.QuestionsDao_Impl
import com.bradara.calmetra.bracket.core.db.dao.SeasonDao_Impl
import com.bradara.calmetra.bracket.core.screens.BottomSheetDispatcher
import com.bradara.calmetra.bracket.core.screens.dialogs.LeagueActionData
import com.bradara.calmetra.bracket.core.screens.leagues.showLeagueActions
import com.bradara.calmetra.bracket.core.screens.leagues.showWarningIfPresent
import com.bradara.calmetra.bracket.core.ui.ToastDispatcher
import com.bradara.calmetra.bracket.core.ui.bracket.slotOffset
import com.bradara.calmetra.core.library.CalmeTraUtil
import com.bradara.calmetra.predictor.core.db.dao.MatchDaysDao_Impl
import com.bradara.calmetra.predictor.core.db.dao.MessageCardDao_Impl
import com.bradara.calmetra.predictor.core.screens.dialogs.populateItems
import com.bradara.calmetra.predictor.core.screens.leagues.showLeagueAction
import com.bradara.calmetra.predictor.core.screens.leagues.showWarnToast
import com.bradara.calmetra.quizcore.core.navigation.GameScreens
import com.bradara.calmetra.quizcore.core.navigation.configureQuizResultNavigation
import java.io.OutputStream

// Shared one-argument callback; actionId selects which captured target handles the argument.
class PreviewActionFunction(
    val target: Any?,
    val actionId: Int
) : (Any?) -> Any? {
    /**
     * The argument's meaning depends on actionId: a page index, a toolbar action, a Compose scope,
     * a Context, a database connection and so on.
     */
    override fun invoke(p1: Any?): Any? {
        return when (actionId) {
            0 -> {
                val model = target as AlviRoPreviewViewModel
                // The nullable cast lets a null page through without failing; null and every page
                // other than 0 leave the state untouched.
                val page = p1 as Int?
                if (page != null && page == 0) {
                    // Copying the whole state value, rather than mutating it, gives observers of
                    // screenState a new instance, e.g. returning to page 0 flips isPageScrolled to
                    // false.
                    val state = model.screenState
                    state.value = state.value.copy(isPageScrolled = false)
                }
                Unit
            }
            1 -> {
                val model = target as HospitalityRegistrationViewModel
                // Only SKIP reaches the model; every other toolbar action is ignored.
                when (p1 as ToolbarActionType) {
                    ToolbarActionType.SKIP -> model.onSkipClick()
                    else -> {}
                }
                Unit
            }
            2 -> {
                // The onDispose result is returned, so this branch can serve as a DisposableEffect
                // body that notifies the model when the screen leaves composition.
                val model = target as IInTheZoneScreenViewModel
                (p1 as DisposableEffectScope).onDispose { model.onScreenDisposed() }
            }
            3 -> {
                // The target is typed as the base footer but must be a WatchHighlightsFooterData;
                // any other subtype throws at the downcast.
                val data = target as BaseMatchUnitFooterData
                (data as WatchHighlightsFooterData).onClick(p1 as Context)
                Unit
            }
            4 -> {
                val model = target as PlayerDetailsViewModel
                val card = p1 as VerticalMediaCardModel
                val openersService = model.openersService
                // Article parameters take precedence; only cards without them open as videos,
                // keyed by the card id and the model's competition id.
                if (card.articleParams != null) {
                    val articleParams = card.articleParams
                    if (articleParams != null) {
                        openersService.articleOpener.openArticle(articleParams.toArticleDetailParams())
                    }
                } else {
                    val competitionId = model.getCompetitionId()
                    openersService.videosOpener.openVideo(
                        VideoParams(competitionId = competitionId, videoId = card.id)
                    )
                }
                Unit
            }
            5 -> {
                val model = target as ISimulatorScreenViewModel
                (p1 as DisposableEffectScope).onDispose { model.onScreenDisposed() }
            }
            // Resets the simulator: predictions are cleared, the table is rebuilt from the initial
            // table plus every stored match, and then the visible UI state is rewritten to match.
            6 -> {
                val model = target as SimulatorScreenViewModel
                val calculator = model.simulatorCalculator
                calculator.predictionStore.predictions.clear()
                val table = applyFinishedMatches(
                    calculator.initalTable,
                    calculator.matches.values.toList()
                ).toMutableList()
                // Rank trends and tiebreaker indicators are set on the already sorted list, so
                // these three calls must stay in this order.
                sortTable(table, calculator.sortingRules)
                updateRankTrends(table, calculator.initalTable)
                assignTiebreakerIndicators(table, calculator.tiebreakRules)
                // The new table is stored before the UI is rebuilt, so buildStandings below reads
                // the reset table.
                calculator.currentTable = table
                val data = model.currentUiStateData()
                // With no current UI data only the calculator is reset; the click is still
                // tracked.
                if (data != null) {
                    val pageData = data.pageData
                    // Only SimulatorPanelMatchUiModel items survive the filter, so any other item
                    // type in a round is dropped from the rebuilt map.
                    val matchesByRound = pageData.matchesByRound.mapValues { (_, items) ->
                        items.filterIsInstance<SimulatorPanelMatchUiModel>().map { match ->
                            if (match.score is SimulatorPanelMatchUiModel.SimulationScore.PredictedSimulationScore) {
                                model.simulatorCalculator.refreshMatch(match).copy(
                                    score = SimulatorPanelMatchUiModel.SimulationScore.UnpredictedSimulationScore,
                                    isEdited = false
                                )
                            } else {
                                model.simulatorCalculator.refreshMatch(match)
                            }
                        }
                    }
                    // predictionsCount is recounted from the rebuilt rounds, so it reflects the
                    // scores cleared above.
                    model.updateUiStateData(
                        data.copy(
                            standings = model.mapStandings(model.simulatorCalculator.buildStandings()),
                            pageData = pageData.copy(
                                headerInfo = pageData.headerInfo.copy(
                                    predictionsCount = SimulatorScreenViewModel.countPredictions(matchesByRound)
                                ),
                                matchesByRound = matchesByRound
                            )
                        )
                    )
                }
                // Fires on every reset, whether or not UI data was present.
                GlobalTrackerHelper.Click.track(
                    ClickTrackingDefinition(
                        "simulator_reset",
                        "Reset results",
                        "simulator",
                        mapOf("interaction" to "Reset results")
                    )
                )
                Unit
            }
            7 -> {
                val card = target as TopPerformersCardModel
                p1 as Stats.Type
                val item = card.carouselItem
                // The destination comes from the card's own carousel item.
                item.onCtaClick(item.destination)
                Unit
            }
            8 -> {
                (target as StatsHubViewModel).onPhaseSelected(p1 as StatsPhaseDropDownSelectorData)
                Unit
            }
            9 -> {
                // Predicate that is true when a group's fieldPosition equals the captured
                // position, suitable for filtering or finding groups.
                val position = target as FieldPositionGroupDataModel.FieldPositionModel
                (p1 as FieldPositionGroupDataModel).fieldPosition == position
            }
            10 -> {
                val teamType = target as TeamType
                val player = p1 as SquadPlayerDataModel
                // B-list players get a trailing asterisk, e.g. "Name" becomes "Name*"; every other
                // list type keeps the plain name.
                val title = if (SquadListTypeModel.B_LIST == player.listType) "${player.name}*" else player.name
                // Club squads show nationality, then country code, then "-" when both are null;
                // national team squads get no subtitle.
                val subtitle = when (teamType) {
                    TeamType.CLUB -> player.nationality ?: player.countryCode ?: "-"
                    TeamType.NATIONAL_TEAM -> null
                }
                // A missing image URL becomes an empty string, and a missing shirt number becomes
                // an empty string rather than "null".
                ListItemModel(
                    id = player.id,
                    imageUrl = player.imageUrl ?: "",
                    title = title,
                    subtitle = subtitle,
                    number = (player.shirtNumber ?: "").toString()
                )
            }
            11 -> {
                val model = target as StandingsViewModel
                val item = p1 as CompetitionSwitcherItem
                // The dispatcher carries both the model and the selected item, so the switch is
                // handled inside whatever whenSuccess runs for the current state.
                model.uiState.value.whenSuccess(SimulatorLambdaDispatcher(12, model, item))
                Unit
            }
            // Two poll records count as the same when their pollId values are equal; every other
            // field is ignored.
            12 -> (p1 as StoredPollData).pollId == (target as StoredPollData).pollId
            13 -> {
                val model = target as InfoPromptScreenViewModel
                val activity = p1 as AppCompatActivity
                val reviewManager = ReviewManagerFactory.create(activity)
                // Review is two steps: the request yields review info, and only a successful
                // request launches the flow with it.
                reviewManager.requestReviewFlow().addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        reviewManager.launchReviewFlow(activity, task.result)
                    }
                    // Runs on both success and failure of the request, and right after
                    // launchReviewFlow is started, since that call's own task is not awaited.
                    model.onReviewFlowCompleted()
                }
                Unit
            }
            // The database branches pass the DAO target and the connection to a static helper on
            // that DAO and return its result unchanged; this CardDao_Impl is the bracket one,
            // distinct from the predictor one used by id 23.
            14 -> CardDao_Impl.getFirstCard(target as com.bradara.calmetra.bracket.core.db.dao.CardDao_Impl, p1 as SQLiteConnection)
            15 -> PointsPhaseDao_Impl.queryPoints(target as com.bradara.calmetra.bracket.core.db.dao.PointsPhaseDao_Impl, p1 as SQLiteConnection)
            16 -> QuestionsDao_Impl.runWithDataAll(target as com.bradara.calmetra.bracket.core.db.dao.QuestionsDao_Impl, p1 as SQLiteConnection)
            17 -> SeasonDao_Impl.querySeason(target as com.bradara.calmetra.bracket.core.db.dao.SeasonDao_Impl, p1 as SQLiteConnection)
            // Fully qualified names keep the bracket dispatcher and action data apart from the
            // predictor types used by id 27.
            18 -> (target as BottomSheetDispatcher).showLeagueActions(p1 as com.bradara.calmetra.bracket.core.screens.dialogs.LeagueActionData)
            // The same applies to ToastDispatcher, which exists in both bracket and predictor
            // packages; the predictor one is id 28.
            19 -> (target as com.bradara.calmetra.bracket.core.ui.ToastDispatcher).showWarningIfPresent(p1 as String)
            // The star projection accepts a draggable state with any anchor type.
            20 -> (target as androidx.compose.foundation.gestures.AnchoredDraggableState<*>).slotOffset(p1 as Density)
            // The target holds the bytes and the argument is the destination stream, the reverse
            // of the order used by id 22.
            21 -> CalmeTraUtil.writeToStream(target as ByteArray, p1 as OutputStream)
            // Here the argument is the Context and the target is the View, passed in that order.
            22 -> CalmeTraUtil.configureView(p1 as Context, target as View)
            23 -> com.bradara.calmetra.predictor.core.db.dao.CardDao_Impl.queryFirstCard(target as com.bradara.calmetra.predictor.core.db.dao.CardDao_Impl, p1 as SQLiteConnection)
            24 -> MatchDaysDao_Impl.queryAllDays(target as com.bradara.calmetra.predictor.core.db.dao.MatchDaysDao_Impl, p1 as SQLiteConnection)
            25 -> MessageCardDao_Impl.queryAllCardsOnConnection(target as com.bradara.calmetra.predictor.core.db.dao.MessageCardDao_Impl, p1 as SQLiteConnection)
            // Emits the paging items into the list scope that arrives as the argument.
            26 -> populateItems(target as LazyPagingItems<*>, p1 as LazyListScope)
            27 -> (target as com.bradara.calmetra.predictor.core.screens.BottomSheetDispatcher).showLeagueAction(p1 as com.bradara.calmetra.predictor.core.screens.dialogs.LeagueActionData)
            // The else branch after this one also catches any unlisted id, so every id above 28
            // ends in configureQuizResultNavigation.
            28 -> (target as com.bradara.calmetra.predictor.core.ui.ToastDispatcher).showWarnToast(p1 as String)
            else -> configureQuizResultNavigation(
                target as GameScreens.QuizResult,
                p1 as NavOptionsBuilder
            )
        }
    }
}
