/*
 * Routes a call to one of many screen fragments chosen by an integer case number, using two values
 * captured at construction and three values supplied per call. ComposeLambdaDispatcher implements
 * Function3, so callers hold it as a plain three-argument function, and invoke picks a branch from
 * caseId. Cases 0 to 5 build a composable lambda from first and second, then run it through
 * invokeComposable with p1 as the lambda's argument, p2 as the composer and p3 as the changed
 * flags. Most other cases read p1 as a scope or extra value and p2/p3 as composer and flags; cases
 * 15, 22, 23 and 26 to 28 instead take all three call values as plain data. Every value is reached
 * by an unchecked cast, so a caller must pair each caseId with exactly the argument types its
 * branch expects.
 */
package com.bradara.feature.standings.compose.all

import android.content.Context
import android.os.Bundle
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.TabPosition
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.google.accompanist.pager.PagerState
import com.google.accompanist.pager.pagerTabIndicatorOffset
import com.bradara.euro2016.R
import com.bradara.feature.coefficients.presentation.CoefficientsLambdaDispatcher
import com.bradara.feature.common.datamodels.general.CompetitionPhaseModel
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.core.utils.UIState
import com.bradara.feature.header.detail.tabs.HeaderDetailsTabRow
import com.bradara.feature.standings.compose.all.model.AllStandingsPageDataModel
import com.bradara.feature.stats.common.ui.StatsCompetitionPhaseDropdownSelector
import com.bradara.feature.stats.common.ui.StatsPhaseDropDownSelectorData
import com.bradara.feature.teamdetail.presentation.model.TeamDetailStateModel
import com.bradara.feature.teams.presentation.TeamsContent
import com.bradara.calmetra.bracket.core.ArticlePage
import com.bradara.calmetra.bracket.core.BracketContent
import com.bradara.calmetra.bracket.core.CardContent
import com.bradara.calmetra.bracket.core.model.PointsBreakdown
import com.bradara.calmetra.bracket.core.model.PromoCard
import com.bradara.calmetra.bracket.core.screens.BottomSheetDispatcher
import com.bradara.calmetra.bracket.core.screens.Header
import com.bradara.calmetra.bracket.core.screens.MainPage
import com.bradara.calmetra.bracket.core.screens.Question
import com.bradara.calmetra.bracket.core.screens.Screens
import com.bradara.calmetra.bracket.core.screens.TotalPointsInfoModal
import com.bradara.calmetra.bracket.core.screens.home.Points
import com.bradara.calmetra.bracket.core.screens.home.TotalPoints
import com.bradara.calmetra.bracket.core.screens.leagues.Trophy
import com.bradara.calmetra.bracket.core.ui.InitialPromo
import com.bradara.calmetra.bracket.core.util.Event
import com.bradara.calmetra.bracket.core.util.TrackingData
import com.bradara.calmetra.bracket.core.viewmodel.CardViewModel
import com.bradara.calmetra.bracket.core.viewmodel.MainViewModel
import com.bradara.calmetra.predictor.core.model.MatchWithData
import com.bradara.calmetra.predictor.core.model.PredictionStruct
import com.bradara.calmetra.predictor.core.screens.H2HStats
import com.bradara.calmetra.predictor.core.screens.LeaderboardRound
import com.bradara.calmetra.predictor.core.screens.PredictionFooter
import com.bradara.calmetra.predictor.core.screens.Tab
import com.bradara.calmetra.predictor.core.screens.predictions.MatchDay
import com.bradara.calmetra.predictor.core.ui.BottomBar
import com.bradara.calmetra.predictor.core.ui.ScreenContainer
import com.bradara.calmetra.uclfantasy.business.domain.PlayerStatus
import com.bradara.calmetra.uclfantasy.business.domain.Team
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.Skill
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemFilterClubLayoutBinding
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemFilterPlayerStatusLayoutBinding
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemSkillLayoutBinding
import com.bradara.calmetra.uclfantasy.framework.ui.filter.adapter.SingleItemClubRVAdapter
import com.bradara.calmetra.uclfantasy.framework.ui.filter.adapter.SingleItemPlayerStatusRVAdapter
import com.bradara.calmetra.uclfantasy.framework.ui.filter.adapter.SingleItemPositionRVAdapter
import com.bradara.calmetra.uclfantasy.framework.ui.league.dashboard.LeagueDashboardPieces
import com.bradara.calmetra.uclfantasy.framework.ui.league.dashboard.LeagueDashboardUiState
import me.onebone.toolbar.CollapsingToolbarScope

