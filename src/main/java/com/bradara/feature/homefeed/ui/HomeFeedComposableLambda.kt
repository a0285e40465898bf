/*
 * Runs one of many UI actions chosen by an integer type: each instance keeps that type and three
 * untyped values, and casts them to whatever the chosen case needs. Called as a two-argument
 * function, it sends type 25 to a stats-click callback and other types from 0 to 28 into a
 * composable block. Any type outside that range updates top-bar and scroll state instead. The
 * composable block branches on the same type and casts the three values for the screen or
 * component it shows. A caller must pass values whose runtime types match the casts for its type,
 * or a ClassCastException is thrown when the case runs.
 */
package com.bradara.feature.homefeed.ui

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.Tab
import androidx.compose.material.Text
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.paging.compose.LazyPagingItems
import com.google.accompanist.pager.PagerState
import com.bradara.android.core.component.ui.compose.clublogo.ClubLogoComponent
import com.bradara.android.core.history.components.ComponentClickAction
import com.bradara.euro2016.R
import com.bradara.feature.common.components.ComposeStringBuilder
import com.bradara.feature.common.components.paneka.error.PkAppError
import com.bradara.feature.common.components.paneka.error.PkAppErrorData
import com.bradara.feature.common.components.paneka.loading.LoadingProgress
import com.bradara.feature.common.datamodels.clublogo.ClubLogoData
import com.bradara.feature.common.datamodels.clublogo.ClubLogoSize
import com.bradara.feature.common.datamodels.standings.StandingsLinkAction
import com.bradara.feature.core.hilt.CoreUiResources
import com.bradara.feature.core.panenka.compose.Theme
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.core.panenka.compose.UefaUiResourcesProvider
import com.bradara.feature.core.utils.UIState
import com.bradara.feature.alviro.preview.ViewModelEffect
import com.bradara.feature.homefeed.ui.models.HublotCardModel
import com.bradara.feature.homefeed.ui.models.HublotCountdownData
import com.bradara.feature.hospitality.presentation.screen.home.HospitalityHomeScreenContent
import com.bradara.feature.hospitality.presentation.screen.home.HospitalityHomeScreenStateModel
import com.bradara.feature.hospitality.presentation.screen.registration.team.HospitalityTeamSelectionScreenStateModel
import com.bradara.feature.inthezone.presentation.IInTheZoneScreenViewModel
import com.bradara.feature.inthezone.presentation.InTheZoneScreenContent
import com.bradara.feature.inthezone.presentation.InTheZoneScreenState
import com.bradara.feature.lineups.components.BenchPlayerEvents
import com.bradara.feature.lineups.components.GoalIcons
import com.bradara.feature.lineups.data.PlayerEvents
import com.bradara.feature.match.api.model.event.EventSubType
import com.bradara.feature.match.presentation.allmatches.AllMatchesCardComponent
import com.bradara.feature.match.presentation.allmatches.AllMatchesPagerScrollAction
import com.bradara.feature.match.presentation.bracket.BracketScreenComponent
import com.bradara.feature.match.presentation.bracket.BracketScreenViewModel
import com.bradara.feature.match.presentation.matches.FixturesAndResultsScreenComponent
import com.bradara.feature.match.presentation.matches.IFixturesAndResultsViewModel
import com.bradara.feature.match.ui.bracket.Tooltip
import com.bradara.feature.match.ui.bracket.data.BracketViewUiModel
import com.bradara.feature.match.ui.bracket.unit.BracketMatchUnitScores
import com.bradara.feature.match.ui.data.BaseMatchUnitTeamData
import com.bradara.feature.match.ui.data.BasePenaltiesScoreData
import com.bradara.feature.match.ui.data.GenericMatchUnitScoreData
import com.bradara.feature.match.ui.data.MatchUnitTeamData
import com.bradara.feature.match.ui.data.UnknownTeamData
import com.bradara.feature.match.ui.match.allmatchescard.model.AllMatchesCardUiModel
import com.bradara.feature.match.ui.match.allmatchescard.model.AllMatchesPage
import com.bradara.feature.match.ui.match.data.MatchesPagingState
import com.bradara.feature.match.ui.match.matchunit.MatchSize
import com.bradara.feature.match.ui.match.matchunit.horizontal.LabelScoreBox
import com.bradara.feature.match.ui.match.matchunit.horizontal.MatchUnitPlacement
import com.bradara.feature.playerranking.subscreens.videos.IVideosViewModel
import com.bradara.feature.playerranking.subscreens.videos.PlayerRankingVideosScreen
import com.bradara.feature.podcast.components.EpisodeItem
import com.bradara.feature.podcast.components.PodcastEpisode
import com.bradara.feature.pollgames.components.VoteButtons
import com.bradara.feature.pollgames.screens.PollGamesPage
import com.bradara.feature.pollgames.screens.PollGamesTabPager
import com.bradara.feature.pollgames.states.PollGamesHomeScreenState
import com.bradara.feature.pollgames.ui.models.NomineeInfo
import com.bradara.feature.pollgames.vm.PollGamesViewModel
import com.bradara.feature.simulator.compose.panel.BracketContent
import com.bradara.feature.simulator.compose.panel.SimulatorResultsMatchItemComponent
import com.bradara.feature.simulator.compose.panel.data.SimulatorPanelMatchUiModel
import com.bradara.feature.simulator.presentation.ISimulatorScreenViewModel
import com.bradara.feature.simulator.presentation.SimulatorScreen
import com.bradara.feature.standings.compose.all.model.GroupStandingUIModel
import com.bradara.feature.standings.compose.all.model.StandingsNavigation
import com.bradara.feature.standings.compose.league.BottomActionRow
import com.bradara.feature.standings.compose.league.MatchCard
import com.bradara.feature.stats.common.models.StatsCardData
import com.bradara.feature.stats.common.models.TopPerformersCardModel
import com.bradara.feature.stats.common.ui.StatsDetailListScreen
import com.bradara.feature.stats.comparison.presentation.screen.home.StatsComparisonStateContent
import com.bradara.feature.stats.comparison.presentation.screen.home.StatsComparisonViewModel
import com.bradara.feature.stats.comparison.presentation.screen.model.StatsComparisonUiState
import com.bradara.feature.stats.player.detail.StatsPlayerDetailViewModel
import com.bradara.feature.stats.team.detail.StatsTeamDetailViewModel
import com.bradara.feature.stats.team.detail.StatsTeamList
import composelambdas.LazyListContent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlin.jvm.functions.Function2

