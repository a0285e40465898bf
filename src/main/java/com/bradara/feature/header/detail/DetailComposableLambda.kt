/*
 * Holds two captured arguments, an int of flags and a case index, then, when invoked with two more
 * arguments, runs one of thirty calls chosen by that index. Most branches cast the stored pair to
 * the target's parameter types and treat the call arguments as a Compose Composer and an Int
 * before calling a composable. Branch 2 instead takes two nullable strings and records card click
 * and impression tracking through a home feed view model. Any index without its own branch,
 * including 29, reaches trackBoosterDialog. The stored values never change, so one instance always
 * routes the same way.
 */
package com.bradara.feature.header.detail

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.navigation.NavHostController
import com.bradara.android.core.component.ui.compose.club.CompetitionModel
import com.bradara.feature.common.components.paneka.error.PkAppErrorData
import com.bradara.feature.core.tracking.card.CardClickTracker
import com.bradara.feature.homefeed.presentation.HomeFeedV2ViewModel
import com.bradara.feature.homefeed.presentation.utils.HomeFeedCardsTracking
import com.bradara.feature.homefeed.ui.models.HFCarouselStandingsModel
import com.bradara.feature.homefeed.ui.models.HomeFeedCardUiModel
import com.bradara.feature.match.ui.bracket.view.BracketRoundLabel
import com.bradara.feature.match.ui.data.HistoricalMatchHeaderData
import com.bradara.feature.match.ui.data.LineupsFooterData
import com.bradara.feature.match.ui.data.LiveUpdatesFooterData
import com.bradara.feature.match.ui.data.NewUpdatesIndicator
import com.bradara.feature.match.ui.data.UpcomingFooterData
import com.bradara.feature.match.ui.match.DateGroupHeaderItem
import com.bradara.feature.match.ui.match.DateRangeGroupHeaderItem
import com.bradara.feature.match.ui.match.center.KeyEvents
import com.bradara.feature.match.ui.match.center.MatchHeaderFooter
import com.bradara.feature.match.ui.match.center.models.KeyEventsUiModel
import com.bradara.feature.match.ui.match.center.models.MatchHeaderUiModel
import com.bradara.feature.match.ui.match.data.DateGroupHeader
import com.bradara.feature.match.ui.match.data.DateRangeGroupHeader
import com.bradara.feature.match.ui.match.matchunit.horizontal.HistoricalMatchHeaderComponent
import com.bradara.feature.match.ui.match.matchunit.horizontal.newUpdatesBadge
import com.bradara.feature.match.ui.match.matchunit.vertical.footer.LineupsFooter
import com.bradara.feature.match.ui.match.matchunit.vertical.footer.LiveUpdatesFooter
import com.bradara.feature.match.ui.match.matchunit.vertical.footer.UpcomingFooter
import com.bradara.feature.menu.MoreMenuList
import com.bradara.feature.menu.MoreMenuUiState
import com.bradara.feature.playerranking.subscreens.videos.PlayerRankingVideosList
import com.bradara.feature.pollgames.ui.components.NomineeAvatar
import com.bradara.feature.pollgames.ui.models.NomineeInfo
import com.bradara.feature.standings.compose.all.model.StandingsTeamRowDataModel
import com.bradara.feature.standings.compose.league.teamNameTitle
import com.bradara.feature.stats.comparison.presentation.screen.home.StatsErrorMessage
import com.bradara.feature.teamdetail.presentation.subscreens.squad.CompetitionHeader
import com.bradara.calmetra.bracket.core.ctaEntry
import com.bradara.calmetra.bracket.core.model.Card
import com.bradara.calmetra.bracket.core.model.Pagination
import com.bradara.calmetra.bracket.core.model.PointsBreakdown
import com.bradara.calmetra.bracket.core.model.QuestionWithData
import com.bradara.calmetra.bracket.core.screens.invokeQuestion
import com.bradara.calmetra.bracket.core.screens.renderMore
import com.bradara.calmetra.bracket.core.screens.rulesButtonRecomposed
import com.bradara.calmetra.bracket.core.screens.home.recomposeTotalPoints
import com.bradara.calmetra.bracket.core.screens.overlays.invokeOnBoardingSwiping
import com.bradara.calmetra.bracket.core.viewmodel.MainViewModel
import com.bradara.calmetra.predictor.core.showMessage
import com.bradara.calmetra.predictor.core.showNavigation
import com.bradara.calmetra.predictor.core.model.H2HUser
import com.bradara.calmetra.predictor.core.screens.invokeMore
import com.bradara.calmetra.predictor.core.screens.showHeader
import com.bradara.calmetra.predictor.core.screens.trackBoosterDialog
import com.bradara.calmetra.predictor.core.util.TrackingData
import com.bradara.calmetra.predictor.core.viewmodel.GameCardViewModel
import kotlinx.coroutines.flow.Flow
import me.onebone.toolbar.CollapsingToolbarScaffoldState

