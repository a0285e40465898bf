/*
 * Supplies the page body for a horizontal pager, with one class serving three pagers through the
 * kind chosen by the constructor. Each constructor stores its ten arguments in the same ten
 * untyped fields, and invoke casts them back to the types its branch needs. A field's name
 * therefore only describes its content for kind 0. For kind 0, the page index in p2 picks an entry
 * of the state model's tab list, and that tab's ordinal decides which player screen is composed,
 * with its click handlers kept in the composer's remembered values. Kinds 1 and 2 hand everything,
 * plus the four pager arguments, to the edit and predictions page functions.
 */
package com.bradara.feature.playerpages.ui

import android.content.Context
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.k2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Dp
import com.bradara.android.core.history.components.HistoryComponentsAction
import com.bradara.feature.core.ads.service.AdsServiceAction
import com.bradara.feature.core.hilt.CompetitionTheme
import com.bradara.feature.core.panenka.compose.ThemeProvider
import com.bradara.feature.core.utils.UIState
import com.bradara.feature.playerpages.models.PlayerDetailTab
import com.bradara.feature.playerpages.models.PlayerDetailsStateModel
import com.bradara.feature.playerpages.ui.matches.compose.PlayerDetailsMatchesScreen
import com.bradara.feature.playerpages.ui.overview.compose.PlayerDetailsOverviewScreen
import com.bradara.feature.playerpages.ui.overview.viewmodel.PlayerDetailsOverviewViewModel
import com.bradara.feature.playerpages.ui.stats.matchstats.PlayerDetailsMatchStatsScreen
import com.bradara.feature.playerpages.ui.stats.seasonstats.compose.PlayerSeasonStatsScreen
import com.bradara.feature.playerpages.ui.stories.PlayerDetailsStoriesScreen
import com.bradara.feature.playerpages.viewModel.PlayerDetailsViewModel
import com.bradara.calmetra.bracket.core.screens.editPagerPageContent
import com.bradara.calmetra.predictor.core.screens.predictions.FormGuideDispatcher
import com.bradara.calmetra.predictor.core.screens.predictionsPagerPageContent
import com.bradara.calmetra.predictor.core.viewmodel.MainViewModel
import me.onebone.toolbar.CollapsingToolbarScaffoldState

// Pager page content; kind 0 is the player details page, kinds 1 and 2 forward to other pager pages.
class PlayerDetailsPageContent : Function4<Any?, Any?, Any?, Any?, Any?> {
    /**
     * Set only by the constructors: 2 for the predictions pager, 1 for the edit pager and 0 for
     * the player details pager; invoke switches on it.
     */
    val kind: Int
    /**
     * The fields below are shared by all three kinds, and each constructor fills them in its own
     * order. The casts in invoke must follow that same order, or the mismatched cast throws a
     * ClassCastException.
     */
    val stateModel: Any?
    val viewModel: Any?
    val playerId: Any?
    val matchId: Any?
    val context: Any?
    val themeProvider: Any?
    val onStoryClick: Any?
    val themeFactory: Any?
    val overviewViewModel: Any?
    val toolbarState: Any?

    constructor(
        pagerState: PagerState,
        selectedPage: MutableState<*>,
        screenState: State<*>,
        spacing: Dp,
        formGuideDispatcher: FormGuideDispatcher,
        mainViewModel: MainViewModel,
        items: List<*>,
        onItemClick: Function1<*, *>,
        onPageChange: Function1<*, *>,
        onPredict: Function2<*, *, *>,
    ) {
        // Kind 2 stores the predictions pager arguments; for example, mainViewModel goes into
        // stateModel and pagerState into viewModel, matching the casts in the last branch of
        // invoke.
        kind = 2
        stateModel = mainViewModel
        this.viewModel = pagerState
        this.playerId = items
        this.matchId = formGuideDispatcher
        this.context = screenState
        this.themeProvider = onPredict
        this.onStoryClick = onItemClick
        this.themeFactory = onPageChange
        this.overviewViewModel = spacing
        this.toolbarState = selectedPage
    }

