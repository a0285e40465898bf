/*
 * Bundles twelve composable bodies behind one Function4, where caseIndex picks the body and the
 * three captures hold the values that body uses. Every case casts p1 to a scope, p2 to a page
 * index, item index or Dp, p3 to the Composer and p4 to the changed-flag Int. A capture of the
 * wrong type throws ClassCastException at its cast. Cases 2 to 10 only reorder the captures into a
 * call to another composable, so the slot each constructor fills must match the casts of its case.
 * Case 0 installs an AllMatchesLayoutLambda as the SubcomposeLayout measure policy, case 1 draws
 * the standings tab header, and any other index draws one standings team row.
 */
package com.bradara.feature.match.presentation.allmatches

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.u
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.google.accompanist.pager.PagerScope
import com.google.accompanist.pager.PagerState
import com.bradara.android.core.component.ui.compose.conditional
import com.bradara.feature.standings.compose.all.StandingItemTeamData
import com.bradara.feature.standings.compose.all.StandingsRowItemFormGudeMini
import com.bradara.feature.standings.compose.all.model.AllStandingsDataModel
import com.bradara.feature.standings.compose.all.model.GroupStandingUIModel
import com.bradara.feature.standings.compose.all.model.StandingsTeamRowDataModel
import com.bradara.feature.standings.compose.all.model.StandingsTeamStatsDataModel
import com.bradara.feature.standings.compose.league.LeagueStandingItemTeamCell
import com.bradara.feature.standings.compose.league.LeagueStandingsMeasurementsData
import com.bradara.feature.standings.compose.league.MeasurementsModifier
import com.bradara.feature.standings.presentation.all.IAllStandingsComposeHubViewModel
import com.bradara.feature.standings.presentation.all.StandingsTabsHeader
import com.bradara.calmetra.bracket.core.showTutorial
import com.bradara.calmetra.bracket.core.viewmodel.MainViewModel
import com.bradara.calmetra.bracket.core.viewmodel.TutorialViewModel
import com.bradara.calmetra.predictor.core.model.MatchDay
import com.bradara.calmetra.predictor.core.screens.friends_predictions.renderMatchPage
import com.bradara.calmetra.predictor.core.showMainScreen
import com.bradara.calmetra.quizcore.core.navigation.AppComposeNavigator
import com.bradara.calmetra.quizcore.core.navigation.GameScreens
import com.bradara.calmetra.quizcore.core.navigation.invokeMolGameScreen
import com.bradara.calmetra.quizcore.core.navigation.invokeQuizGameScreen
import com.bradara.calmetra.quizcore.gamequiz.paresentation.game.invokeQuestionGridItem
import com.bradara.calmetra.uclfantasy.framework.ui.league.dashboard.compose.md_stats.LeagueMDStatsPage
import com.bradara.calmetra.uclfantasy.framework.ui.league.dashboard.compose.md_stats.LeagueMatchDayStatsUiModel
import com.bradara.calmetra.uclfantasy.framework.ui.league.standings.StandingUiState
import com.bradara.calmetra.uclfantasy.framework.ui.league.standings.compose.renderHeaderRow
import com.bradara.calmetra.uclfantasy.framework.ui.matches.compose.matchCardsPage
import androidx.compose.foundation.pager.PagerScope as FoundationPagerScope
import com.bradara.calmetra.predictor.core.viewmodel.MainViewModel as PredictorMainViewModel
import com.bradara.calmetra.quizcore.core.ui.viewmodel.MainViewModel as QuizMainViewModel