/**
 * Holds the case selector and the three captured values. What wc, wc2 and wc3 hold depends
 * entirely on type, and they are cast again each time a case runs.
 */
class HomeFeedComposableLambda(val type: Int, val wc: Any?, val wc2: Any?, val wc3: Any?) :
    Function2<Any?, Any?, Unit> {

    /**
     * Takes the captured values first and the type last, and throws away the Int in fourth
     * position. Either constructor gives the same object for the same type and values.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(wc: Any?, wc2: Any?, wc3: Any?, unused: Int, type: Int) : this(type, wc, wc2, wc3)

    // Composable cases run inside this lambda, called with the caller's composer and change flags.
    private val content: @Composable () -> Unit = { Content() }

    /**
     * The two parameters change meaning with type. For composable cases they are reinterpreted as
     * a composer and change flags. For types outside 0..28 they are a Boolean scroll direction and
     * an Int item position. For type 25 they are ignored.
     */
    override fun invoke(modifier: Any?, contentPaddingValues: Any?) {
        when (type) {
            // This branch comes before the range test because when takes the first matching
            // branch. Type 25 therefore never reaches Content, even though 25 lies inside 0..28.
            25 -> {
                // The callback takes six arguments, and only the last is typed, as String.
                val onStatsClicked = wc  as (Any?, Any?, Any?, Any?, Any?, String) -> Unit
                val itemData = wc2 as TopPerformersCardModel
                val cardData = wc3 as StatsCardData

                // Argument order is competition id, card type, card title, card category and
                // phase, all taken from the two models, followed by the literal "current".
                onStatsClicked(
                    itemData.competitionId,
                    cardData.type,
                    cardData.title,
                    cardData.category,
                    itemData.phase,
                    "current"
                )
            }

            in 0..28 -> (content as (Composer, Int) -> Unit)(modifier as Composer, contentPaddingValues as Int)

            else -> {
                // Reached only when type is below 0 or above 28, so none of these casts runs for
                // the composable cases.
                val showTopBar = wc as MutableState<Boolean?>
                val triggerScrollUp = wc2 as MutableState<Boolean?>
                val onScroll = wc3 as (Boolean) -> Unit
                val isScrollingUp = modifier as Boolean
                val lastItem = contentPaddingValues as Int
                // The top bar shows when scrolling up, or whenever the item position is 0. For
                // example, scrolling down at position 5 gives false, so the bar hides and onScroll
                // gets true; at position 0 it gives true whatever the direction.
                val value = isScrollingUp || lastItem == 0
                // Both state holders get the same value, so the top bar and the scroll-up trigger
                // always agree after a call.
                showTopBar.value = value
                triggerScrollUp.value = value
                // The callback gets the opposite of the visibility flag: true when the bar is
                // hidden, and false when it shows.
                onScroll(!value)
            }
        }
        // Explicit, but has no effect beyond the Unit the function returns anyway.
        return Unit
    }

    /**
     * Shows one screen or component per type. Each branch casts wc, wc2 and wc3 to that case's
     * types, so a wrong value fails at composition time. No branch exists for 25, and any type not
     * listed composes nothing.
     */
    @Composable
    private fun Content() {
        when (type) {
            // Shows the countdown card. The modifier, card model and countdown data come in that
            // order.
            0 -> hublotCard(
                modifier = wc as Modifier,
                cardData   = wc2 as HublotCardModel,
                countdownData = wc3 as HublotCountdownData,
            )
            // The screen state, the bookmark callback and the button callback are passed straight
            // through to the hospitality home content.
            1 -> HospitalityHomeScreenContent(
                state         = wc as HospitalityHomeScreenStateModel,
                onBookmarkClick = wc2 as () -> Unit,
                onButtonClick = wc3 as (Any?) -> Unit,
            )
            2 -> { // hospitality team selection list
                // The state model, the click callback and the selected-index holder come from the
                // three values in that order.
                val screenStateModel = wc as HospitalityTeamSelectionScreenStateModel
                val onTeamClick      = wc2 as (Any?) -> Unit
                val selectedIndex    = wc3 as MutableState<Int?>

                // The list fills the available space, with the large spacing token as padding on
                // both the start and end sides.
                LazyColumn(
                    modifier = Modifier.fillMaxSize().padding(
                        start = UefaTheme.sizes.spacing.l,
                        end = UefaTheme.sizes.spacing.l
                    ),
                    content = remember(screenStateModel, onTeamClick) {
                        // The remembered content is rebuilt only when the state model or click
                        // callback changes. The selected-index holder is not a key, but the same
                        // MutableState object is passed in each time it is built.
                        LazyListContent(26, screenStateModel, selectedIndex, onTeamClick)
                    }
                )
            }
            // Shows the in-the-zone screen by loading state, using the view model for effects and
            // content.
            3 -> { // InTheZone Screen
                val viewModel   = wc as IInTheZoneScreenViewModel
                val uiStateNew  = wc2 as State<UIState<InTheZoneScreenState>>
                val backColor =  wc3 as Theme

                // Keyed on Unit, so the effect starts once when this case enters composition and
                // is disposed when it leaves. It does not restart if a different view model
                // arrives later. The effect object is remembered per view model.
                DisposableEffect(Unit, remember(viewModel) { ViewModelEffect(viewModel, 2) })

                // Reading the state value here makes this case recompose on each change. Loading
                // shows a spinner, Success shows the content, and Error shows a full-size error
                // with the generic error string resource.
                when (val uiState = uiStateNew.value) {
                    UIState.Loading   -> LoadingProgress()
                    is UIState.Success -> InTheZoneScreenContent(
                        scaffold        = viewModel,
                        uiState         = uiState.data,
                        backgroundColor = backColor
                    )
                    is UIState.Error  -> PkAppError(
                        modifier = Modifier.fillMaxSize(),
                        appErrorData = PkAppErrorData(
                            ComposeStringBuilder(LocalContext.current.getString(R.string.something_went_wrong_error_message))
                        )
                    )
                }
            }

            // Forwards the modifier, the player name and the player's events positionally to the
            // bench-events component.
            4 -> { // Bench player events
                val modifier     = wc as Modifier
                val playerName   = wc2 as String
                val playerEvents = wc3 as PlayerEvents
                BenchPlayerEvents(
                    modifier,
                    playerName,
                    playerEvents
                )
            }
            // The modifier, the list of icon ids and the event subtype go straight to the
            // goal-icons component by name.
            5 -> { // goal icons
                val modifier = wc as Modifier
                val iconsList = wc2 as List<Int>
                val eventSubType = wc3 as EventSubType
                GoalIcons(
                    modifier = modifier,
                    iconsList = iconsList,
                    eventSubType = eventSubType,

                    )
            }
            // Shows the matches for the page the pager is on. currentPage must be a valid index
            // into the page list, so with 3 pages it must be 0, 1 or 2, or the lookup throws.
            6 -> { // all match cards
                val allFixturesPages= wc as List<AllMatchesPage>
                val pagerState= wc2 as PagerState
                val onClubClicked = wc3 as (String) -> Unit
                // Reading pagerState.currentPage during composition makes this case recompose with
                // the new page's matches when the page changes.
                AllMatchesCardComponent(
                    allFixturesPages[pagerState.currentPage].matches,
                    onClubClicked = onClubClicked
                )
            }
            // Draws one tab per page, labelled with that page's date string.
            7 -> { // all matches tabs
                val uiModel = wc as AllMatchesCardUiModel
                val pagerState = wc2 as PagerState
                val coroutineScope = wc3 as CoroutineScope


                // A tab counts as selected only when its index equals the pager's current page.
                // With the pager on page 2, only the third tab uses the accent colour, and the
                // others use the neutral text colour.
                uiModel.pages.forEachIndexed { index, tabContent ->
                    Tab(
                        selected = pagerState.currentPage == index,
                        onClick = remember(coroutineScope, pagerState, index) {
                            // The click action is remembered per scope, pager state and index.
                            // Each tab keeps the same action object across recompositions and
                            // scrolls the pager to its own index through the given scope.
                            AllMatchesPagerScrollAction(coroutineScope, pagerState, index)
                        },
                        text = {
                            Text(
                                text = tabContent.dateString
                            )
                        },
                        selectedContentColor = UefaTheme.colors.brand.accent01,
                        unselectedContentColor = UefaTheme.colors.neutral.text01
                    )
                }
            }
            // Passes the modifier, the bracket view model and the core resources positionally to
            // the bracket screen.
            8 -> { // bracket screen
                // 1) Modifier
                val mod = wc as Modifier
                // 2) BracketScreenViewModel
                val vm = wc2 as BracketScreenViewModel
                // 3) CoreUiResources

                val res = wc3 as CoreUiResources

                BracketScreenComponent(
                    mod,
                    vm,
                    res
                )
            }
            // The view model, list state and paging state are handed over positionally, so their
            // order must match the component's parameters.
            9 -> { // fixture and results
                val vm = wc as IFixturesAndResultsViewModel

                val listState = wc2 as LazyListState

                val pagingState = wc3 as MatchesPagingState

                FixturesAndResultsScreenComponent(
                    vm,
                    listState,
                    pagingState
                )
            }
            // Shows the bracket tooltip with its translations, a close callback and a
            // tooltip-click callback.
            10 -> {// Tooltip
                val tooltipTranslations = wc as BracketViewUiModel.TooltipsTranslations
                val onCloseClick = wc2 as (Any?) -> Unit
                val onTooltipClicked = wc3 as (Any?) -> Unit
                Tooltip(tooltipTranslations, onCloseClick, onTooltipClicked)
            }
            // Shows bracket match scores. The home penalties value may be null and is passed on as
            // null.
            11 -> {
                // 1) Modifier
                val mod = wc as Modifier
                // 2) homePenaltiesScores (or null)
                val homePenaltiesScores = wc2 as BasePenaltiesScoreData?
                // 3) GenericMatchUnitScoreData
                val score = wc3 as GenericMatchUnitScoreData

                BracketMatchUnitScores(
                    modifier = mod,
                    homePenaltiesScores = homePenaltiesScores,
                    score = score
                )
            }
            // Shows a single score label at the given match size.
            12 -> { // score box
                // 1) Modifier
                val mod = wc as Modifier
                // 2) String
                val value = wc2 as String
                // 3) MatchSize
                val size = wc3 as MatchSize

                LabelScoreBox(
                    modifier = mod,
                    value = value,
                    size = size
                )
            }
            // Shows a team's logo, name and optional country code in a row, clickable only in one
            // placement.
            13 -> { // Match Unit Team Composable
                // 1) modifier
                val mod       = wc as Modifier
                // 2) placement
                val placement = wc2 as MatchUnitPlacement
                // 3) team data
                val data      = wc3 as BaseMatchUnitTeamData

                // Only the match-detail-header placement with a known team gets a click handler.
                // An unknown team, or any other placement, gets a plain Modifier and is not
                // clickable.
                val clickModifier  =
                    if (placement == MatchUnitPlacement.MATCH_DETAIL_HEADER && data is MatchUnitTeamData) {
                        // The click action is remembered per team data object, so a new data
                        // object gives a new action. The action receives the data and the constant
                        // 27.
                        Modifier.clickable(onClick = remember(data) { ComponentClickAction(data, 27) })
                    } else {
                        Modifier
                    }

                // The caller's modifier comes first and the click modifier is chained after it, so
                // the caller's size and padding wrap the clickable area.
                Row(
                    modifier            = mod.then(clickModifier),
                    verticalAlignment   = Alignment.CenterVertically
                ) {
                    // Both logo branches share this extra-large spacing size.
                    val logoModifier = Modifier.size(UefaTheme.sizes.spacing.xl)
                    // An unknown team gets the empty logo data, and a known team gets its own
                    // logo, both at size M. Any other subtype draws no logo, because this when is
                    // a statement.
                    when (data) {
                        is UnknownTeamData   -> ClubLogoComponent(
                            logoModifier,
                            ClubLogoData.EMPTY,
                            ClubLogoSize.M,
                        )
                        is MatchUnitTeamData -> ClubLogoComponent(
                            logoModifier,
                            data.logo,
                            ClubLogoSize.M,
                        )
                    }

                    // single-word names stay on one line, longer names may wrap to two
                    val (maxLines, softWrap) =
                        if (data.name.split(" ").size == 1) 1 to false else 2 to true
                    // The name starts in the large bold style. The smaller semibold style is used
                    // only after the text is found to overflow.
                    val initialNameStyle = UefaTheme.typography.l_130_SystemBold
                    val smallNameStyle = UefaTheme.typography.s_130_SystemSemi
                    // Remembered without a key, so once the style has shrunk it stays small for
                    // this composition, even if a later name would fit.
                    val (nameStyle, setNameStyle) = remember { mutableStateOf(initialNameStyle) }

                    // The extra-small gap sits between logo and name, and the column adds a
                    // further start padding of its own.
                    Spacer(Modifier.width(UefaTheme.sizes.spacing.xs))

                    Column(
                        modifier = Modifier.padding(start = UefaTheme.sizes.spacing.xs2),
                        verticalArrangement = Arrangement.Center
                    ) {
                        // The name is always laid out left to right, even when the surrounding
                        // layout direction is right to left.
                        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
                            // If the first layout overflows its allowed lines, the callback
                            // switches to the small style, which triggers another layout. For
                            // example, a two-word name too long for two lines in the large style
                            // is redrawn in the small one.
                            Text(
                                text = data.name,
                                maxLines = maxLines,
                                softWrap = softWrap,
                                style = nameStyle,
                                onTextLayout = { result ->
                                    if (result.hasVisualOverflow) setNameStyle(smallNameStyle)
                                }
                            )
                        }
                        // The country code line appears only for a known team that has
                        // showCountryCode set and a non-null code. A code of ABC is shown as
                        // "(ABC)" in the secondary text colour.
                        if (data is MatchUnitTeamData && data.showCountryCode) {
                            data.countryCode?.let {
                                Text(
                                    text = "($it)",
                                    color = UefaTheme.colors.neutral.text03,
                                    textAlign = TextAlign.Start,
                                    style = UefaTheme.typography.xs_130_System
                                )
                            }
                        }
                    }

                }
            }


            // The player id may be null and is passed on as is, together with the videos view
            // model and a three-argument tile callback.
            14 -> {
                val playerId = wc as String?
                val viewModel= wc2 as IVideosViewModel
                val onTileClick = wc3 as (Any?, Any?, Any?) -> Unit
                PlayerRankingVideosScreen(playerId,viewModel, onTileClick)
            }

            // Shows one podcast episode, with events sent through the given invoker.
            15 ->{
                val modifier = wc as Modifier
                val episode = wc2 as EpisodeItem
                val eventInvoker = wc3 as (Any?) -> Unit
                PodcastEpisode(modifier = modifier, episode = episode, eventInvoker = eventInvoker)
            }

            // Shows the vote buttons for a nominee, with events sent through the given invoker.
            16 ->{
                val modifier = wc as Modifier
                val nomineeInfo = wc2 as NomineeInfo
                val eventInvoker = wc3 as (Any?) -> Unit
                VoteButtons(modifier = modifier, nomineeInfo = nomineeInfo,  eventInvoker =eventInvoker)
            }

            17 ->{
                // 1) Extract your args
                val uiState      = wc  as State<UIState<PollGamesHomeScreenState>>
                // The name and view model are used only in the Success branch.
                val userSyncName = wc2 as String
                val pollViewModel= wc3 as PollGamesViewModel
                // Reading the state value makes this case recompose on each change. Error shows
                // the tab pager with no arguments, Loading shows a spinner, and Success shows the
                // page inside a full-size Surface.
                when (val state = uiState.value) {
                    is UIState.Error -> {
                        PollGamesTabPager()
                    }
                    is UIState.Loading -> {
                        LoadingProgress()
                    }
                    is UIState.Success -> {
                        Surface(modifier = Modifier.fillMaxSize()) {
                            // The modifier is passed explicitly as null.
                            PollGamesPage(modifier = null, userSyncName = userSyncName, pollViewModel = pollViewModel, state = state.data )
                        }
                    }
                }
            }

            // Unlike the previous case, this one takes an already successful state, so it has no
            // loading or error handling and no Surface wrapper.
            18 ->{
                val userSyncName = wc  as String
                val pollViewModel= wc2 as PollGamesViewModel
                val uiState = wc3 as UIState.Success<PollGamesHomeScreenState>
                PollGamesPage(modifier = null, userSyncName = userSyncName, pollViewModel = pollViewModel, state = uiState.data )
            }
            // Forwards the bracket modifier and bracket view model. The third value is cast to a
            // pair of Ints and passed as the horizontal scroll state parameter.
            19 -> {
                // unpack minimal args
                val bracketModifier = wc  as Modifier
                val puVM           = wc2  as BracketViewUiModel
                val puScroll       = wc3  as Pair<Int, Int>
                BracketContent(
                    modifier = bracketModifier,
                    bracketViewUiModel = puVM,
                    bracketContentHorizontalScrollState =  puScroll
                )
            }
            // Shows one simulator result row with a club-click callback and a callback that takes
            // a String and a Boolean for live-visibility changes.
            20 -> {
                // Unpack args
                val liveVisibilityItem = wc  as SimulatorPanelMatchUiModel
                val onClubClicked = wc2  as (String) -> Unit
                val onLiveVisibilityChanged = wc3  as (String, Boolean) -> Unit
                 SimulatorResultsMatchItemComponent(
                     matchData = liveVisibilityItem,
                     onClubClicked = onClubClicked,
                     onLiveVisibilityChanged = onLiveVisibilityChanged
                )

            }

            // Passes the theme, resources provider and simulator view model to the simulator
            // screen by name.
            21 -> {
                // Unpack args
                val uiTheme = wc  as Theme
                val uiResourcesProvider = wc2  as UefaUiResourcesProvider
                val screen = wc3  as ISimulatorScreenViewModel
                SimulatorScreen(uiTheme = uiTheme, uiResourceProvider = uiResourcesProvider, screen = screen)
            }
            // The ranking id, link action data and navigation callback go to the bottom action
            // row. The callback takes no arguments.
            22 -> {
                val rankingId      = wc  as String
                val ctx            = wc2 as StandingsLinkAction
                val coRnavigate    = wc3 as () -> Unit
                BottomActionRow(
                    rankingId            = rankingId,
                    linkActionData       = ctx,
                    coRnavigate = coRnavigate,
                )
            }
            // The navigation value may be null and is passed on unchanged to the match card.
            23 -> { // league standings match card
                val modifier = wc as Modifier
                val groupData = wc2 as GroupStandingUIModel
                val navigation = wc3 as StandingsNavigation?

                MatchCard(
                    modifier = modifier,
                    data = groupData,
                    navigation = navigation
                )
            }
            // The row is aligned to the end of the surrounding box and scrolls horizontally with
            // the given state. Its content receives the box's maximum width, so it can size itself
            // to the visible area rather than to the scrolled content.
            24 -> { // scrollable row whose content gets the box's max width
                val boxScope = wc as BoxWithConstraintsScope
                val scrollState = wc2 as ScrollState
                val rowContent = wc3 as @Composable RowScope.(Dp) -> Unit

                Row(
                    modifier = with(boxScope) { Modifier.align(Alignment.CenterEnd) }.horizontalScroll(scrollState),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    rowContent(boxScope.maxWidth)
                }
            }

            // Shows stats comparison content using both a flow of states and the state's current
            // value.
            26 -> {
                val itemData = wc  as Flow<StatsComparisonUiState>
                val uiStateState = wc2 as State<StatsComparisonUiState>
                val viewModel = wc3 as StatsComparisonViewModel

                // Reading uiStateState.value during composition makes this case recompose whenever
                // the state changes. The error data and event handler are read from the view model
                // on each composition.
                StatsComparisonStateContent(
                    itemData,
                    uiStateState.value,
                    viewModel.getErrorData(),
                    viewModel.eventHandler
                )
            }

            // Shows the player stats detail list. Only the competition id comes from the view
            // model.
            27 -> {
                val viewModel = wc  as StatsPlayerDetailViewModel
                val uiStateState = wc2 as State<UIState<Nothing>>
                val isItemVisible = wc3 as (Any?, Any?) -> Unit

                // The first and last arguments are null and the second is 0L, so only the
                // competition id, the state value and the visibility callback vary between calls.
                StatsDetailListScreen(
                    null,
                    0L,
                    viewModel.competitionId,
                    uiStateState.value,
                    isItemVisible,
                    null
                )
            }

            // Shows a team's player list for the view model's competition, with clicks sent to the
            // given callback.
            28 -> {
                val teamViewModel = wc  as StatsTeamDetailViewModel
                val lazyPagingItems = wc2 as LazyPagingItems<*>
                val onPlayerClicked = wc3 as (Any?) -> Unit

                // The paging items are stored star-projected, and the helper below casts them to
                // whatever item type the list parameter expects. No check is made at that point,
                // so a mismatch would surface only when items are read.
                StatsTeamList(
                    null,
                    0L,
                    teamViewModel.competitionId,
                    lazyPagingItems.uncheckedCast(),
                    null,
                    onPlayerClicked
                )
            }
        }
    }

}

// The item type is taken from the receiving parameter.
@Suppress("UNCHECKED_CAST")
private fun <T> Any?.uncheckedCast(): T = this as T
