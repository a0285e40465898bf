/*
 * Packs up to six captured values and a branch number into one two-argument callback, so that each
 * of many screen, toolbar and dialog composables can be passed around as a plain Function2. A
 * typed secondary constructor writes its arguments into the six slots in a fixed order and picks
 * the branch. Later, invoke casts the slots back in that same order and calls the matching
 * composable, most often with the Composer taken from its first argument. The order each
 * constructor stores values in and the casts in its branch must stay in step, or invoke throws on
 * a cast. Most branches return Unit, while branches 12 to 17 return whatever the called function
 * returns.
 */
package com.bradara.feature.draw.ui.pot

import alertdialog.AlertDialogAction
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import com.bradara.feature.common.api.competition.models.team.Team
import com.bradara.feature.common.components.ComposeStringBuilder
import com.bradara.feature.common.components.dialog.AlertDialogComposeComponent
import com.bradara.feature.common.components.dialog.AlertDialogComposeData
import com.bradara.feature.common.datamodels.eventcompanion.EventCompanionCity
import com.bradara.feature.core.ads.models.IAdBannerModel
import com.bradara.feature.core.hilt.CompetitionTheme
import com.bradara.feature.core.navigation.ArticleDetailParams
import com.bradara.feature.core.network.misc.Environment
import com.bradara.feature.core.panenka.compose.Theme
import com.bradara.feature.core.panenka.compose.UefaColors
import com.bradara.feature.core.panenka.compose.UefaSizes
import com.bradara.feature.core.panenka.compose.UefaTypography
import com.bradara.feature.core.tracking.card.TrackingConfig
import com.bradara.feature.core.utils.UIState
import com.bradara.feature.eidos.article.ArticleDetailScreenViewModel
import com.bradara.feature.eidos.selritia.SelritiaContent
import com.bradara.feature.eidos.selritia.SelritiaScreenViewModel
import com.bradara.feature.eidos.selritia.SelritiaUiState
import com.bradara.feature.eventcompanion.settings.EventCompanionSettingsScreen
import com.bradara.feature.eventcompanion.subscreens.HostCityScreen
import com.bradara.feature.eventcompanion.ui.components.settings.models.EcSettingsPageUiState
import com.bradara.feature.hospitality.presentation.screen.home.HospitalityHomeScreen
import com.bradara.feature.hospitality.presentation.screen.home.HospitalityHomeViewModel
import com.bradara.feature.hospitality.presentation.screen.registration.HospitalityRegistrationViewModel
import com.bradara.feature.lineups.components.MatchSuspendedContent
import com.bradara.feature.permissions.viewModel.INotificationPermissionViewModel
import com.bradara.feature.playerpages.ui.matches.compose.PlayerDetailsMatchesScreen
import com.bradara.feature.playerranking.PlayerRankingScreenState
import com.bradara.feature.playerranking.subscreens.filter.PlayerRankingFilterScreen
import com.bradara.feature.playerranking.subscreens.filter.PlayerRankingFilterViewModel
import com.bradara.feature.standings.compose.all.model.GroupStandingUIModel
import com.bradara.feature.standings.compose.all.model.StandingsNavigation
import com.bradara.feature.standings.compose.league.GroupStandingsCarouselComponent
import com.bradara.feature.standings.compose.league.model.CarouselStandingsModel
import com.bradara.feature.standings.presentation.IMatchStandingsViewModel
import com.bradara.feature.standings.presentation.MatchStandingsScreen
import com.bradara.feature.standings.presentation.league.LeagueStandingsPage
import com.bradara.feature.standings.presentation.league.LeagueStandingsViewModel
import com.bradara.feature.ticketing.TicketingTeamDetailContent
import com.bradara.feature.ticketing.ui.keysteps.KeyStepsContent
import com.bradara.feature.ticketing.ui.models.KeyStepsUIModel
import com.bradara.feature.ticketing.viewmodel.TicketingViewModel
import com.bradara.feature.topscorer.ITopScorerViewModel
import com.bradara.feature.topscorer.TopScorerScreen
import com.bradara.calmetra.predictor.core.screens.BottomSheetDispatcher
import com.bradara.calmetra.predictor.core.screens.leagues.handleDeepLink
import com.bradara.calmetra.predictor.core.screens.renderMatchDayTabs
import com.bradara.calmetra.predictor.core.showSplashHost
import com.bradara.calmetra.predictor.core.ui.ToastDispatcher
import com.bradara.calmetra.predictor.core.util.DeepLinking
import com.bradara.calmetra.predictor.core.util.TrackingData
import com.bradara.calmetra.predictor.core.viewmodel.MainViewModel
import com.bradara.calmetra.quizcore.core.ui.common.topAppToolbarContent
import com.bradara.calmetra.quizcore.overview.SharedNotificationViewModel
import com.bradara.calmetra.quizcore.overview.presentation.overviewAppBar
import com.bradara.calmetra.uclfantasy.framework.ui.league.home.LeagueHomeUiState
import com.bradara.calmetra.uclfantasy.framework.ui.league.home.buildTopAppBar
import kotlinx.coroutines.CoroutineScope
import me.onebone.toolbar.CollapsingToolbarScaffoldState