/**
 * Holds a case number plus two captured values; the same instance can be invoked many times, and
 * each call re-reads first and second and re-casts them, so nothing is cached between calls.
 */
class ComposeLambdaDispatcher(
    val caseId: Int,
    val first: Any?,
    val second: Any?,
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Casts to generic types such as List<AllStandingsPageDataModel> or function types cannot
     * check their type arguments at runtime. A wrong element type is therefore not caught here but
     * only when an element is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // The when is the method's result: composable branches return whatever invokeComposable
        // returns, and the others return whatever their target function returns. Any caseId
        // outside 0 to 28, including negative numbers, reaches the else branch.
        return when (caseId) {
            // Draws the pager tab indicator, rendered as a lambda that receives the tab positions
            // as its argument in p1.
            0 -> {
                // first must be a non-null accompanist PagerState; a null or other type makes the
                // cast throw before anything is drawn.
                val pagerState = first as PagerState
                val pages = second as List<AllStandingsPageDataModel>
                // The type argument only fixes the lambda's parameter type; the actual list comes
                // in through p1 at call time.
                invokeComposable<List<TabPosition>>(
                    { tabPositions ->
                        val tabModifier =
                            Modifier
                                .pagerTabIndicatorOffset(pagerState, tabPositions)
                                .padding(
                                    start = if (pages[pagerState.f()].id == -1) 8.dp else 2.dp,
                                    end = 8.dp,
                                )
                                .clip(RoundedCornerShape(UefaTheme.sizes.roundCorners.xs2))
                        // The indicator is 3dp high and uses the brand interaction colour, with
                        // its placement and width coming from the modifier chain built above. That
                        // chain applies the pager offset, then the padding, then the clip. The
                        // page at index pagerState.f() picks the start padding: a page whose id is
                        // -1 gets 8dp, for example, while a page with id 5 gets 2dp. The end
                        // padding is 8dp in both cases. Indexing pages this way throws if that
                        // index is not within the list.
                        TabRowDefaults.Indicator(
                            color = UefaTheme.colors.brand.interaction,
                            height = 3.dp,
                            modifier = tabModifier,
                        )
                    },
                    p1,
                    p2,
                    p3,
                )
            }

            // Renders one selectable competition-phase row for a dropdown, with the item and the
            // current selection captured at construction.
            1 -> {
                val item = first as StatsPhaseDropDownSelectorData.StatsPhaseDropDownSelectorItem
                val selected = second as StatsPhaseDropDownSelectorData
                // The RowScope argument passed in p1 is ignored; the row builds its own Column and
                // Row.
                invokeComposable<RowScope>(
                    { _ ->
                        Column(Modifier.fillMaxSize()) {
                            // Fixed 48dp height and full width, with children packed from the
                            // start and centred vertically.
                            Row(
                                modifier =
                                    Modifier
                                        .height(48.dp)
                                        .fillMaxWidth(),
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                // Maps the phase to a label resource. As an expression, this when
                                // has no else branch, so it must cover every phase value. A new
                                // phase value would therefore need its own label here before the
                                // code compiles.
                                val stringResId =
                                    when (item.phase) {
                                        CompetitionPhaseModel.PREQUALIFYING -> {
                                            R.string.stats_hub_prequalifying_phase
                                        }

                                        CompetitionPhaseModel.QUALIFYING -> {
                                            R.string.stats_hub_qualifying_phase
                                        }

                                        CompetitionPhaseModel.TOURNAMENT -> {
                                            R.string.stats_hub_tournament_phase
                                        }

                                        CompetitionPhaseModel.ALL -> {
                                            R.string.stats_hub_all_phase
                                        }
                                    }
                                // Keeps the label to a single line and only as wide as its text,
                                // so the spacer after it can take the remaining width.
                                Text(
                                    text = stringResource(stringResId),
                                    modifier =
                                        Modifier
                                            .wrapContentWidth(),
                                    color = UefaTheme.colors.neutral.text01,
                                    maxLines = 1,
                                    style = UefaTheme.typography.xs_130_SystemSemi,
                                )
                                // Uses equality against the whole selection object, so only the
                                // row equal to the current selection shows the dropdown selector.
                                if (selected == item) {
                                    // A weight of 1 makes the spacer absorb all free width in the
                                    // Row, pushing the selector to the row's end edge.
                                    Spacer(Modifier.weight(1f))
                                    StatsCompetitionPhaseDropdownSelector()
                                }
                            }
                        }
                    },
                    p1,
                    p2,
                    p3,
                )
            }

            // Renders a header row for the phase dropdown, with an icon, a title, an optional
            // selector and a divider underneath.
            2 -> {
                val header = first as StatsPhaseDropDownSelectorData.StatsPhaseDropDownSelectorHeader
                val selected = second as StatsPhaseDropDownSelectorData
                // As in case 1, the RowScope received through p1 is not used by the content.
                invokeComposable<RowScope>(
                    { _ ->
                        Column(Modifier.fillMaxSize()) {
                            Row(
                                modifier =
                                    Modifier
                                        .height(48.dp)
                                        .fillMaxWidth(),
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                // The icon is 20dp square and has no content description, so
                                // accessibility services skip it.
                                Image(
                                    painter = painterResource(header.iconRes),
                                    contentDescription = null,
                                    modifier =
                                        Modifier
                                            .size(20.dp),
                                )
                                // Puts a small theme spacing between the icon and the title.
                                Spacer(Modifier.width(UefaTheme.sizes.spacing.xs))

                                // The title is resolved inside composition, and its end padding
                                // keeps it from touching the selector when the selector is shown.
                                Text(
                                    text = header.title.resolve(),
                                    modifier =
                                        Modifier
                                            .padding(end = UefaTheme.sizes.spacing.xs),
                                    color = UefaTheme.colors.neutral.text01,
                                    style = UefaTheme.typography.xs_130_SystemSemi,
                                )
                                // Headers count as selected when type and key both match the
                                // current selection, rather than by equality of the whole object.
                                // Two headers sharing type and key would both show the selector.
                                if (selected.type == header.type && selected.key == header.key) {
                                    Spacer(Modifier.weight(1f))
                                    StatsCompetitionPhaseDropdownSelector()
                                }
                            }

                            // Divider below the header row
                            Box(
                                modifier =
                                    Modifier
                                        .height(1.dp)
                                        .fillMaxWidth()
                                        .background(Color.g.copy(alpha = 0.1f), RectangleShape),
                            )
                        }
                    },
                    p1,
                    p2,
                    p3,
                )
            }

            // Draws the team detail tab row, using the foundation PagerState rather than the
            // accompanist one used in case 0.
            3 -> {
                val pagerState = first as androidx.compose.foundation.pager.PagerState
                val state = second as TeamDetailStateModel
                // The CollapsingToolbarScope from p1 is received as scope but not used by this
                // content.
                invokeComposable<CollapsingToolbarScope>(
                    { scope ->
                        val tabs = state.tabs
                        // Tab titles and header colours are read from the state object on every
                        // composition, so a new TeamDetailStateModel needs a new dispatcher
                        // instance to show up here.
                        val header = state.header
                        // The tab labels are the tab titles in their original order. If the header
                        // has no primary team colour, null is passed. Otherwise the stored value
                        // is converted with toInt and used as a packed colour value for Color.
                        com.bradara.feature.header.detail.tabs.HeaderDetailsTabRow(
                            pagerState,
                            tabs.map { it.title },
                            header.teamColors.primary?.let { Color(it.toInt()) },
                            header.iconId,
                        )
                    },
                    p1,
                    p2,
                    p3,
                )
            }

            // Shows the team list content inside the collapsing toolbar.
            4 -> {
                val uiState = first as UIState
                // onAction is accepted as a function of any value; the unchecked cast means a
                // callback expecting a narrower type only fails when it is actually called.
                val onAction = second as (Any?) -> Unit
                // Unlike case 3, this branch calls TeamsContent as an extension on the toolbar
                // scope, with null as its first argument and the captured state and callback after
                // it.
                invokeComposable<CollapsingToolbarScope>(
                    { scope ->
                        scope.TeamsContent(null, uiState, onAction)
                    },
                    p1,
                    p2,
                    p3,
                )
            }

            // Shows coefficients content under a context that the caller chooses.
            5 -> {
                val context = first as Context
                val callback = second as () -> Unit
                // Runs coefficients content under a captured context. CompositionLocalProvider
                // makes every LocalContext read inside the coefficients content return the
                // captured context instead of the surrounding one. That content is reached through
                // CoefficientsLambdaDispatcher case 2, invoked directly with the current composer
                // and 0 as its changed flags.
                invokeComposable<ColumnScope>(
                    { _ ->
                        CompositionLocalProvider(LocalContext provides context) {
                            (CoefficientsLambdaDispatcher(2, callback) as Function2<Any?, Any?, Any?>)
                                .invoke(currentComposer, 0)
                        }
                    },
                    p1,
                    p2,
                    p3,
                )
            }

            // Cases 6 onward call their target functions directly instead of wrapping a lambda.
            6 -> {
                // The nullable cast lets a missing Bundle through as null, while a non-Bundle
                // value still makes the cast throw.
                val argument = first as Bundle?
                val vm = second as CardViewModel
                val onClick = p1 as (Any?) -> Unit
                // This is the CardContent in the bracket package; case 17 calls the CardContent in
                // the predictor package with the same argument shape.
                CardContent(argument, vm, onClick, p2 as Composer, p3 as Int)
            }

            // The navigation controller and view model are captured at construction, and the
            // modifier comes in at call time.
            7 -> {
                val navController = first as NavHostController
                val viewModel = second as MainViewModel
                val modifier = p1 as Modifier
                BracketContent(navController, viewModel, modifier, p2 as Composer, p3 as Int)
            }

            // The ColumnScope from p1 is passed on as an ordinary argument after the article
            // destination.
            8 -> {
                val viewModel = first as MainViewModel
                val dest = second as Screens.Article
                val scope = p1 as ColumnScope
                ArticlePage(viewModel, dest, scope, p2 as Composer, p3 as Int)
            }

            // The bottom sheet dispatcher arrives as State, so the header can read its current
            // value during composition rather than a fixed snapshot.
            9 -> {
                val onBackStack = first as () -> Unit
                val bottomSheetDispatcherState = second as State<BottomSheetDispatcher>
                val onBottomSheetDispatcher = p1 as () -> Unit
                Header(onBackStack, bottomSheetDispatcherState, onBottomSheetDispatcher, p2 as Composer, p3 as Int)
            }

            // Fully qualified cast because the imported Question name refers to the screen
            // function this branch calls, not the model type.
            10 -> {
                val question = first as com.bradara.calmetra.bracket.core.model.Question
                val onSubmitAnswer = second as () -> Unit
                val onDetails = p1 as () -> Unit
                Question(question, onSubmitAnswer, onDetails, p2 as Composer, p3 as Int)
            }

            // hasPoints is passed as State<Boolean> so the modal can react to changes in it while
            // it is shown.
            11 -> {
                val disp = first as BottomSheetDispatcher
                val hasPoints = second as State<Boolean>
                val onDetails = p1 as () -> Unit
                TotalPointsInfoModal(disp, hasPoints, onDetails, p2 as Composer, p3 as Int)
            }

            // The LazyItemScope in p1 is passed last, before the composer and flags, as with the
            // other scope-taking branches.
            12 -> {
                val viewModel = first as MainViewModel
                val onBackStack = second as (Screens) -> Unit
                val scope = p1 as LazyItemScope
                MainPage(viewModel, onBackStack, scope, p2 as Composer, p3 as Int)
            }

            // rank may be null, and the nullable cast passes a null rank through to Points
            // unchanged.
            13 -> {
                val rank = first as Int?
                val onClick = second as () -> Unit
                val scope = p1 as ColumnScope
                Points(rank, onClick, scope, p2 as Composer, p3 as Int)
            }

            14 -> {
                val points = first as PointsBreakdown
                val onClick = second as () -> Unit
                val scope = p1 as ColumnScope
                TotalPoints(points, onClick, scope, p2 as Composer, p3 as Int)
            }

            // Passes p1, p2 and p3 as data (an index, a link string and an Event) with no Composer
            // or flags, so the result is whatever Trophy returns.
            15 -> {
                val disp = first as BottomSheetDispatcher
                val palette = second as TrackingData
                val i = p1 as Int
                val link = p2 as String
                val description = p3 as Event
                Trophy(disp, palette, i, link, description)
            }

            // The promo card is captured at construction, while the BoxScope arrives per call.
            16 -> {
                val card = first as PromoCard
                val onJoin = second as () -> Unit
                val scope = p1 as BoxScope
                InitialPromo(card, onJoin, scope, p2 as Composer, p3 as Int)
            }

            // Mirrors case 6 using the predictor package's view model and CardContent.
            17 -> {
                val argument = first as Bundle?
                val vm = second as com.bradara.calmetra.predictor.core.viewmodel.CardViewModel
                val onClick = p1 as (Any?) -> Unit
                com.bradara.calmetra.predictor.core.CardContent(argument, vm, onClick, p2 as Composer, p3 as Int)
            }

            // Mirrors case 8 using predictor types, so case 8 and case 18 must not be swapped by a
            // caller.
            18 -> {
                val viewModel = first as com.bradara.calmetra.predictor.core.viewmodel.MainViewModel
                val dest = second as com.bradara.calmetra.predictor.core.screens.Screens.Article
                val scope = p1 as ColumnScope
                com.bradara.calmetra.predictor.core.ArticlePage(viewModel, dest, scope, p2 as Composer, p3 as Int)
            }

            // Both flags are State objects, so the stats can recompose when either value changes.
            19 -> {
                val roundWater = first as State<Boolean>
                val matchStatus = second as State<Boolean>
                val scope = p1 as BoxScope
                H2HStats(roundWater, matchStatus, scope, p2 as Composer, p3 as Int)
            }

            // The list's element type is not checked by this cast, and mid is a mutable int state
            // that LeaderboardRound can both read and write.
            20 -> {
                val winsList = first as State<List<Any?>>
                val mid = second as MutableIntState
                val scope = p1 as LazyItemScope
                LeaderboardRound(winsList, mid, scope, p2 as Composer, p3 as Int)
            }

            // The footer receives AnimatedVisibilityScope, so it must be invoked from inside an
            // AnimatedVisibility content block.
            21 -> {
                val setActiveTab = first as (Tab) -> Unit
                val tabPickerShaking = second as MutableIntState
                val scope = p1 as AnimatedVisibilityScope
                PredictionFooter(setActiveTab, tabPickerShaking, scope, p2 as Composer, p3 as Int)
            }

            // Mirrors case 15 with predictor types, again passing the three call values as plain
            // data without a composer.
            22 -> {
                val disp = first as com.bradara.calmetra.predictor.core.screens.BottomSheetDispatcher
                val palette = second as com.bradara.calmetra.predictor.core.util.TrackingData
                val i = p1 as Int
                val link = p2 as String
                val description = p3 as com.bradara.calmetra.predictor.core.util.Event
                com.bradara.calmetra.predictor.core.screens.leagues.Trophy(disp, palette, i, link, description)
            }

            // All five values go to MatchDay as data; the last one is nullable, and the callback
            // takes a match and two nullable ints.
            23 -> {
                val onSubmitPrediction = first as (MatchWithData, Int?, Int?) -> Unit
                val match = second as MatchWithData
                val print = p1 as PredictionStruct
                val i = p2 as String
                val mid = p3 as Int?

                MatchDay(onSubmitPrediction, match, print, i, mid)
            }

            // Unlike most branches here, p1 is a Boolean flag rather than a scope, while p2 and p3
            // are still the composer and changed flags.
            24 -> {
                val tab = first as Tab
                val modifier: Modifier = second as Modifier
                val isTabPickerShaking = p1 as Boolean
                BottomBar(tab, modifier, isTabPickerShaking, p2 as Composer, p3 as Int)
            }

            // The content lambda is passed through untyped as Function4, so its parameter types
            // are not checked here.
            25 -> {
                val content = first as Function4<Any?, Any?, Any?, Any?, Any?>
                val paddingValues = second as PaddingValues
                val scope = p1 as BoxScope
                ScreenContainer(content, paddingValues, scope, p2 as Composer, p3 as Int)
            }

            // Binds one row of a RecyclerView club filter: p1 is the adapter position, p2 the view
            // binding and p3 the Team shown in it.
            26 -> {
                val adapter = first as SingleItemClubRVAdapter
                val holder = second as SingleItemClubRVAdapter.RvClubViewHolder
                val position: Int = p1 as Int
                val binding = p2 as UclfantasyItemFilterClubLayoutBinding
                val team = p3 as Team

                // Each of cases 26 to 28 forwards to the bind function of its view holder's
                // companion, keeping the dispatcher's argument order.
                SingleItemClubRVAdapter.RvClubViewHolder.bind(adapter, holder, position, binding, team)
            }

            // Same binding pattern as case 26, for player status filter rows.
            27 -> {
                val adapter = first as SingleItemPlayerStatusRVAdapter
                val holder = second as SingleItemPlayerStatusRVAdapter.RvPlayerStatusViewHolder
                val position: Int = p1 as Int
                val binding = p2 as UclfantasyItemFilterPlayerStatusLayoutBinding
                val playerStatus = p3 as PlayerStatus

                SingleItemPlayerStatusRVAdapter.RvPlayerStatusViewHolder.bind(adapter, holder, position, binding, playerStatus)
            }

            // Same binding pattern, for position rows whose item is a Skill.
            28 -> {
                val adapter = first as SingleItemPositionRVAdapter
                val holder = second as SingleItemPositionRVAdapter.RvPositionViewHolder
                val position: Int = p1 as Int
                val binding = p2 as UclfantasyItemSkillLayoutBinding
                val skill = p3 as Skill

                SingleItemPositionRVAdapter.RvPositionViewHolder.bind(adapter, holder, position, binding, skill)
            }

            else -> {
                // The league dashboard state is captured at construction; any caseId from 29
                // upward, or below 0, lands here.
                val contestDetails = first as LeagueDashboardUiState
                val contestContentListener = second as (Any?) -> Unit

                // The value named dispatcher is the LazyItemScope from p1, passed on to
                // LeagueDashboardPieces as a scope.
                val dispatcher = p1 as LazyItemScope

                // Like the other composable branches, p2 and p3 must be the active Composer and an
                // Int of changed flags, or the casts throw.
                LeagueDashboardPieces(contestDetails, contestContentListener, dispatcher, p2 as Composer, p3 as Int)
            }
        }
    }
}

// Runs a composable lambda with the given scope argument, composer and changed flags,
// the same way the compiled lambda is invoked by its caller.
@Suppress("UNCHECKED_CAST")
private fun <T> invokeComposable(
    content: @Composable (T) -> Unit,
    argument: Any?,
    composer: Any?,
    changed: Any?,
): Any? = (content as Function3<Any?, Any?, Any?, Any?>).invoke(argument, composer, changed)