// Shared two-argument lambda for several composables; caseIndex selects the target call.
class DetailComposableLambda(val firstArg: Any?, val secondArg: Any?, val changedFlags: Int, val caseIndex: Int) : kotlin.jvm.functions.Function2<Any?, Any?, Any?> {

    /**
     * Builds a case 3 instance, which renders BracketRoundLabel: the color becomes firstArg and
     * the map becomes secondArg, so the case 3 branch can cast them back in that order.
     */
    constructor(changedFlags: Int, color: Color?, map: Map<*, *>, extra: Int) : this(color, map, changedFlags, 3)

    /**
     * Builds a case 29 instance; no branch matches 29, so invoke falls to the else branch and
     * calls trackBoosterDialog with the tracking data and state stored here.
     */
    constructor(trackingData: TrackingData, changedFlags: Int, state: State<*>) : this(trackingData, state, changedFlags, 29)

    /**
     * The function types held in secondArg, such as () -> Unit or (String) -> Unit, can only be
     * cast unchecked because of generic erasure, so a lambda of the wrong arity or parameter types
     * fails only when it is called.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(first: Any?, second: Any?): Any? {
        // Each branch casts with as, so a stored or passed value of the wrong type for the current
        // caseIndex throws at the cast instead of reaching the target; the result of the chosen
        // call is returned as Any?.
        return when (caseIndex) {
            // Cases 28 down to 19 pass the stored changedFlags as a separate argument ahead of the
            // Composer and forward the Int from second unchanged; this branch uses the predictor
            // Pagination type, unlike case 21, which uses the bracket one.
            28 -> {
                val p0 = firstArg as com.bradara.calmetra.predictor.core.model.Pagination
                val p1 = secondArg as () -> Unit
                val p2 = first as Composer
                val p3 = second as Int
                // The callee receives the pagination, its callback, the stored flags, the Composer
                // and the caller's Int in that order.
                invokeMore(p0, p1, changedFlags, p2, p3)
            }
            27 -> {
                val p0 = firstArg as H2HUser
                val p1 = secondArg as H2HUser
                val p2 = first as Composer
                val p3 = second as Int
                showHeader(p0, p1, changedFlags, p2, p3)
            }
            // The view model here is the predictor MainViewModel, a different type from the
            // bracket MainViewModel cast in case 20.
            26 -> {
                val p0 = firstArg as com.bradara.calmetra.predictor.core.viewmodel.MainViewModel
                val p1 = secondArg as NavHostController
                val p2 = first as Composer
                val p3 = second as Int
                showNavigation(p0, p1, changedFlags, p2, p3)
            }
            // Cases 25 and 24 expect a BoxScope as the stored first argument, so they can only be
            // built inside a Box content block that captured its scope.
            25 -> {
                val p0 = firstArg as BoxScope
                val p1 = secondArg as GameCardViewModel
                val p2 = first as Composer
                val p3 = second as Int
                showMessage(p0, p1, changedFlags, p2, p3)
            }
            24 -> {
                val p0 = firstArg as BoxScope
                val p1 = secondArg as () -> Unit
                val p2 = first as Composer
                val p3 = second as Int
                invokeOnBoardingSwiping(p0, p1, changedFlags, p2, p3)
            }
            23 -> {
                val p0 = firstArg as PointsBreakdown
                val p1 = secondArg as () -> Unit
                val p2 = first as Composer
                val p3 = second as Int
                recomposeTotalPoints(p0, p1, changedFlags, p2, p3)
            }
            22 -> {
                val p0 = firstArg as QuestionWithData
                val p1 = secondArg as (String) -> Unit
                val p2 = first as Composer
                val p3 = second as Int
                invokeQuestion(p0, p1, changedFlags, p2, p3)
            }
            21 -> {
                val p0 = firstArg as Pagination
                val p1 = secondArg as () -> Unit
                val p2 = first as Composer
                val p3 = second as Int
                renderMore(p0, p1, changedFlags, p2, p3)
            }
            20 -> {
                val p0 = firstArg as MainViewModel
                val p1 = secondArg as (String) -> Unit
                val p2 = first as Composer
                val p3 = second as Int
                rulesButtonRecomposed(p0, p1, changedFlags, p2, p3)
            }
            19 -> {
                val p0 = firstArg as Card
                val p1 = secondArg as () -> Unit
                val p2 = first as Composer
                val p3 = second as Int
                ctaEntry(p0, p1, changedFlags, p2, p3)
            }
            // Cases 18 down to 4, and also 1 and 0, read only the Composer from the call arguments
            // and leave second unread; the flags sent on are the stored changedFlags with the
            // lowest bit forced on, for example 6 or 1 = 7, and then passed through
            // updateChangedFlags.
            18 -> {
                val p0 = firstArg as Modifier
                val p1 = secondArg as CompetitionModel
                val p2 = first as Composer
                CompetitionHeader(p0, p1, p2, updateChangedFlags(changedFlags or 1))
            }
            // The error data is shown together with a Flow whose element type is not checked by
            // the cast.
            17 -> {
                val p0 = firstArg as PkAppErrorData
                val p1 = secondArg as Flow<*>
                val p2 = first as Composer
                StatsErrorMessage(p0, p1, p2, updateChangedFlags(changedFlags or 1))
            }
            16 -> {
                val p0 = firstArg as Modifier
                val p1 = secondArg as StandingsTeamRowDataModel
                val p2 = first as Composer
                teamNameTitle(p0, p1, p2, updateChangedFlags(changedFlags or 1))
            }
            15 -> {
                val p0 = firstArg as NomineeInfo
                val p1 = secondArg as (String) -> Unit
                val p2 = first as Composer
                NomineeAvatar(p0, p1, p2, updateChangedFlags(changedFlags or 1))
            }
            // The list elements are not type-checked by the cast; the callback must accept two
            // strings and an int.
            14 -> {
                val p0 = firstArg as List<*>
                val p1 = secondArg as (String, String, Int) -> Unit
                val p2 = first as Composer
                PlayerRankingVideosList(p0, p1, p2, updateChangedFlags(changedFlags or 1))
            }
            13 -> {
                val p0 = firstArg as MoreMenuUiState
                val p1 = secondArg as (String) -> Unit
                val p2 = first as Composer
                MoreMenuList(p0, p1, p2, updateChangedFlags(changedFlags or 1))
            }
            12 -> {
                val p0 = firstArg as UpcomingFooterData
                val p1 = secondArg as () -> Unit
                val p2 = first as Composer
                UpcomingFooter(p0, p1, p2, updateChangedFlags(changedFlags or 1))
            }
            // Cases 11 and 10 take a plain String as the second stored value rather than a
            // callback.
            11 -> {
                val p0 = firstArg as LiveUpdatesFooterData
                val p1 = secondArg as String
                val p2 = first as Composer
                LiveUpdatesFooter(p0, p1, p2, updateChangedFlags(changedFlags or 1))
            }
            10 -> {
                val p0 = firstArg as LineupsFooterData
                val p1 = secondArg as String
                val p2 = first as Composer
                LineupsFooter(p0, p1, p2, updateChangedFlags(changedFlags or 1))
            }
            9 -> {
                val p0 = firstArg as Modifier
                val p1 = secondArg as HistoricalMatchHeaderData
                val p2 = first as Composer
                HistoricalMatchHeaderComponent(p0, p1, p2, updateChangedFlags(changedFlags or 1))
            }
            8 -> {
                val p0 = firstArg as Modifier
                val p1 = secondArg as NewUpdatesIndicator
                val p2 = first as Composer
                newUpdatesBadge(p0, p1, p2, updateChangedFlags(changedFlags or 1))
            }
            // The callback takes two strings, unlike the single-string callbacks of cases 22, 20,
            // 15 and 13.
            7 -> {
                val p0 = firstArg as KeyEventsUiModel
                val p1 = secondArg as (String, String) -> Unit
                val p2 = first as Composer
                KeyEvents(p0, p1, p2, updateChangedFlags(changedFlags or 1))
            }
            6 -> {
                val p0 = firstArg as Modifier
                val p1 = secondArg as MatchHeaderUiModel
                val p2 = first as Composer
                MatchHeaderFooter(p0, p1, p2, updateChangedFlags(changedFlags or 1))
            }
            // Cases 5 and 4 hand the header item a callback that receives the same header type, so
            // the item can report which header was used.
            5 -> {
                val p0 = firstArg as DateGroupHeader
                val p1 = secondArg as (DateGroupHeader) -> Unit
                val p2 = first as Composer
                DateGroupHeaderItem(p0, p1, p2, updateChangedFlags(changedFlags or 1))
            }
            4 -> {
                val p0 = firstArg as DateRangeGroupHeader
                val p1 = secondArg as (DateRangeGroupHeader) -> Unit
                val p2 = first as Composer
                DateRangeGroupHeaderItem(p0, p1, p2, updateChangedFlags(changedFlags or 1))
            }
            // Unlike the other composable branches, this one passes the stored changedFlags as the
            // first positional argument of BracketRoundLabel and sends the fixed value
            // updateChangedFlags(1) as the flags.
            3 -> {
                val p0 = firstArg as Color?
                val p1 = secondArg as Map<*, *>
                val p2 = first as Composer
                BracketRoundLabel(changedFlags, p0, p1, p2, updateChangedFlags(1))
            }
            // This branch draws nothing: first is read as a group id and second as a league id,
            // both nullable, and the stored card model and view model drive click and impression
            // tracking.
            2 -> {
                val p0 = firstArg as HomeFeedCardUiModel
                val p1 = secondArg as HomeFeedV2ViewModel
                val p2 = first as String?
                val p3 = second as String?
                val model = p0 as HFCarouselStandingsModel
                // When no group id equals p2, selectedGroup is null, so the competition id falls
                // back to an empty string and the round is null in both tracking payloads.
                val selectedGroup = model.carouselData.groups.firstOrNull { it.groupId == p2 }
                val groupCompetitionId = selectedGroup?.groupCompetitionId ?: ""
                val roundId = selectedGroup?.roundId
                val isLeague = model.isStandingsLeagueFormat
                // Only league-format cards keep the league id; for example, with
                // isStandingsLeagueFormat false the id is null, the event is "switch league" and
                // the impression block below is skipped.
                val leagueId = if (isLeague) p3 else null
                val event = if (isLeague) "switch view" else "switch league"
                val pendingActions = p1.pendingActions
                val cardsTracking = p1.cardsTracking
                // The click is recorded first on every invocation, before any impression checks.
                CardClickTracker.trackCardClick(
                    cardsTracking.createTableCard(
                        groupId = groupCompetitionId,
                        round = roundId,
                        clickThrough = event,
                        isLeague = isLeague,
                        clickedId = leagueId
                    )
                )
                // Impression tracking needs a league id, so it happens only for league-format
                // cards called with a non-null second argument.
                val trackingClickedId = leagueId
                if (trackingClickedId != null) {
                    // An impression fires only when pendingActions already holds entries and does
                    // not yet contain this id; with pendingActions empty nothing is tracked or
                    // added. For example, with pendingActions holding "a" and the id "b", an
                    // impression is sent with the stored changedFlags as its position and "b" is
                    // added.
                    if (!pendingActions.contains(trackingClickedId) && pendingActions.isNotEmpty()) {
                        HomeFeedCardsTracking.trackImpression(
                            cardsTracking.createTableCard(
                                position = changedFlags,
                                groupId = groupCompetitionId,
                                round = roundId,
                                isLeague = isLeague,
                                clickedId = leagueId
                            )
                        )
                        // Adding the id means the next call with the same id fails the contains
                        // check and sends no second impression.
                        pendingActions.add(trackingClickedId)
                    }
                    // Separately, the id is added again whenever pendingActions is non-empty,
                    // which after the block above is always true; what a repeated add does depends
                    // on the collection type of pendingActions.
                    if (pendingActions.isNotEmpty()) pendingActions.add(trackingClickedId)
                }
                // The branch yields Unit so invoke returns a value like the composable branches
                // do.
                Unit
            }
            // Cases 1 and 0 pass the collapsing toolbar state together with header media content
            // of this package to the matching header media composable.
            1 -> {
                val p0 = firstArg as CollapsingToolbarScaffoldState
                val p1 = secondArg as ImageDynamicForegroundHeaderMediaContent
                val p2 = first as Composer
                ImageDynamicForegroundHeaderMedia(p0, p1, p2, updateChangedFlags(changedFlags or 1))
            }
            0 -> {
                val p0 = firstArg as CollapsingToolbarScaffoldState
                val p1 = secondArg as ImageDynamicUrlHeaderMediaContent
                val p2 = first as Composer
                ImageDynamicUrlHeaderMedia(p0, p1, p2, updateChangedFlags(changedFlags or 1))
            }
            else -> {
                // Any caseIndex outside 0 to 28, such as the 29 set by the second constructor,
                // lands here; first must be a Boolean and second an Int or null, and the stored
                // flags go as the second argument of trackBoosterDialog.
                val p0 = firstArg as TrackingData
                val p1 = secondArg as State<*>
                val p2 = first as Boolean
                val p3 = second as Int?
                trackBoosterDialog(p0, changedFlags, p1, p2, p3)
            }
        }
    }

}