    /**
     * Builds kind 1 for the edit pager: the bracket MainViewModel lands in onStoryClick and the
     * PagerState in stateModel, as the kind 1 branch of invoke expects.
     */
    constructor(
        pagerState: PagerState,
        mainViewModel: com.bradara.calmetra.bracket.core.viewmodel.MainViewModel,
        onPrevious: Function0<*>,
        onNext: Function0<*>,
        spacing: Dp,
        onSubmit: Function0<*>,
        uiState: State<*>,
        editState: State<*>,
        selectedIndex: MutableState<*>,
        showDialog: MutableState<*>,
    ) {
        kind = 1
        stateModel = pagerState
        this.onStoryClick = mainViewModel
        this.viewModel = onPrevious
        this.playerId = onNext
        this.matchId = spacing
        this.context = onSubmit
        this.themeProvider = uiState
        this.themeFactory = editState
        this.overviewViewModel = selectedIndex
        this.toolbarState = showDialog
    }

    /**
     * Builds kind 0, the only constructor whose fields hold what their names say; matchId is used
     * only by the tab with ordinal 4.
     */
    constructor(
        stateModel: PlayerDetailsStateModel,
        onStoryClick: Function1<*, *>,
        viewModel: PlayerDetailsViewModel,
        playerId: String,
        context: Context,
        matchId: String,
        themeProvider: ThemeProvider,
        themeFactory: CompetitionTheme.Factory,
        overviewViewModel: PlayerDetailsOverviewViewModel,
        toolbarState: CollapsingToolbarScaffoldState,
    ) {
        kind = 0
        this.stateModel = stateModel
        this.onStoryClick = onStoryClick
        this.viewModel = viewModel
        this.playerId = playerId
        this.context = context
        this.matchId = matchId
        this.themeProvider = themeProvider
        this.themeFactory = themeFactory
        this.overviewViewModel = overviewViewModel
        this.toolbarState = toolbarState
    }