/**
 * Shared composable content callback; [branchIndex] selects which screen content is rendered
 * with the captured values.
 */
class ScreenContentLambda(
    @JvmField val firstValue: Any?,
    @JvmField val secondValue: Any?,
    @JvmField val thirdValue: Any?,
    @JvmField val fourthValue: Any?,
    @JvmField val fifthValue: Any?,
    @JvmField val sixthValue: Any?,
    @JvmField val branchIndex: Int,
) : Function2<Any?, Any?, Any?> {

    /**
     * Builds branch 17. uiState is stored in sixthValue and onEvent in fifthValue, the reverse of
     * their parameter order. Branch 17 reads them back from exactly those slots before calling
     * buildTopAppBar.
     */
    constructor(
        scrollBehavior: TopAppBarScrollBehavior,
        onBackClick: Function0<*>,
        onActionClick: Function0<*>,
        dialogState: MutableState<*>,
        uiState: LeagueHomeUiState,
        onEvent: Function1<*, *>,
    ) : this(scrollBehavior, onBackClick, onActionClick, dialogState, onEvent, uiState, 17)

    /**
     * Builds branch 12. onFinish moves ahead into fourthValue, so the slots hold navController,
     * mainViewModel, content, onFinish, onNavigate and onEvent. Branch 12 casts fourthValue back
     * to Function0 and passes it last to showSplashHost.
     */
    constructor(
        navController: NavHostController,
        mainViewModel: MainViewModel,
        content: Function2<*, *, *>,
        onNavigate: Function1<*, *>,
        onEvent: Function1<*, *>,
        onFinish: Function0<*>,
    ) : this(navController, mainViewModel, content, onFinish, onNavigate, onEvent, 12)

    /**
     * Builds branch 5. onClick goes to fifthValue and awayItems to sixthValue, and flags is
     * accepted but not stored. With seven arguments this overload competes with the primary
     * constructor, and Kotlin picks it for these argument types because its parameters are more
     * specific than Any?.
     */
    constructor(
        theme: Theme,
        title: String,
        homeItems: ArrayList<*>,
        subtitle: String,
        awayItems: ArrayList<*>,
        onClick: Function1<*, *>,
        flags: Int,
    ) : this(theme, title, homeItems, subtitle, onClick, awayItems, 5)

    /**
     * Builds branch 2. The three click callbacks shift into slots two to four, onEvent drops to
     * fifthValue, and flags is ignored. Changing this layout means changing the casts in branch 2
     * as well.
     */
    constructor(
        uiState: EcSettingsPageUiState,
        onEvent: Function1<*, *>,
        onFirstClick: Function0<*>,
        onSecondClick: Function0<*>,
        onThirdClick: Function0<*>,
        onBackClick: Function0<*>,
        flags: Int,
    ) : this(uiState, onFirstClick, onSecondClick, onThirdClick, onEvent, onBackClick, 2)

    /**
     * Builds branch 7. modifier moves to firstValue, ahead of viewModel and screenState, and
     * branch 7 restores the parameter order when calling PlayerRankingFilterScreen. flags is not
     * kept.
     */
    constructor(
        viewModel: PlayerRankingFilterViewModel,
        screenState: PlayerRankingScreenState,
        modifier: Modifier,
        onApply: Function0<*>,
        onSelect: Function1<*, *>,
        onDismiss: Function0<*>,
        flags: Int,
    ) : this(modifier, viewModel, screenState, onApply, onSelect, onDismiss, 7)

    /**
     * Builds branch 19. onClose is stored in fourthValue before the two Function1 callbacks, which
     * land in fifthValue and sixthValue. flags is dropped.
     */
    constructor(
        model: KeyStepsUIModel,
        title: String,
        subtitle: String,
        onLinkClick: Function1<*, *>,
        onStepClick: Function1<*, *>,
        onClose: Function0<*>,
        flags: Int,
    ) : this(model, title, subtitle, onClose, onLinkClick, onStepClick, 19)

    /**
     * Builds branch 14. The bottom sheet dispatcher and sheet state fill slots three and four,
     * onNavigate goes to fifthValue and onResult to sixthValue. Branch 14 expects invoke to
     * receive a DeepLinking.Segment and a String rather than a Composer and flags.
     */
    constructor(
        toastDispatcher: ToastDispatcher,
        leagueId: String,
        onNavigate: Function1<*, *>,
        bottomSheetDispatcher: BottomSheetDispatcher,
        sheetState: MutableState<*>,
        onResult: Function2<*, *, *>,
    ) : this(toastDispatcher, leagueId, bottomSheetDispatcher, sheetState, onNavigate, onResult, 14)

    /**
     * Takes the branch explicitly, stores the six values in the given order and discards flags.
     * The caller must therefore already match the slot layout that the chosen branch casts.
     */
    constructor(
        firstValue: Any?,
        secondValue: Any?,
        thirdValue: Any?,
        fourthValue: Any?,
        fifthValue: Any?,
        sixthValue: Any?,
        flags: Int,
        branchIndex: Int,
    ) : this(firstValue, secondValue, thirdValue, fourthValue, fifthValue, sixthValue, branchIndex)

    /**
     * Builds branch 3. cities goes to thirdValue ahead of buttonText in fourthValue, and
     * onCitySelected goes to fifthValue ahead of selectedCity in sixthValue. flags is not stored.
     */
    constructor(
        title: String,
        subtitle: String,
        buttonText: String,
        cities: List<*>,
        selectedCity: EventCompanionCity,
        onCitySelected: Function1<*, *>,
        flags: Int,
    ) : this(title, subtitle, cities, buttonText, onCitySelected, selectedCity, 3)

    /**
     * For every branch except 14, firstArg must be the current Composer and secondArg the
     * changed-flags Int. A slot holding the wrong type, or a null cast to a non-null type, makes
     * that cast throw. An index outside 0 to 19, including a negative one, falls to the else
     * branch.
     */
    override fun invoke(firstArg: Any?, secondArg: Any?): Any? {
        return when (branchIndex) {
            0 -> {
                val modifier = firstValue as Modifier
                val stringBuilder = secondValue as ComposeStringBuilder
                val pots = thirdValue as List<*>
                val notificationViewModel = fourthValue as INotificationPermissionViewModel
                val onLinkClick = fifthValue as Function1<*, *>
                val onPageSelected = sixthValue as Function1<*, *>
                val composer = firstArg as Composer
                // Branches 0 to 11 and 19 ignore secondArg and instead pass a fixed per-branch
                // constant through updateChangedFlags as the callee's changed flags. The caller's
                // flags therefore never reach these callees.
                DrawPotCard(
                    modifier, stringBuilder, pots, notificationViewModel, onLinkClick, onPageSelected,
                    composer, updateChangedFlags(65)
                )
                Unit
            }
            1 -> {
                val viewModel = firstValue as SelritiaScreenViewModel
                val uiState = secondValue as SelritiaUiState
                val itemContent = thirdValue as Function3<*, *, *, *>
                val onRefresh = fourthValue as Function0<*>
                val headerContent = fifthValue as Function3<*, *, *, *>
                // No shown constructor builds branch 1, so these slots are filled through the
                // generic constructor, and selritiaId must be a non-null String.
                val selritiaId = sixthValue as String
                val composer = firstArg as Composer
                SelritiaContent(
                    viewModel, uiState, itemContent, onRefresh, headerContent, selritiaId,
                    composer, updateChangedFlags(1)
                )
                Unit
            }
            2 -> {
                val uiState = firstValue as EcSettingsPageUiState
                // onEvent is read from fifthValue, where the branch 2 constructor put it, yet it
                // is passed second below.
                val onEvent = fifthValue as Function1<*, *>
                val onFirstClick = secondValue as Function0<*>
                val onSecondClick = thirdValue as Function0<*>
                val onThirdClick = fourthValue as Function0<*>
                val onBackClick = sixthValue as Function0<*>
                val composer = firstArg as Composer
                EventCompanionSettingsScreen(
                    uiState, onEvent, onFirstClick, onSecondClick, onThirdClick, onBackClick,
                    composer, updateChangedFlags(9)
                )
                Unit
            }
            3 -> {
                val title = firstValue as String
                val subtitle = secondValue as String
                // buttonText is read from fourthValue and cities from thirdValue, undoing the swap
                // made by the branch 3 constructor.
                val buttonText = fourthValue as String
                val cities = thirdValue as List<*>
                val selectedCity = sixthValue as EventCompanionCity
                val onCitySelected = fifthValue as Function1<*, *>
                val composer = firstArg as Composer
                HostCityScreen(
                    title, subtitle, buttonText, cities, selectedCity, onCitySelected,
                    composer, updateChangedFlags(1)
                )
                Unit
            }
            4 -> {
                // The cast targets NavController, which NavHostController extends, so either kind
                // of controller can be stored here.
                val navController = firstValue as NavController
                val homeViewModel = secondValue as HospitalityHomeViewModel
                val registrationViewModel = thirdValue as HospitalityRegistrationViewModel
                val onBackClick = fourthValue as Function0<*>
                val onNavigate = fifthValue as Function1<*, *>
                val onRegister = sixthValue as Function0<*>
                val composer = firstArg as Composer
                HospitalityHomeScreen(
                    navController, homeViewModel, registrationViewModel, onBackClick, onNavigate, onRegister,
                    composer, updateChangedFlags(1)
                )
                Unit
            }
            5 -> {
                val theme = firstValue as Theme
                val title = secondValue as String
                val homeItems = thirdValue as ArrayList<*>
                val subtitle = fourthValue as String
                // awayItems comes from sixthValue and onClick from fifthValue, matching the branch
                // 5 constructor, and both are passed in the callee's own order.
                val awayItems = sixthValue as ArrayList<*>
                val onClick = fifthValue as Function1<*, *>
                val composer = firstArg as Composer
                MatchSuspendedContent(
                    theme, title, homeItems, subtitle, awayItems, onClick,
                    composer, updateChangedFlags(1)
                )
                Unit
            }
            6 -> {
                // All four ids must be non-null Strings, and the toolbar state and theme factory
                // are passed through unchanged.
                val playerId = firstValue as String
                val competitionId = secondValue as String
                val seasonYear = thirdValue as String
                val teamId = fourthValue as String
                val toolbarState = fifthValue as CollapsingToolbarScaffoldState
                val themeFactory = sixthValue as CompetitionTheme.Factory
                val composer = firstArg as Composer
                PlayerDetailsMatchesScreen(
                    playerId, competitionId, seasonYear, teamId, toolbarState, themeFactory,
                    composer, updateChangedFlags(1)
                )
                Unit
            }
            7 -> {
                val viewModel = secondValue as PlayerRankingFilterViewModel
                val screenState = thirdValue as PlayerRankingScreenState
                // modifier is read from firstValue, where the branch 7 constructor moved it, but
                // it is the third argument below.
                val modifier = firstValue as Modifier
                val onApply = fourthValue as Function0<*>
                val onSelect = fifthValue as Function1<*, *>
                val onDismiss = sixthValue as Function0<*>
                val composer = firstArg as Composer
                PlayerRankingFilterScreen(
                    viewModel, screenState, modifier, onApply, onSelect, onDismiss,
                    composer, updateChangedFlags(73)
                )
                Unit
            }
            8 -> {
                val modifier = firstValue as Modifier
                val model = secondValue as CarouselStandingsModel
                val navigation = thirdValue as StandingsNavigation
                val onSeeAllClick = fourthValue as Function0<*>
                // Both pager callbacks are cast to Function2, so a one-argument lambda stored in
                // either slot throws here.
                val onTeamClick = fifthValue as Function2<*, *, *>
                val onPageChanged = sixthValue as Function2<*, *, *>
                val composer = firstArg as Composer
                GroupStandingsCarouselComponent(
                    modifier, model, navigation, onSeeAllClick, onTeamClick, onPageChanged,
                    composer, updateChangedFlags(65)
                )
                Unit
            }
            9 -> {
                val navigation = firstValue as StandingsNavigation
                val viewModel = secondValue as IMatchStandingsViewModel
                val matchId = thirdValue as String
                val homeTeamId = fourthValue as String
                val awayTeamId = fifthValue as String
                // groupId, like the match and team ids, is cast to a non-null String.
                val groupId = sixthValue as String
                val composer = firstArg as Composer
                MatchStandingsScreen(
                    navigation, viewModel, matchId, homeTeamId, awayTeamId, groupId,
                    composer, updateChangedFlags(1)
                )
                Unit
            }
            10 -> {
                val modifier = firstValue as Modifier
                val viewModel = secondValue as LeagueStandingsViewModel
                val groupModel = thirdValue as GroupStandingUIModel
                val navigation = fourthValue as StandingsNavigation
                // adBanner is cast to the interface IAdBannerModel, so any implementation is
                // accepted, but phase must be a non-null String.
                val adBanner = fifthValue as IAdBannerModel
                val phase = sixthValue as String
                val composer = firstArg as Composer
                LeagueStandingsPage(
                    modifier, viewModel, groupModel, navigation, adBanner, phase,
                    composer, updateChangedFlags(513)
                )
                Unit
            }
            11 -> {
                val articleViewModel = firstValue as ArticleDetailScreenViewModel
                val ticketingViewModel = secondValue as TicketingViewModel
                val trackingConfig = thirdValue as TrackingConfig
                val articleParams = fourthValue as ArticleDetailParams
                // The team and both view models are passed through unchanged, and the only
                // callback is onBackClick from sixthValue.
                val team = fifthValue as Team
                val onBackClick = sixthValue as Function0<*>
                val composer = firstArg as Composer
                TicketingTeamDetailContent(
                    articleViewModel, ticketingViewModel, trackingConfig, articleParams, team, onBackClick,
                    composer, updateChangedFlags(4097)
                )
                Unit
            }
            // Branches 12 to 17 forward secondArg as the changed flags and return the callee's
            // result instead of Unit. Here fifthValue and sixthValue are passed before fourthValue
            // to undo the reordering done by the branch 12 constructor.
            12 -> showSplashHost(
                firstValue as NavHostController, secondValue as MainViewModel, thirdValue as Function2<*, *, *>,
                fifthValue as Function1<*, *>, sixthValue as Function1<*, *>, fourthValue as Function0<*>,
                firstArg as Composer, secondArg as Int
            )
            // Both State slots, the PagerState and the CoroutineScope from fourthValue go through
            // unchanged. Since there is no typed constructor, callers must use the generic one
            // with branch 13.
            13 -> renderMatchDayTabs(
                firstValue as State<*>, secondValue as PagerState, thirdValue as MainViewModel,
                fourthValue as CoroutineScope, fifthValue as TrackingData, sixthValue as State<*>,
                firstArg as Composer, secondArg as Int
            )
            // Both invoke arguments take other roles in this branch. firstArg must be a
            // DeepLinking.Segment and secondArg a String, so this instance is called as a
            // deep-link handler rather than as composable content.
            14 -> handleDeepLink(
                firstValue as ToastDispatcher, secondValue as String, fifthValue as Function1<*, *>,
                thirdValue as BottomSheetDispatcher, fourthValue as MutableState<*>, sixthValue as Function2<*, *, *>,
                firstArg as DeepLinking.Segment, secondArg as String
            )
            // Two MutableState slots and two Function0 slots are passed in their stored order
            // along with the Painter and title.
            15 -> topAppToolbarContent(
                firstValue as Painter, secondValue as String, thirdValue as MutableState<*>,
                fourthValue as Function0<*>, fifthValue as MutableState<*>, sixthValue as Function0<*>,
                firstArg as Composer, secondArg as Int
            )
            // thirdValue must hold a Boolean, and a null there throws on the cast.
            16 -> overviewAppBar(
                firstValue as TopAppBarScrollBehavior, secondValue as Function0<*>, thirdValue as Boolean,
                fourthValue as SharedNotificationViewModel, fifthValue as State<*>, sixthValue as MutableState<*>,
                firstArg as Composer, secondArg as Int
            )
            // sixthValue is passed before fifthValue, restoring buildTopAppBar's parameter order
            // after the swap done in the branch 17 constructor.
            17 -> buildTopAppBar(
                firstValue as TopAppBarScrollBehavior, secondValue as Function0<*>, thirdValue as Function0<*>,
                fourthValue as MutableState<*>, sixthValue as LeagueHomeUiState, fifthValue as Function1<*, *>,
                firstArg as Composer, secondArg as Int
            )
            // Unlike the earlier branches, this one emits its content directly and uses the
            // caller's flags to decide whether to skip.
            18 -> {
                val sizes = firstValue as UefaSizes
                val typography = secondValue as UefaTypography
                val colors = thirdValue as UefaColors
                val dialogData = fourthValue as AlertDialogComposeData
                val visibleState = fifthValue as State<*>
                val dialogState = sixthValue as MutableState<*>
                val composer = firstArg as Composer
                val changed = secondArg as Int
                // The body runs only when shouldExecute agrees. With changed = 2 the first check
                // is false, because 2 and 3 equals 2, while changed = 3 or 0 makes it true. When
                // shouldExecute returns false, skipToGroupEnd leaves this group's earlier output
                // in place.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val buttonText = dialogData.button.label.asString(composer)
                    // Reading value here subscribes this scope to visibleState, and the cast
                    // requires the state to hold a Boolean.
                    val isVisible = visibleState.value as Boolean
                    val buttonColor: Color = dialogData.button.color
                    // changedInstance compares dialogData by identity with the previous
                    // composition, so a new but equal instance still counts as changed.
                    val dataChanged = composer.changedInstance(dialogData)
                    var onButtonClick = composer.rememberedValue()
                    // A new AlertDialogAction is built only on first composition, when the
                    // remembered slot still holds Composer.Empty, or when dialogData is a
                    // different instance. Otherwise the remembered action is reused, which keeps
                    // the same callback instance across recompositions.
                    if (dataChanged || onButtonClick === Composer.Empty) {
                        onButtonClick = AlertDialogAction(dialogData, dialogState, 1)
                        composer.updateRememberedValue(onButtonClick)
                    }
                    AlertDialogComposeComponent(
                        sizes, typography, colors, buttonText, isVisible, buttonColor,
                        onButtonClick as Function0<*>, composer, 0, 0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            19 -> {
                // branch 19 reads back the layout written by its constructor: model, title and
                // subtitle first, then onClose in fourthValue.
                val model = firstValue as KeyStepsUIModel
                val title = secondValue as String
                val subtitle = thirdValue as String
                val onLinkClick = fifthValue as Function1<*, *>
                val onStepClick = sixthValue as Function1<*, *>
                val onClose = fourthValue as Function0<*>
                val composer = firstArg as Composer
                // onLinkClick and onStepClick, stored in fifthValue and sixthValue, are passed
                // before onClose, which comes from fourthValue.
                KeyStepsContent(
                    model, title, subtitle, onLinkClick, onStepClick, onClose,
                    composer, updateChangedFlags(9)
                )
                Unit
            }
            else -> {
                // This is the fallback for any branchIndex not matched above. It lays out a
                // full-size box node and composes TopScorerScreen inside it.
                val uiState = firstValue as State<*>
                val title = secondValue as String
                val viewModel = thirdValue as ITopScorerViewModel
                val onBackClick = fourthValue as Function0<*>
                // content must be a ComposableLambdaImpl exactly, not just any function, or this
                // cast throws.
                val content = fifthValue as ComposableLambdaImpl
                val environment = sixthValue as Environment
                val composer = firstArg as Composer
                val changed = secondArg as Int
                // The same skip rule as branch 18 applies. For example, changed = 2 skips the
                // whole box unless shouldExecute decides otherwise.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Full-size box hosting the top scorer screen
                    val fillModifier = Modifier.fillMaxSize()
                    // This is a box measure policy that aligns children to the top start, with
                    // false as its second argument.
                    val measurePolicy: MeasurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    // This hash of the current composition position is later written onto the
                    // node.
                    val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    // The fill modifier is resolved against this composer before it is set on the
                    // node.
                    val materializedModifier = composer.materializeModifier(fillModifier)
                    val nodeFactory = ComposeUiNode.Constructor
                    if (composer.applier !is Applier<*>) {
                        invalidApplier()
                    }
                    // startReusableNode must come before createNode or useNode, and endNode below
                    // must close it after the children. Dropping either call leaves the composer's
                    // groups unbalanced.
                    composer.startReusableNode()
                    // On first insertion a new layout node is created from
                    // ComposeUiNode.Constructor, while on recomposition the existing node is
                    // reused.
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    // Measure policy and composition locals are written through Updater, which
                    // applies a value to the node when it is first set or has changed.
                    Updater(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is written only when inserting or when the remembered value
                    // differs from the current hash, so an unchanged position does no work here.
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        androidx.compose.animation.OutlinedHelpers.rememberAndApply(setCompositeKeyHash, compositeKeyHash, composer, compositeKeyHash)
                    }
                    Updater(composer).set(materializedModifier, ComposeUiNode.SetModifier)
                    // TopScorerScreen is emitted between startReusableNode and endNode, so it
                    // becomes the box's child. uiState.value is read here, subscribing this scope,
                    // and the view model's filter state and three callbacks are fetched again on
                    // each execution.
                    TopScorerScreen(
                        uiState.value as UIState<*>, title, viewModel.filterState(), onBackClick,
                        viewModel.onFilterChange(), viewModel.onPlayerClick(), viewModel.onRetry(), content,
                        environment, composer, 0
                    )
                    // endNode closes the node opened by startReusableNode; TopScorerScreen must
                    // stay before it.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                // This branch returns Unit whether it composed the box or skipped it.
                Unit
            }
        }
    }
}