/** Merged composable lambda bodies; caseIndex selects which one runs. */
class AllMatchesComposeLambda(
    val caseIndex: Int,
    val firstCapture: Any?,
    val secondCapture: Any?,
    val thirdCapture: Any?
) : Function4<Any?, Any?, Any?, Any?, Any?> {

    /**
     * Runs the body chosen by caseIndex and returns Unit or the delegate's result. Any index
     * outside 0 to 10, negative ones included, falls through to the team-row body at the end.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                val pagerState = firstCapture as PagerState
                val pages = secondCapture as List<*>
                val onItemClick = thirdCapture as Function1<*, *>
                val scope = p1 as PagerScope
                val page = p2 as Int
                val composer = p3 as Composer
                var changed = p4 as Int
                // Bits 0x30 describe page. When they are clear, page is checked here: 32 is added
                // if composer.changed(page) is true, else 16. Example: with p4 = 0 and a new page,
                // changed becomes 32.
                if ((changed and 0x30) == 0) {
                    changed = changed or if (composer.changed(page)) 32 else 16
                }
                // The second argument is false only when changed masked with 0x91 equals exactly
                // 144, that is bits 0x80 and 0x10 set with bit 1 clear. For changed = 32 the
                // masked value is 0, so it is true. When A returns false, the else branch calls
                // l() instead.
                if (composer.A(changed and 1, (changed and 0x91) != 144)) {
                    val invalid = composer.p(pagerState) or composer.I(pages) or composer.p(onItemClick) or
                        ((changed and 0x70) == 32)
                    var measurePolicy = composer.G()
                    // Composer.Empty coming back from G means nothing is stored yet, as on first
                    // composition. In that case a policy is built and passed to B even when
                    // nothing is flagged.
                    if (invalid || measurePolicy === Composer.Empty) {
                        measurePolicy = AllMatchesLayoutLambda(pagerState, page, pages, onItemClick)
                        composer.B(measurePolicy)
                    }
                    SubcomposeLayout(
                        null,
                        measurePolicy as SubcomposeMeasureScope.(Constraints) -> MeasureResult,
                        composer,
                        0,
                        1
                    )
                } else {
                    composer.l()
                }
                Unit
            }
            1 -> {
                // The state is read through value at each use. The header appears only when the
                // AllStandingsDataModel is neither loading nor in error.
                val standingsState: State<*> = secondCapture as MutableState<*>
                val viewModel = thirdCapture as IAllStandingsComposeHubViewModel
                val pagerState = firstCapture as PagerState
                val scope = p1 as ColumnScope
                val dp = p2 as Dp
                val composer = p3 as Composer
                val changed = p4 as Int
                // Bits 0x6 describe scope. When they are unset, 4 is added if p(scope) is true and
                // 2 otherwise, and the result is merged with changed.
                var dirty = if ((changed and 6) == 0) {
                    (if (composer.p(scope)) 4 else 2) or changed
                } else {
                    changed
                }
                // The Dp bits 0x30 are filled the same way as page in case 0, using
                // composer.changed on dp.value.
                if ((changed and 0x30) == 0) {
                    dirty = dirty or if (composer.changed(dp.value)) 32 else 16
                }
                // The mask 0x93 adds bit 2 to the case-0 mask. The second argument is therefore
                // false only when the masked value is 146: bits 0x80, 0x10 and 0x2 set, and bit 1
                // clear.
                if (composer.A(dirty and 1, (dirty and 0x93) != 146)) {
                    // Both checks cast standingsState.value again, so a value that is not an
                    // AllStandingsDataModel throws here.
                    if (!(standingsState.value as AllStandingsDataModel).isLoading &&
                        !(standingsState.value as AllStandingsDataModel).isError
                    ) {
                        // Each branch calls q with its own number, and both paths then reach the
                        // shared n() below. The call sequence therefore has the same shape
                        // whichever branch runs.
                        composer.q(-296162903)
                        // The flags keep the scope bits (0xe), add 0x40, and shift the dp bits
                        // from 0x70 up by 9 to 0xe000. For dirty = 0x32 this gives 2 or 0x40 or
                        // 0x6000, which is 24642.
                        StandingsTabsHeader(
                            scope,
                            standingsState.value as AllStandingsDataModel,
                            viewModel,
                            pagerState,
                            dp.value,
                            composer,
                            (dirty and 0xe) or 0x40 or ((dirty shl 9) and 0xe000),
                            0
                        )
                    } else {
                        // This branch still calls q with a number of its own, so n() below follows
                        // a q call on both paths.
                        composer.q(-301923943)
                    }
                    composer.n()
                } else {
                    composer.l()
                }
                Unit
            }
            // Cases 2 to 10 do nothing but cast and forward. Here the captures go in slot order:
            // first, second, third.
            2 -> showTutorial(
                firstCapture as MainViewModel,
                secondCapture as TutorialViewModel,
                thirdCapture as NavHostController,
                p1 as AnimatedContentScope,
                p2 as NavBackStackEntry,
                p3 as Composer,
                p4 as Int
            )
            // thirdCapture is passed before secondCapture. A caller must therefore put the
            // Function1 in the third slot and the Function0 in the second.
            3 -> showMainScreen(
                firstCapture as PredictorMainViewModel,
                thirdCapture as Function1<*, *>,
                secondCapture as Function0<*>,
                p1 as AnimatedContentScope,
                p2 as NavBackStackEntry,
                p3 as Composer,
                p4 as Int
            )
            // The MatchDay, the Function2 and the State are taken from the first, second and third
            // slots, while the pager scope and page index come from p1 and p2.
            4 -> renderMatchPage(
                firstCapture as MatchDay,
                secondCapture as Function2<*, *, *>,
                thirdCapture as State<*>,
                p1 as FoundationPagerScope,
                p2 as Int,
                p3 as Composer,
                p4 as Int
            )
            // Cases 5 and 6 take the same first two captures. They differ only in the GameScreens
            // subtype cast from the third slot and in which screen function is called.
            5 -> invokeQuizGameScreen(
                firstCapture as QuizMainViewModel,
                secondCapture as AppComposeNavigator,
                thirdCapture as GameScreens.QuizGame,
                p1 as AnimatedContentScope,
                p2 as NavBackStackEntry,
                p3 as Composer,
                p4 as Int
            )
            6 -> invokeMolGameScreen(
                firstCapture as QuizMainViewModel,
                secondCapture as AppComposeNavigator,
                thirdCapture as GameScreens.MOLGameScreen,
                p1 as AnimatedContentScope,
                p2 as NavBackStackEntry,
                p3 as Composer,
                p4 as Int
            )
            // The list sits in the second slot, the callback in the third and the MutableState in
            // the first, so they are passed in the order second, third, first.
            7 -> invokeQuestionGridItem(
                secondCapture as List<*>,
                thirdCapture as Function1<*, *>,
                firstCapture as MutableState<*>,
                p1 as LazyGridItemScope,
                p2 as Int,
                p3 as Composer,
                p4 as Int
            )
            // The StandingUiState comes first, then the callback from the third slot, then the
            // ScrollState from the second.
            8 -> renderHeaderRow(
                firstCapture as StandingUiState,
                thirdCapture as Function1<*, *>,
                secondCapture as ScrollState,
                p1 as LazyItemScope,
                p2 as Int,
                p3 as Composer,
                p4 as Int
            )
            // This matches the three-argument constructor below, which stores the items second,
            // the NestedScrollConnection first and the callback third.
            9 -> matchCardsPage(
                secondCapture as List<*>,
                firstCapture as NestedScrollConnection,
                thirdCapture as Function1<*, *>,
                p1 as FoundationPagerScope,
                p2 as Int,
                p3 as Composer,
                p4 as Int
            )
            // The model comes from the first slot, and the two Function1 callbacks are passed
            // third slot before second.
            10 -> LeagueMDStatsPage(
                firstCapture as LeagueMatchDayStatsUiModel,
                thirdCapture as Function1<*, *>,
                secondCapture as Function1<*, *>,
                p1 as FoundationPagerScope,
                p2 as Int,
                p3 as Composer,
                p4 as Int
            )
            else -> {
                // Fallback body: one standings row in the RowScope. The team row, group and
                // measurements come from the first, second and third slots.
                val teamRow = firstCapture as StandingsTeamRowDataModel
                val group = secondCapture as GroupStandingUIModel
                val measurements = thirdCapture as LeagueStandingsMeasurementsData
                val scope = p1 as RowScope
                val dp = p2 as Dp
                val composer = p3 as Composer
                var changed = p4 as Int
                // The Dp bits are filled as in case 0, but by comparing dp.value.
                if ((changed and 0x30) == 0) {
                    changed = changed or if (composer.changed(dp.value)) 32 else 16
                }
                if (composer.A(changed and 1, (changed and 0x91) != 144)) {
                    val width = dp.value
                    val modifier = Modifier
                    // The width from dp goes only to the team cell, through u on the bare
                    // Modifier.
                    LeagueStandingItemTeamCell(u(modifier, width), teamRow, composer, 0)
                    // Seven stat cells follow in a fixed order: played, won, drawn, lost, goals,
                    // goal difference, points. Each gets its value plus the same constant
                    // arguments and the trailing 0 and 61.
                    val stats: StandingsTeamStatsDataModel = teamRow.stats
                    StandingItemTeamData(null, stats.played, false, null, 0L, null, composer, 0, 61)
                    StandingItemTeamData(null, stats.won, false, null, 0L, null, composer, 0, 61)
                    StandingItemTeamData(null, stats.drawn, false, null, 0L, null, composer, 0, 61)
                    StandingItemTeamData(null, stats.lost, false, null, 0L, null, composer, 0, 61)
                    StandingItemTeamData(null, stats.goals, false, null, 0L, null, composer, 0, 61)
                    StandingItemTeamData(null, stats.goalDifference, false, null, 0L, null, composer, 0, 61)
                    StandingItemTeamData(null, stats.points, false, null, 0L, null, composer, 0, 61)
                    val isScrollable = group.isScrollable
                    // Each MeasurementsModifier block, built with 6 and then 7, is rebuilt only
                    // when p(measurements) is true or G returns Composer.Empty. The two checks run
                    // one after the other, so each block has its own G and B pair.
                    val firstChanged = composer.p(measurements)
                    var firstBlock = composer.G()
                    val empty = Composer.Empty
                    if (firstChanged || firstBlock === empty) {
                        firstBlock = MeasurementsModifier(measurements, 6)
                        composer.B(firstBlock)
                    }
                    val function = firstBlock as Function1<*, *>
                    val secondChanged = composer.p(measurements)
                    var secondBlock = composer.G()
                    if (secondChanged || secondBlock === empty) {
                        secondBlock = MeasurementsModifier(measurements, 7)
                        composer.B(secondBlock)
                    }
                    // isScrollable and both blocks go to conditional together with the bare
                    // Modifier. The form-guide call then passes the team row, 5 and the flags 384.
                    StandingsRowItemFormGudeMini(
                        conditional(modifier, isScrollable, function, secondBlock as Function1<*, *>),
                        teamRow,
                        5,
                        composer,
                        384,
                        0
                    )
                } else {
                    composer.l()
                }
                Unit
            }
        }
    }

    // The flag only distinguishes this overload.
    constructor(secondCapture: Any?, thirdCapture: Any?, firstCapture: Any?, marker: Boolean, caseIndex: Int) :
        this(caseIndex, firstCapture, secondCapture, thirdCapture)

    /**
     * Takes the captures in first, third, second order, with the third typed as Function1.
     * Delegating to the primary constructor restores slot order.
     */
    constructor(firstCapture: Any?, thirdCapture: Function1<*, *>, secondCapture: Any?, caseIndex: Int) :
        this(caseIndex, firstCapture, secondCapture, thirdCapture)

    /**
     * Fixes caseIndex at 9. The items go to secondCapture and the NestedScrollConnection to
     * firstCapture, which is exactly what case 9 casts.
     */
    constructor(items: List<*>, nestedScrollConnection: NestedScrollConnection, onItemClick: Function1<*, *>) :
        this(9, nestedScrollConnection, items, onItemClick)
}