    /**
     * p2 is the page index and p3 the Composer; p1, the PagerScope, and p4, an Int, are only
     * forwarded by kinds 1 and 2. The casts to function types cannot check their type arguments,
     * hence the suppression.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
        p4: Any?
    ): Any? {
        when (kind) {
            0 -> {
                val model = stateModel as PlayerDetailsStateModel
                val onStoryClick = onStoryClick as Function1<*, *>
                val viewModel = viewModel as PlayerDetailsViewModel
                val playerId = playerId as String
                val context = context as Context
                val matchId = matchId as String
                val themeProvider = themeProvider as ThemeProvider
                val themeFactory = themeFactory as CompetitionTheme.Factory
                val overviewViewModel = overviewViewModel as PlayerDetailsOverviewViewModel
                val toolbarState = toolbarState as CollapsingToolbarScaffoldState
                // The page index must lie within model.tabItems, since the list lookup throws for
                // any other value, so the pager's page count has to match the tab list.
                val page = p2 as Int
                val composer = p3 as Composer
                val playerHeader = model.playerHeader
                val tab: PlayerDetailTab = model.tabItems[page].tab
                val empty = Composer.Empty
                // Screens are picked by the tab's ordinal rather than by name: 0 overview, 1
                // season stats, 2 stories, 3 matches and 4 match stats. A higher ordinal reaches
                // the else branch, which throws.
                when (tab.ordinal) {
                    0 -> {
                        composer.q(-1421764163)
                        val name = playerHeader.name
                        // Without a player name the overview page stays empty, while a missing
                        // shortName just falls back to an empty string.
                        if (name == null) {
                            composer.q(-1421764164)
                        } else {
                            composer.q(-1421764163)
                            composer.q(1201064839)
                            val competitionId = viewModel.getCompetitionId()
                            val shortName = playerHeader.shortName ?: ""
                            val fieldPosition = model.playerFieldPosition
                            val playerInfo = model.playerInfo
                            val relatedPlayers = model.relatedPlayers
                            val stories = model.stories
                            val isNationalTeam = viewModel.isNationalTeamCompetition(viewModel.getCompetitionId())
                            val matchesChanged = composer.I(viewModel)
                            // Each handler is read from the composer's next remembered slot. It is
                            // rebuilt only when composer.I returns true for its view model or the
                            // slot still holds Composer.Empty; otherwise the same instance is
                            // reused across recompositions. Slots are consumed in call order, so
                            // these blocks must keep their order.
                            var onMatchesClick = composer.rememberedValue()
                            if (matchesChanged || onMatchesClick === empty) {
                                // Action 1 of the click handler records a "Matches" click and
                                // selects the matches tab in the view model state; actions 2 and 3
                                // below do the same for stories and stats.
                                onMatchesClick = PlayerDetailsClickHandler(viewModel, 1)
                                composer.updateRememberedValue(onMatchesClick)
                            }
                            val storiesChanged = composer.I(viewModel)
                            var onStoriesClick = composer.rememberedValue()
                            if (storiesChanged || onStoriesClick === empty) {
                                onStoriesClick = PlayerDetailsClickHandler(viewModel, 2)
                                composer.updateRememberedValue(onStoriesClick)
                            }
                            val statsChanged = composer.I(viewModel)
                            var onStatsClick = composer.rememberedValue()
                            if (statsChanged || onStatsClick === empty) {
                                onStatsClick = PlayerDetailsClickHandler(viewModel, 3)
                                composer.updateRememberedValue(onStatsClick)
                            }
                            val relatedChanged = composer.I(overviewViewModel)
                            var onRelatedPlayerClick = composer.rememberedValue()
                            if (relatedChanged || onRelatedPlayerClick === empty) {
                                // Action 0 receives a link flag, a link, a competition id, a
                                // season year and a player id from the overview, and opens either
                                // the link or that player's page.
                                onRelatedPlayerClick = PlayerDetailsRelatedPlayerAction(overviewViewModel, 0)
                                composer.updateRememberedValue(onRelatedPlayerClick)
                            }
                            val overviewChanged = composer.I(overviewViewModel)
                            var onOverviewAction = composer.rememberedValue()
                            if (overviewChanged || onOverviewAction === empty) {
                                onOverviewAction = HistoryComponentsAction(overviewViewModel, 29)
                                composer.updateRememberedValue(onOverviewAction)
                            }
                            PlayerDetailsOverviewScreen(
                                competitionId,
                                playerId,
                                name,
                                shortName,
                                fieldPosition,
                                themeProvider,
                                themeFactory,
                                playerInfo,
                                relatedPlayers,
                                stories,
                                overviewViewModel,
                                isNationalTeam,
                                onMatchesClick as () -> Unit,
                                onStoryClick,
                                onStoriesClick as () -> Unit,
                                onStatsClick as () -> Unit,
                                onRelatedPlayerClick as Function5<*, *, *, *, *, *>,
                                onOverviewAction as () -> Unit,
                                composer,
                                0
                            )
                            composer.n()
                        }
                        composer.n()
                        composer.n()
                    }
                    2 -> {
                        composer.q(-1419176438)
                        val stories = model.stories
                        PlayerDetailsStoriesScreen(
                            stories?.playerStories,
                            onStoryClick,
                            composer,
                            0
                        )
                        composer.n()
                    }
                    3 -> {
                        // On the matches tab, the name is read from the view model's current state
                        // rather than from model.
                        var playerName: String? = null
                        composer.q(-1419002187)
                        val currentModel =
                            (viewModel.state.value as? UIState.Success<*>)?.data as PlayerDetailsStateModel?
                        if (viewModel.isNationalTeamCompetition(viewModel.getCompetitionId())) {
                            if (currentModel != null) {
                                playerName = currentModel.playerHeader.name
                            }
                        } else if (currentModel != null) {
                            playerName = currentModel.playerHeader.shortName
                        }
                        // A null name, whether from a non-Success state or a missing header field,
                        // leaves the matches page empty.
                        if (playerName == null) {
                            composer.q(-1418897036)
                        } else {
                            composer.q(-1418897035)
                            PlayerDetailsMatchesScreen(
                                viewModel.getCompetitionId(),
                                playerName,
                                viewModel.seasonYear,
                                playerId,
                                toolbarState,
                                themeFactory,
                                composer,
                                0
                            )
                        }
                        composer.n()
                        composer.n()
                    }
                    1 -> {
                        // On the season stats tab, relatedPlayerList is null whenever
                        // model.relatedPlayers is null, and the screen receives it as is.
                        composer.q(-1418324961)
                        val competitionId = viewModel.getCompetitionId()
                        val fieldPosition = model.playerFieldPosition
                        val seasonStats = model.seasonStatsData
                        val relatedPlayers = model.relatedPlayers
                        val relatedPlayerList = relatedPlayers?.relatedPlayers
                        val isNationalTeam = viewModel.isNationalTeamCompetition(viewModel.getCompetitionId())
                        val performanceZoneChanged = composer.I(viewModel)
                        var onPerformanceZoneClick = composer.rememberedValue()
                        if (performanceZoneChanged || onPerformanceZoneClick === empty) {
                            onPerformanceZoneClick = PlayerDetailsClickHandler(viewModel, 4)
                            composer.updateRememberedValue(onPerformanceZoneClick)
                        }
                        val contextChanged = composer.I(context)
                        var onContextAction = composer.rememberedValue()
                        if (contextChanged || onContextAction === empty) {
                            // This handler depends only on context, so it is rebuilt when the
                            // check on context returns true, regardless of the view model.
                            onContextAction = PlayerDetailsContextAction(context, 0)
                            composer.updateRememberedValue(onContextAction)
                        }
                        // Using or instead of || makes both composer.I calls run on every
                        // composition, even when the first already returns true.
                        val statsChanged = composer.I(viewModel) or composer.I(model)
                        var onStatsAction = composer.rememberedValue()
                        if (statsChanged || onStatsAction === empty) {
                            onStatsAction = AdsServiceAction(22, viewModel, model)
                            composer.updateRememberedValue(onStatsAction)
                        }
                        PlayerSeasonStatsScreen(
                            competitionId,
                            playerId,
                            fieldPosition,
                            seasonStats,
                            playerHeader,
                            relatedPlayerList,
                            isNationalTeam,
                            onPerformanceZoneClick as () -> Unit,
                            onContextAction as Function2<*, *, *>,
                            onStatsAction as Function1<*, *>,
                            composer,
                            0
                        )
                        composer.n()
                    }
                    4 -> {
                        composer.q(-1416944221)
                        // The match stats tab is the only page that uses the matchId given to the
                        // kind 0 constructor, alongside the field position from model.
                        PlayerDetailsMatchStatsScreen(
                            playerId,
                            matchId,
                            viewModel.getCompetitionId(),
                            model.playerFieldPosition,
                            themeProvider,
                            composer,
                            0
                        )
                        composer.n()
                    }
                    else -> throw k2.v(composer, 1201061265)
                }
                // Every kind 0 page returns Unit, whichever tab was composed.
                return Unit
            }
            // Kind 1 casts the fields back to the edit pager's parameter types in constructor
            // order and appends the four pager arguments unchanged; any kind other than 0 and 1
            // falls to the predictions branch below.
            1 -> return editPagerPageContent(
                stateModel as PagerState,
                onStoryClick as com.bradara.calmetra.bracket.core.viewmodel.MainViewModel,
                viewModel as Function0<*>,
                playerId as Function0<*>,
                matchId as Dp,
                context as Function0<*>,
                themeProvider as State<*>,
                themeFactory as State<*>,
                overviewViewModel as MutableState<*>,
                toolbarState as MutableState<*>,
                p1 as PagerScope,
                p2 as Int,
                p3 as Composer,
                p4 as Int
            )
            else -> return predictionsPagerPageContent(
                stateModel as MainViewModel,
                viewModel as PagerState,
                playerId as List<*>,
                matchId as FormGuideDispatcher,
                context as State<*>,
                themeProvider as Function2<*, *, *>,
                onStoryClick as Function1<*, *>,
                themeFactory as Function1<*, *>,
                overviewViewModel as Dp,
                toolbarState as MutableState<*>,
                p1 as PagerScope,
                p2 as Int,
                p3 as Composer,
                p4 as Int
            )
        }
    }
}
