/*
 * Adapts many unrelated screen composables to one two-argument function, so a single object can be
 * passed wherever a Function2 is expected. The secondary constructors spread their arguments over
 * seven untyped slots and set arity, and invoke casts the slots back and runs the body that arity
 * selects. Several constructors store arguments out of parameter order, and the matching branch
 * reads the slots in a compensating order, so a constructor and its branch must be changed
 * together. Invoke takes a Composer as p1 and an Int as p2. Some branches forward them straight to
 * another composable, while others build a Box or Column node inline, cache callbacks across
 * passes and then lay out children.
 */
package app.compose.bracket

import app.common.SwitchLambda
import app.ui.lambdas.IntStateUpdateFunction
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsets_androidKt
import androidx.compose.foundation.pager.PagerKt
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.k2
import androidx.compose.material3.DividerKt
import androidx.compose.material3.TextKt
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShapeKt
import androidx.compose.ui.layout.OnGloballyPositionedModifierKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.CompositionLocalsKt
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.unit.Density
import androidx.navigation.NavController
import coil.compose.AsyncImagePainter
import com.bradara.android.core.component.ui.compose.competition.HorizontalButtonsListComponentKt
import com.bradara.android.core.history.presentation.season.ComposeLambdaDispatcher
import com.bradara.android.core.history.presentation.season.HistorySeasonHubContent
import com.bradara.android.core.history.presentation.season.HistorySeasonHubScreenDataModel
import com.bradara.android.core.history.presentation.season.HistorySeasonHubVewModel
import com.bradara.feature.coefficients.components.model.CoefficientsTab
import com.bradara.feature.coefficients.presentation.CoefficientsPageContent
import com.bradara.feature.coefficients.presentation.CoefficientsScreenViewModel
import com.bradara.feature.common.components.CTAComponentKt
import com.bradara.feature.common.components.ComposeStringBuilder
import com.bradara.feature.common.components.paneka.error.PkAppErrorData
import com.bradara.feature.common.components.paneka.error.PkAppErrorKt
import com.bradara.feature.common.components.paneka.loading.LoadingProgressKt
import com.bradara.feature.core.hilt.CompetitionTheme
import com.bradara.feature.core.hilt.CoreUiResources
import com.bradara.feature.core.navigation.ArticleDetailParams
import com.bradara.feature.core.panenka.compose.Theme
import com.bradara.feature.core.panenka.compose.ThemeProvider
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.core.panenka.compose.UefaUiResourcesProvider
import com.bradara.feature.core.utils.UIState
import com.bradara.feature.draw.DrawDetailScreenKt
import com.bradara.feature.draw.api.models.DrawAPIModel
import com.bradara.feature.draw.ui.models.DrawDetailsSubscreen
import com.bradara.feature.eidos.article.ArticleDetailScreenKt
import com.bradara.feature.eidos.article.ArticleDetailScreenViewModel
import com.bradara.feature.eidos.article.ArticleDetailUIState
import com.bradara.feature.eidos.article.ArticleNavigationListener
import com.bradara.feature.eidos.selritia.SelritiaContextAction
import com.bradara.feature.eidos.selritia.SelritiaScreenKt
import com.bradara.feature.eidos.selritia.SelritiaScreenViewModel
import com.bradara.feature.eidos.selritia.SelritiaUiState
import com.bradara.feature.eidos.selritia.SelritiaViewModelAction
import com.bradara.feature.eidos.ui.components.card.CardActionLambda
import com.bradara.feature.eventcompanion.settings.EcSettingsPageAction
import com.bradara.feature.eventcompanion.settings.EcSettingsPageContent
import com.bradara.feature.eventcompanion.settings.EventCompanionSettingsViewModel
import com.bradara.feature.eventcompanion.ui.components.settings.EcSettingsTabsKt
import com.bradara.feature.eventcompanion.ui.components.settings.EcSettingsToolbarComponentKt
import com.bradara.feature.eventcompanion.ui.components.settings.models.AllEcSettingsPages
import com.bradara.feature.homefeed.ui.`HFCoefficientsCardComponentKt$HFCoefficientsCardComponent$2$1$3$1`
import com.bradara.feature.homefeed.ui.HFCoefficientsPageContent
import com.bradara.feature.homefeed.ui.models.HFCoefficientsCardUiModel
import com.bradara.feature.lineups.components.BenchLineupComponentKt
import com.bradara.feature.lineups.data.PlayerEvents
import com.bradara.feature.match.ui.bracket.detail.BracketDetailViewComponentKt
import com.bradara.feature.match.ui.bracket.view.BracketViewComponentColors
import com.bradara.feature.match.ui.data.BracketMatchUnitUiModel
import com.bradara.feature.match.ui.match.center.MatchCenterAction
import com.bradara.feature.match.ui.match.center.MatchHeaderComponentKt
import com.bradara.feature.match.ui.match.center.models.MatchHeaderUiModel
import com.bradara.feature.playerpages.ui.PlayerDetailScreenComponentKt
import com.bradara.feature.playerpages.ui.overview.viewmodel.PlayerDetailsOverviewViewModel
import com.bradara.feature.playerpages.viewModel.PlayerDetailsViewModel
import com.bradara.feature.pollgames.screens.PollGamesHomeScreenKt
import com.bradara.feature.pollgames.ui.models.PollInfo
import com.bradara.feature.pollgames.vm.PollGamesViewModel
import com.bradara.feature.simulator.compose.SimulatorTeamStatsComponentKt
import com.bradara.feature.simulator.compose.panel.data.SimulatorTableRowTeamUiModel
import com.bradara.feature.teamdetail.presentation.subscreens.overview.OverviewScreenKt
import com.bradara.feature.teamdetail.presentation.subscreens.overview.OverviewTabInitialData
import com.bradara.feature.teamdetail.presentation.subscreens.overview.OverviewViewModel
import com.bradara.features.infoprompt.InfoPromptScreenViewModel
import com.bradara.calmetra.quizcore.core.business.domain.model.config.Sponsor
import com.bradara.calmetra.quizcore.core.business.domain.model.config.TypeTrackingKey
import com.bradara.calmetra.quizcore.core.eventtracking.Track
import com.bradara.calmetra.quizcore.core.ui.screens.SponsorViewKt
import com.bradara.calmetra.quizcore.leaderboard.presentation.LeaderBoardContactor
import com.bradara.calmetra.quizcore.leaderboard.presentation.LeaderBoardRankingScreenKt
import com.bradara.calmetra.quizcore.overview.presentation.OverviewKt
import com.bradara.calmetra.uclfantasy.CardKt
import com.bradara.calmetra.uclfantasy.framework.ui.feature_card.MVIFeatureCardViewModel
import com.bradara.calmetra.uclfantasy.framework.ui.pointsummary.compose.PointSummaryScreenKt
import kotlin.collections.CollectionsKt
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import me.onebone.toolbar.AppBarConfig
import me.onebone.toolbar.CollapsingToolbarScaffoldKt
import me.onebone.toolbar.CollapsingToolbarScaffoldState
import me.onebone.toolbar.ScrollStrategy
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle

/**
 * Composable content shared by several screens; [arity] selects which body [invoke] runs
 * and the other properties hold that body's captured values.
 */
class ScreenContentLambda2(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val fifth: Any?,
    @JvmField val sixth: Any?,
    @JvmField val seventh: Any?,
    @JvmField val arity: Int,
) : Function2<Any?, Any?, Any?> {

    /**
     * selritiaId goes into second and errorMessage into seventh. Branch 5 passes second to
     * SelritiaScreenContent and uses seventh only for the error title. A null errorMessage makes
     * branch 5 fall back to a string resource.
     */
    constructor(
        configuration: Configuration?,
        state: MutableState<*>?,
        viewModel: SelritiaScreenViewModel?,
        content: Function3<*, *, *, *>?,
        context: Context?,
        selritiaId: String?,
        errorMessage: String?,
    ) : this(
        first = configuration,
        second = selritiaId,
        third = state,
        fourth = viewModel,
        fifth = content,
        sixth = context,
        seventh = errorMessage,
        arity = 5,
    )

    /**
     * Builds the settings body for arity 6. onBack is the second parameter but is stored in
     * seventh, and ecSettingsViewModel moves up to second. Branch 6 reads seventh as onBack and
     * second as the view model, so this layout and that branch have to stay in step.
     */
    constructor(
        toolbarState: State<*>?,
        onBack: Function0<*>?,
        ecSettingsViewModel: EventCompanionSettingsViewModel?,
        settingsPages: AllEcSettingsPages?,
        pagerState: PagerState?,
        scope: CoroutineScope?,
        sheetState: ModalBottomSheetState?,
    ) : this(
        first = toolbarState,
        second = ecSettingsViewModel,
        third = settingsPages,
        fourth = pagerState,
        fifth = scope,
        sixth = sheetState,
        seventh = onBack,
        arity = 6,
    )

    /**
     * Builds the draw-detail body for arity 3. onEvent goes to sixth and stateFlow to seventh, the
     * reverse of their parameter order. Branch 3 passes seventh before sixth, so DrawDetailScreen
     * receives stateFlow then onEvent, which matches this parameter list.
     */
    constructor(
        drawModel: DrawAPIModel?,
        topBar: ComposableLambdaImpl?,
        content: ComposableLambdaImpl?,
        subscreen: DrawDetailsSubscreen?,
        launcher: ActivityResultLauncher<*>?,
        stateFlow: StateFlow<*>?,
        onEvent: Function1<*, *>?,
        flags: Int,
    ) : this(
        first = drawModel,
        second = topBar,
        third = content,
        fourth = subscreen,
        fifth = launcher,
        sixth = onEvent,
        seventh = stateFlow,
        arity = 3,
    )

    /**
     * Builds the coefficients card body for arity 7. onTabSelected, the fourth parameter, is
     * stored in sixth, onViewFullClick in fourth and pagerStates in fifth, and branch 7 casts each
     * slot by that layout. Branch 7 looks pagerStates up by the selected table's key, so a table
     * with no entry there gets no pager.
     */
    constructor(
        coefficientsCard: HFCoefficientsCardUiModel?,
        tabs: ArrayList<*>?,
        selectedTab: MutableState<*>?,
        onTabSelected: Function1<*, *>?,
        onViewFullClick: Function2<*, *, *>?,
        pagerStates: LinkedHashMap<*, *>?,
        pageContent: Function3<*, *, *, *>?,
    ) : this(
        first = coefficientsCard,
        second = tabs,
        third = selectedTab,
        fourth = onViewFullClick,
        fifth = pagerStates,
        sixth = onTabSelected,
        seventh = pageContent,
        arity = 7,
    )

    /**
     * Builds the player detail body for arity 10. playerId and overviewViewModel trade places in
     * second and third. Branch 10 passes third before second, so PlayerDetailPagingScreenData
     * receives viewModel, overviewViewModel, playerId and competitionId in this parameter order.
     */
    constructor(
        viewModel: PlayerDetailsViewModel?,
        overviewViewModel: PlayerDetailsOverviewViewModel?,
        playerId: String?,
        competitionId: String?,
        resourcesProvider: UefaUiResourcesProvider?,
        themeProvider: ThemeProvider?,
        themeFactory: CompetitionTheme.Factory?,
        flags: Int,
    ) : this(
        first = viewModel,
        second = playerId,
        third = overviewViewModel,
        fourth = competitionId,
        fifth = resourcesProvider,
        sixth = themeProvider,
        seventh = themeFactory,
        arity = 10,
    )

    /**
     * Builds the team overview body for arity 12. firstAction is placed in seventh, and the other
     * three actions shift down into fourth to sixth. Branch 12 passes seventh first, so
     * OverviewScreenContent still gets the four actions in first-to-fourth order.
     */
    constructor(
        viewModel: OverviewViewModel?,
        initialData: OverviewTabInitialData?,
        theme: Theme?,
        firstAction: Function0<*>?,
        secondAction: Function0<*>?,
        thirdAction: Function0<*>?,
        fourthAction: Function0<*>?,
        flags: Int,
    ) : this(
        first = viewModel,
        second = initialData,
        third = theme,
        fourth = secondAction,
        fifth = thirdAction,
        sixth = fourthAction,
        seventh = firstAction,
        arity = 12,
    )

    /**
     * Builds the leaderboard body for arity 14. onBack goes to seventh, and track, trackingKey,
     * trackingBundle and onRefresh shift into third to sixth. Branch 14 passes first, second,
     * seventh, then third to sixth, which rebuilds this parameter order for
     * LeaderBoardRankingScreen.
     */
    constructor(
        state: LeaderBoardContactor.State?,
        scrollBehaviour: TopAppBarScrollBehavior?,
        onBack: Function0<*>?,
        track: Track?,
        trackingKey: TypeTrackingKey?,
        trackingBundle: Bundle?,
        onRefresh: Function0<*>?,
    ) : this(
        first = state,
        second = scrollBehaviour,
        third = track,
        fourth = trackingKey,
        fifth = trackingBundle,
        sixth = onRefresh,
        seventh = onBack,
        arity = 14,
    )

    /**
     * General form whose caller chooses arity. function lands in seventh, and o3, function1 and o4
     * fill fourth to sixth. The layout fits branches that cast seventh to Function0, such as 0, 8
     * and 9, because their seventh slot is the callback.
     */
    constructor(
        o: Any?,
        o1: Any?,
        o2: Any?,
        function: Function0<*>?,
        o3: Any?,
        function1: Function<*>?,
        o4: Any?,
        arity: Int,
    ) : this(
        first = o,
        second = o1,
        third = o2,
        fourth = o3,
        fifth = function1,
        sixth = o4,
        seventh = function,
        arity = arity,
    )

    /**
     * General form that keeps parameter order: s goes to second, and o1 to o5 fill third to
     * seventh. It fits branches that cast second to String, such as 0, 11 and 16. arity is stored
     * as given, so any value outside 0 to 17 reaches the else branch of invoke.
     */
    constructor(
        o: Any?,
        s: String?,
        o1: Any?,
        o2: Any?,
        o3: Any?,
        o4: Any?,
        o5: Any?,
        flags: Int,
        arity: Int,
    ) : this(
        first = o,
        second = s,
        third = o1,
        fourth = o2,
        fifth = o3,
        sixth = o4,
        seventh = o5,
        arity = arity,
    )

    /**
     * Builds the simulator table row body. teamLabel and teamName swap into second and first.
     * Arity 18 has no case of its own, so invoke reaches else, which passes second before first.
     * That gives SimulatorTeamStatsComponent teamLabel, teamName, played and the rest in this
     * parameter order.
     */
    constructor(
        teamLabel: String?,
        teamName: String?,
        played: String?,
        goalDifference: String?,
        points: String?,
        form: String?,
        tiebreakerIndicator: SimulatorTableRowTeamUiModel.TiebreakerIndicator?,
        flags: Int,
    ) : this(
        first = teamName,
        second = teamLabel,
        third = played,
        fourth = goalDifference,
        fifth = points,
        sixth = form,
        seventh = tiebreakerIndicator,
        arity = 18,
    )

    /**
     * Builds the OverviewKt overview body for arity 15. title and scrollBehaviour swap into second
     * and third, and onAction and state swap into sixth and seventh. Branch 15 reads third before
     * second and seventh before sixth. OverviewScreenContent therefore receives topBar,
     * scrollBehaviour, title, content, items, state and onAction.
     */
    constructor(
        topBar: Function2<*, *, *>?,
        scrollBehaviour: TopAppBarScrollBehavior?,
        title: String?,
        content: Function2<*, *, *>?,
        items: List<*>?,
        state: MutableState<*>?,
        onAction: Function1<*, *>?,
    ) : this(
        first = topBar,
        second = title,
        third = scrollBehaviour,
        fourth = content,
        fifth = items,
        sixth = onAction,
        seventh = state,
        arity = 15,
    )

    /**
     * Every branch casts p1 to Composer; most also cast p2 to Int. Casts to generic function or
     * state types check only the erased class. So a lambda of the right arity but wrong parameter
     * types, or a state of the wrong value type, passes the cast and fails only when it is used; a
     * wrong class fails at the cast itself.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Dispatch is by the arity value alone. 0 to 17 each have a case, and any other value,
        // including 18 from the simulator constructor, falls to else. For example, the Selritia
        // constructor sets arity 5, so invoke runs case 5.
        when (arity) {
            // Forwards the seven slots in slot order to BracketDetailViewComponent. p2 is not
            // read; the last argument is computed from a fixed constant instead.
            0 -> {
                val modifier = first as Modifier
                val teamNewCaption = second as String
                val teamNew = third as BracketMatchUnitUiModel
                val teamOld = fourth as BracketMatchUnitUiModel
                val colors = fifth as BracketViewComponentColors
                val onMatchClicked = sixth as Function1<Any?, Unit>
                val onFinished = seventh as Function0<Unit>
                BracketDetailViewComponentKt.BracketDetailViewComponent(modifier, teamNewCaption, teamNew, teamOld, colors, onMatchClicked, onFinished, p1 as Composer, RecomposeScopeImplKt.a(4609))
                return Unit
            }

            // History hub with a collapsing toolbar. It opens a Box node, attaches a positioning
            // callback built from currentContentPosition, and hands four composable lambdas to
            // CollapsingToolbarScaffoldKt. uiModel, viewModel, scrollBehaviour and menuExpanded
            // are each captured by more than one of those lambdas, so they all read the same state
            // holders.
            1 -> {
                val scrollBehaviour = first as CollapsingToolbarScaffoldState
                val currentContentPosition = second as MutableIntState
                val uiModel = third as HistorySeasonHubScreenDataModel
                val menuExpanded = fourth as MutableState<Boolean>
                val viewModel = fifth as HistorySeasonHubVewModel
                val pagerState = sixth as PagerState
                val selectedSeason = seventh as MutableState<String>
                val composer = p1 as Composer
                val changed = p2 as Int
                // The guard gets bit 0 of changed and whether its low two bits differ from 2. For
                // example, changed = 2 gives (0, false), changed = 3 gives (1, true) and changed =
                // 6 gives (0, false). When the guard returns false, the whole body is skipped and
                // only the call in the else branch runs.
                if (composer.A(changed and 1, (changed and 3) != 2)) {
                    // Box layout node
                    val measurePolicy = BoxKt.d(Alignment.Companion.a, false)
                    // Long.hashCode folds the 64-bit value to 32 bits as the high word XOR the low
                    // word. For example, d() = 5 gives 5, and d() = 1L shl 32 gives 1. The result
                    // is compared below with the value G returns to decide whether
                    // rememberAndApply runs.
                    val compositeKeyHashCode = java.lang.Long.hashCode(composer.d())
                    val compositionLocalMap = composer.f()
                    val composedModifier = ComposedModifierKt.d(composer, Modifier.Companion.a)
                    val nodeFactory = ComposeUiNode.Companion.b
                    // ComposablesKt.b runs only when x() returns null, and it runs before k() and
                    // before the node factory is used.
                    if (composer.x() == null) {
                        ComposablesKt.b()
                    }
                    composer.k()
                    // v() chooses exactly one of K(nodeFactory) and g(). The Updater.b calls that
                    // follow run after that choice in both cases.
                    if (composer.v()) {
                        composer.K(nodeFactory)
                    } else {
                        composer.g()
                    }
                    Updater.b(composer, measurePolicy, ComposeUiNode.Companion.f)
                    Updater.b(composer, compositionLocalMap, ComposeUiNode.Companion.e)
                    val setCompositeKeyHash = ComposeUiNode.Companion.g
                    // In Kotlin, != on the boxed Integer is an equals test. rememberAndApply
                    // therefore runs when v() is true or G returns a different number, for example
                    // 7 against a hash of 5. Two equal numbers in distinct boxes do not trigger
                    // it.
                    if (composer.v() || composer.G() != Integer.valueOf(compositeKeyHashCode)) {
                        androidx.compose.animation.OutlinedHelpers.rememberAndApply(setCompositeKeyHash, compositeKeyHashCode, composer, compositeKeyHashCode)
                    }
                    Updater.b(composer, composedModifier, ComposeUiNode.Companion.d)
                    val fillMaxSize = SizeKt.c
                    // The positioning callback is created only when G returns the companion
                    // sentinel, and the new IntStateUpdateFunction is then passed to B. No input
                    // is checked for change, unlike the cached actions in other branches. A later
                    // pass with a different currentContentPosition keeps the callback that G
                    // returns.
                    var onPositioned = composer.G()
                    if (onPositioned === Composer.Companion.a) {
                        onPositioned = IntStateUpdateFunction(currentContentPosition, 2)
                        composer.B(onPositioned)
                    }
                    // Combines fillMaxSize with the cached callback. This modifier is the
                    // scaffold's first argument, and ExitUntilCollapsed is its scroll strategy.
                    val scaffoldModifier = OnGloballyPositionedModifierKt.a(fillMaxSize, onPositioned as Function1<Any?, Unit>)
                    val strategy = ScrollStrategy.ExitUntilCollapsed
                    val appBarConfig = AppBarConfig.l
                    // The insets are read from composer on every body pass. Only insets.e().b is
                    // passed to the scaffold, as its eighth argument.
                    val insets = WindowInsets_androidKt.a(composer)
                    val density = composer.y(CompositionLocalsKt.h) as Density
                    // The scaffold gets four lambdas: two ComposeLambdaDispatcher instances with
                    // different argument lists, a TwoValueComposableLambda over pagerState and
                    // uiModel, and HistorySeasonHubContent over pagerState, uiModel and viewModel.
                    // scrollBehaviour is both the scaffold's state argument and a value captured
                    // by both dispatchers.
                    CollapsingToolbarScaffoldKt.a(
                        scaffoldModifier,
                        scrollBehaviour,
                        strategy,
                        false,
                        appBarConfig,
                        null,
                        false,
                        insets.e().b,
                        null,
                        ComposableLambdaKt.c(-534243568, composer, ComposeLambdaDispatcher(uiModel, scrollBehaviour, menuExpanded, currentContentPosition, viewModel, 0)),
                        ComposableLambdaKt.c(1604596305, composer, androidx.compose.material3.carousel.TwoValueComposableLambda(6, pagerState, uiModel)),
                        ComposableLambdaKt.c(-551531118, composer, ComposeLambdaDispatcher(scrollBehaviour, uiModel, viewModel, menuExpanded, selectedSeason)),
                        ComposableLambdaKt.c(974289764, composer, HistorySeasonHubContent(pagerState, uiModel, viewModel)),
                        composer,
                        390,
                        3510,
                        744
                    )
                    // Paired with the k() call above: both run only on the body path, and h() runs
                    // after the scaffold has been emitted.
                    composer.h()
                } else {
                    composer.l()
                }
                return Unit
            }

            // Coefficients screen. It builds a Column whose children are a divider in the neutral
            // ui03 colour followed by a pager. successState is never unpacked here; it reaches the
            // pages only through CoefficientsPageContent.
            2 -> {
                val pagerState = first as PagerState
                val successState = second as UIState.Success<*>
                val controller = third as NavController
                val scrollState = fourth as ScrollState
                val currentPosition = fifth as MutableIntState
                val resources = sixth as CoreUiResources
                val viewModel = seventh as CoefficientsScreenViewModel
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.A(changed and 1, (changed and 3) != 2)) {
                    val mMeasurePolicy = ColumnKt.a(Arrangement.c, Alignment.Companion.m, composer, 0)
                    val compositeKeyHashCode = java.lang.Long.hashCode(composer.d())
                    val mCompositionLocalMap = composer.f()
                    val mComposed = ComposedModifierKt.d(composer, Modifier.Companion.a)
                    val nodeFactory = ComposeUiNode.Companion.b
                    if (composer.x() == null) {
                        ComposablesKt.b()
                    }
                    composer.k()
                    if (composer.v()) {
                        composer.K(nodeFactory)
                    } else {
                        composer.g()
                    }
                    Updater.b(composer, mMeasurePolicy, ComposeUiNode.Companion.f)
                    Updater.b(composer, mCompositionLocalMap, ComposeUiNode.Companion.e)
                    val setCompositeKeyHash = ComposeUiNode.Companion.g
                    if (composer.v() || composer.G() != Integer.valueOf(compositeKeyHashCode)) {
                        androidx.compose.animation.OutlinedHelpers.rememberAndApply(setCompositeKeyHash, compositeKeyHashCode, composer, compositeKeyHashCode)
                    }
                    Updater.b(composer, mComposed, ComposeUiNode.Companion.d)
                    DividerKt.b(0.0f, 0, 3, UefaTheme.colors(composer).neutral.ui03, composer, null)
                    // Only pagerState and the page lambda are set; every other pager argument is
                    // null, zero or false. CoefficientsPageContent captures successState,
                    // controller, scrollState, currentPosition, resources and viewModel, so every
                    // page shares one scrollState and one position holder.
                    PagerKt.a(
                        pagerState,
                        null,
                        null,
                        null,
                        0,
                        0.0f,
                        null,
                        null,
                        false,
                        null,
                        null,
                        null,
                        null,
                        ComposableLambdaKt.c(-648172120, composer, CoefficientsPageContent(successState, controller, scrollState, currentPosition, resources, viewModel)),
                        composer,
                        0,
                        24576,
                        16382
                    )
                    composer.h()
                } else {
                    composer.l()
                }
                return Unit
            }

            // Passes seventh before sixth to undo the constructor's swap, so stateFlow precedes
            // onEvent. p2 is not read; the last argument comes from a fixed constant.
            3 -> {
                DrawDetailScreenKt.DrawDetailScreen(
                    first as DrawAPIModel,
                    second as ComposableLambdaImpl,
                    third as ComposableLambdaImpl,
                    fourth as DrawDetailsSubscreen,
                    fifth as ActivityResultLauncher<Any?>,
                    seventh as StateFlow<*>,
                    sixth as Function1<Any?, Unit>,
                    p1 as Composer,
                    RecomposeScopeImplKt.a(1)
                )
                return Unit
            }

            // Article detail. No layout node is opened here, so the body is just one call, with
            // the guard deciding whether it runs.
            4 -> {
                val successState = first as UIState.Success<*>
                val metaTag = second as ArticleNavigationListener
                val tag = third as ArticleDetailScreenViewModel
                val menuRows = fourth as ArticleDetailParams
                val moduleDecorations = fifth as Function2<Any?, Any?, Unit>
                val trackSlide = sixth as List<*>
                val heightSlide = seventh as Function0<Unit>
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.A(changed and 1, (changed and 3) != 2)) {
                    // successState.data must be an ArticleDetailUIState or the cast fails on the
                    // first body pass. The call mixes slot values and state fields in
                    // ArticleDetailScreenContent's order. It passes the listener, header, view
                    // model and visible index, then metadata, tracking, content and footer, then
                    // heightSlide, menuRows, moduleDecorations, trackSlide and scrollOffset.
                    val state = successState.data as ArticleDetailUIState
                    val header = state.header
                    val firstVisibleIndex = state.firstVisibleIndex
                    val scrollOffset = state.scrollOffset
                    ArticleDetailScreenKt.ArticleDetailScreenContent(
                        metaTag,
                        header,
                        tag,
                        firstVisibleIndex,
                        state.metadata,
                        state.tracking,
                        state.content,
                        state.footer,
                        heightSlide,
                        menuRows,
                        moduleDecorations,
                        trackSlide,
                        scrollOffset,
                        composer,
                        1073741824
                    )
                } else {
                    composer.l()
                }
                return Unit
            }

            // Selritia screen. It builds a Box sized from configuration.screenHeightDp and painted
            // with the theme background. The Box's single child depends on the UIState held in
            // state: a loading indicator, the Selritia content or an error panel.
            5 -> {
                val configuration = first as Configuration
                val loadCount = second as String
                var sectionState = seventh as String?
                val state = third as State<*>
                val viewModel = fourth as SelritiaScreenViewModel
                val scrollBehaviour = fifth as Function3<Any?, Any?, Any?, Unit>
                val context = sixth as Context
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.A(changed and 1, (changed and 3) != 2)) {
                    val fillMaxSize = SizeKt.c
                    // screenHeightDp is an Int converted to a float, so 640 becomes 640f. It is
                    // read from the Configuration captured at construction.
                    val modifier = BackgroundKt.b(
                        SizeKt.b(fillMaxSize, 0.0f, configuration.screenHeightDp.toFloat(), 1),
                        UefaTheme.colors(composer).elevation.background,
                        RectangleShapeKt.a
                    )
                    val measurePolicy = BoxKt.d(Alignment.Companion.a, false)
                    val compositeKeyHashCode = java.lang.Long.hashCode(composer.d())
                    val compositionLocalMap = composer.f()
                    val composedModifier = ComposedModifierKt.d(composer, modifier)
                    val nodeFactory = ComposeUiNode.Companion.b
                    if (composer.x() == null) {
                        ComposablesKt.b()
                    }
                    composer.k()
                    if (composer.v()) {
                        composer.K(nodeFactory)
                    } else {
                        composer.g()
                    }
                    Updater.b(composer, measurePolicy, ComposeUiNode.Companion.f)
                    Updater.b(composer, compositionLocalMap, ComposeUiNode.Companion.e)
                    val setCompositeKeyHash = ComposeUiNode.Companion.g
                    if (composer.v() || composer.G() != Integer.valueOf(compositeKeyHashCode)) {
                        androidx.compose.animation.OutlinedHelpers.rememberAndApply(setCompositeKeyHash, compositeKeyHashCode, composer, compositeKeyHashCode)
                    }
                    Updater.b(composer, composedModifier, ComposeUiNode.Companion.d)
                    // state.value must be a UIState. The tests run in the order Loading, Success,
                    // Error, and any other subtype reaches the throw. Each path calls q with its
                    // own key and ends with n().
                    val value = state.value as UIState<*>
                    if (value is UIState.Loading) {
                        composer.q(2000869400)
                        // The loading indicator's padding comes from the theme's xl spacing; the
                        // other padding values are zero.
                        val topPadding = UefaTheme.dimensions(composer).spacing.xl
                        LoadingProgressKt.LoadingProgress(
                            PaddingKt.j(Modifier.Companion.a, 0.0f, topPadding, 0.0f, 0.0f, 13),
                            composer,
                            0,
                            0
                        )
                        composer.n()
                    } else if (value is UIState.Success<*>) {
                        composer.q(1897522904)
                        val selritiaUiState = value.data as SelritiaUiState
                        val contextChanged = composer.I(viewModel) or composer.I(context)
                        var contextAction = composer.G()
                        val empty = Composer.Companion.a
                        if (contextChanged || contextAction === empty) {
                            contextAction = SelritiaContextAction(viewModel, context)
                            composer.B(contextAction)
                        }
                        val mBinding = contextAction as Function0<Unit>
                        // SelritiaViewModelAction depends only on viewModel, so a change of
                        // context alone keeps the one returned by G.
                        val viewModelChanged = composer.I(viewModel)
                        var requestFlow = composer.G()
                        if (viewModelChanged || requestFlow === empty) {
                            requestFlow = SelritiaViewModelAction(viewModel, 0)
                            composer.B(requestFlow)
                        }
                        // The slot named scrollBehaviour here holds the constructor's content
                        // lambda and is passed through unchanged as the third argument.
                        SelritiaScreenKt.SelritiaScreenContent(
                            viewModel,
                            selritiaUiState,
                            scrollBehaviour,
                            mBinding,
                            requestFlow as Function3<Any?, Any?, Any?, Unit>,
                            loadCount,
                            composer,
                            0
                        )
                        composer.n()
                    } else {
                        // Any state that is neither Loading, Success nor Error ends here, and the
                        // value k2.v returns is thrown. The error path below runs only for
                        // UIState.Error.
                        if (value !is UIState.Error) {
                            throw k2.v(composer, 2000868063)
                        }
                        composer.q(2000886277)
                        // The padding value is a quarter of screenHeightDp, using float division.
                        // For example, 800 gives 200f and 750 gives 187.5f.
                        val errorModifier = PaddingKt.j(fillMaxSize, 0.0f, 0.0f, 0.0f, configuration.screenHeightDp.toFloat() / 4, 7)
                        if (sectionState == null) {
                            sectionState = context.getString(com.bradara.euro2016.R.string.something_went_wrong_error_message)
                        }
                        val title = ComposeStringBuilder(sectionState)
                        // The error icon comes from viewModel.uiResources. PkAppErrorData gets the
                        // title, the icon and null as its third value.
                        val errorIcon = viewModel.uiResources.errorIcon()
                        PkAppErrorKt.PkAppError(errorModifier, PkAppErrorData(title, errorIcon, null, 12), composer, 64, 0)
                        composer.n()
                    }
                    composer.h()
                } else {
                    composer.l()
                }
                return Unit
            }

            // Settings screen. It builds a Column with the theme background holding the toolbar,
            // optional tabs and a pager, in that order.
            6 -> {
                val toolbarState = first as State<*>
                val onBack = seventh as Function0<Unit>
                val ecSettingsViewModel = second as EventCompanionSettingsViewModel
                val settingsPages = third as AllEcSettingsPages
                val pagerState = fourth as PagerState
                val scope = fifth as CoroutineScope
                val sheetState = sixth as ModalBottomSheetState
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.A(changed and 1, (changed and 3) != 2)) {
                    val fillMaxSize = SizeKt.c
                    val backgroundColor = UefaTheme.colors(composer).elevation.background
                    val rectangleShape = RectangleShapeKt.a
                    val modifier = BackgroundKt.b(fillMaxSize, backgroundColor, rectangleShape)
                    val measurePolicy = ColumnKt.a(Arrangement.c, Alignment.Companion.n, composer, 48)
                    val compositeKeyHashCode = java.lang.Long.hashCode(composer.d())
                    val compositionLocalMap = composer.f()
                    val composedModifier = ComposedModifierKt.d(composer, modifier)
                    val nodeFactory = ComposeUiNode.Companion.b
                    if (composer.x() == null) {
                        ComposablesKt.b()
                    }
                    composer.k()
                    if (composer.v()) {
                        composer.K(nodeFactory)
                    } else {
                        composer.g()
                    }
                    Updater.b(composer, measurePolicy, ComposeUiNode.Companion.f)
                    Updater.b(composer, compositionLocalMap, ComposeUiNode.Companion.e)
                    val setCompositeKeyHash = ComposeUiNode.Companion.g
                    if (composer.v() || composer.G() != Integer.valueOf(compositeKeyHashCode)) {
                        androidx.compose.animation.OutlinedHelpers.rememberAndApply(setCompositeKeyHash, compositeKeyHashCode, composer, compositeKeyHashCode)
                    }
                    Updater.b(composer, composedModifier, ComposeUiNode.Companion.d)
                    // backAction wraps onBack in CardActionLambda with 3. It is rebuilt only when
                    // p reports onBack changed or G returns the sentinel.
                    val backChanged = composer.p(onBack)
                    var backAction = composer.G()
                    val empty = Composer.Companion.a
                    if (backChanged || backAction === empty) {
                        backAction = CardActionLambda(3, onBack)
                        composer.B(backAction)
                    }
                    val onBackClick = backAction as Function0<Unit>
                    // `or` evaluates all three checks on every pass, so a new view model, pages
                    // object or pager state rebuilds EcSettingsPageAction. The action is passed to
                    // the toolbar, not to the pager.
                    val pageChanged = composer.I(ecSettingsViewModel) or composer.I(settingsPages) or composer.p(pagerState)
                    var pageAction = composer.G()
                    if (pageChanged || pageAction === empty) {
                        pageAction = EcSettingsPageAction(ecSettingsViewModel, settingsPages, pagerState)
                        composer.B(pageAction)
                    }
                    EcSettingsToolbarComponentKt.EcSettingsToolbarComponent(onBackClick, toolbarState, pageAction as Function0<Unit>, composer, 0)
                    // Tabs are only shown when there is more than one page
                    if (settingsPages.pages.size > 1) {
                        // Both paths call q with different keys and share the n() after the if, so
                        // the pairing holds for any page count. For example, a single page takes
                        // the 12825095 path and emits no tabs.
                        composer.q(20076925)
                        EcSettingsTabsKt.EcSettingsTabs(null, pagerState, settingsPages.pages, composer, 0)
                    } else {
                        composer.q(12825095)
                    }
                    composer.n()
                    // The pager gets its own background modifier, and its pages come from
                    // EcSettingsPageContent over settingsPages, the view model, scope and
                    // sheetState. The toolbar, tabs and pager all read the same pagerState.
                    PagerKt.a(
                        pagerState,
                        BackgroundKt.b(SizeKt.c(Modifier.Companion.a, 1.0f), UefaTheme.colors(composer).elevation.background, rectangleShape),
                        null,
                        null,
                        0,
                        0.0f,
                        null,
                        null,
                        false,
                        null,
                        null,
                        null,
                        null,
                        ComposableLambdaKt.c(-836739620, composer, EcSettingsPageContent(settingsPages, ecSettingsViewModel, scope, sheetState)),
                        composer,
                        0,
                        24576,
                        16380
                    )
                    composer.h()
                } else {
                    composer.l()
                }
                return Unit
            }

            // Coefficients card. It builds a Column with a title, a row of tab buttons, a pager
            // for the selected tab's table when one exists, and a call-to-action button built with
            // a 40f size.
            7 -> {
                val coefficientsCard = first as HFCoefficientsCardUiModel
                val tabs = second as ArrayList<*>
                val selectedTab = third as MutableState<*>
                val onTabSelected = sixth as Function1<Any?, Unit>
                val onViewFullClick = fourth as Function2<Any?, Any?, Unit>
                val pagerStates = fifth as LinkedHashMap<Any?, PagerState>
                val pageContent = seventh as Function3<Any?, Any?, Any?, Unit>
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.A(changed and 1, (changed and 3) != 2)) {
                    val measurePolicy = ColumnKt.a(Arrangement.c, Alignment.Companion.m, composer, 0)
                    val compositeKeyHashCode = java.lang.Long.hashCode(composer.d())
                    val compositionLocalMap = composer.f()
                    val modifierCompanion = Modifier.Companion.a
                    val composedModifier = ComposedModifierKt.d(composer, modifierCompanion)
                    val nodeFactory = ComposeUiNode.Companion.b
                    if (composer.x() == null) {
                        ComposablesKt.b()
                    }
                    composer.k()
                    if (composer.v()) {
                        composer.K(nodeFactory)
                    } else {
                        composer.g()
                    }
                    Updater.b(composer, measurePolicy, ComposeUiNode.Companion.f)
                    Updater.b(composer, compositionLocalMap, ComposeUiNode.Companion.e)
                    val setCompositeKeyHash = ComposeUiNode.Companion.g
                    if (composer.v() || composer.G() != Integer.valueOf(compositeKeyHashCode)) {
                        androidx.compose.animation.OutlinedHelpers.rememberAndApply(setCompositeKeyHash, compositeKeyHashCode, composer, compositeKeyHashCode)
                    }
                    Updater.b(composer, composedModifier, ComposeUiNode.Companion.d)
                    val verticalPadding = UefaTheme.dimensions(composer).spacing.m
                    val titleModifier = PaddingKt.g(modifierCompanion, UefaTheme.dimensions(composer).spacing.l, verticalPadding)
                    val cardModel = coefficientsCard.coefficients
                    val title = StringResources_androidKt.c(composer, com.bradara.euro2016.R.string.coefficients_title)
                    val titleStyle = UefaTheme.typography(composer).l_130_SystemBold
                    TextKt.c(
                        title,
                        titleModifier,
                        UefaTheme.colors(composer).neutral.text01,
                        null,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        titleStyle,
                        composer,
                        0,
                        0,
                        131064
                    )
                    val buttonsModifier = PaddingKt.h(modifierCompanion, UefaTheme.dimensions(composer).spacing.l, 0.0f, 2)
                    // selectedTab.value must be a CoefficientsTab or this cast fails. Its ordinal
                    // as a string is the selected key, so ordinal 2 gives "2".
                    val selectedKey = (selectedTab.value as CoefficientsTab).ordinal.toString()
                    val buttonsColor = UefaTheme.colors(composer).neutral.ui03
                    val tabChanged = composer.p(onTabSelected) or composer.I(coefficientsCard)
                    var tabAction = composer.G()
                    val empty = Composer.Companion.a
                    if (tabChanged || tabAction === empty) {
                        tabAction = SwitchLambda(25, onTabSelected, coefficientsCard, selectedTab)
                        composer.B(tabAction)
                    }
                    HorizontalButtonsListComponentKt.HorizontalButtonsListComponent(
                        buttonsModifier,
                        tabs,
                        selectedKey,
                        buttonsColor,
                        null,
                        null,
                        tabAction as Function1<Any?, Unit>,
                        composer,
                        0,
                        48
                    )
                    SpacerKt.a(composer, SizeKt.g(modifierCompanion, UefaTheme.dimensions(composer).spacing.l))
                    // Entry of the currently selected tab, compared by identity
                    var entry: Map.Entry<*, *>? = null
                    // The scan keeps the first key identical to selectedTab.value. A key that is
                    // equal but a distinct object does not match.
                    for (candidate in coefficientsCard.coefficients.tables.entries) {
                        if (candidate.key === selectedTab.value) {
                            entry = candidate
                            break
                        }
                    }
                    // With no matching entry, the q/n group is empty and no pager is drawn, while
                    // the title, buttons and call-to-action still are.
                    if (entry == null) {
                        composer.q(1985706014)
                        composer.n()
                    } else {
                        composer.q(1985706015)
                        val tableByKey = entry.value as Map<*, *>
                        // keys is derived from the selected table's key set through
                        // CollectionsKt.C0. It is captured, together with the table itself, by
                        // HFCoefficientsPageContent.
                        val keys = CollectionsKt.C0(tableByKey.keys)
                        // pagerStates is keyed by the same table key. A missing PagerState skips
                        // the pager with no error, and the group is still closed by the n() below.
                        val tabPagerState = pagerStates[entry.key]
                        if (tabPagerState != null) {
                            // Content padding comes from the theme's large spacing and page
                            // spacing from medium spacing. A fresh HFCoefficientsCardComponent
                            // helper object is created on every body pass.
                            val contentPadding = PaddingKt.a(UefaTheme.dimensions(composer).spacing.l, 2, 0.0f)
                            val pageSpacing = UefaTheme.dimensions(composer).spacing.m
                            PagerKt.a(
                                tabPagerState,
                                null,
                                contentPadding,
                                `HFCoefficientsCardComponentKt$HFCoefficientsCardComponent$2$1$3$1`(),
                                0,
                                pageSpacing,
                                null,
                                null,
                                false,
                                null,
                                null,
                                null,
                                null,
                                ComposableLambdaKt.c(-1967363881, composer, HFCoefficientsPageContent(keys, tableByKey, pageContent, coefficientsCard, selectedTab, 0)),
                                composer,
                                0,
                                24576,
                                16338
                            )
                        }
                        composer.n()
                    }
                    // The call-to-action modifier starts with SizeKt.e at 1.0f, adds padding from
                    // the large spacing, and ends with SizeKt.g at 40.0f, the same helper the
                    // spacer above uses.
                    val ctaModifier = SizeKt.g(
                        PaddingKt.h(SizeKt.e(modifierCompanion, 1.0f), UefaTheme.dimensions(composer).spacing.l, 0.0f, 2),
                        40.0f
                    )
                    val ctaText = StringResources_androidKt.c(composer, com.bradara.euro2016.R.string.coefficients_view_full_cta)
                    val ctaChanged = composer.p(onViewFullClick) or composer.I(coefficientsCard)
                    var ctaAction = composer.G()
                    if (ctaChanged || ctaAction === empty) {
                        ctaAction = androidx.compose.foundation.gestures.ThreeValueSupplier(12, onViewFullClick, coefficientsCard, selectedTab)
                        composer.B(ctaAction)
                    }
                    CTAComponentKt.CTAComponent(ctaModifier, null, ctaText, 0L, 0.0f, ctaAction as Function0<Unit>, false, false, composer, 0, 218)
                    composer.h()
                } else {
                    composer.l()
                }
                return Unit
            }

            // Forwards all slots in slot order to BenchLineupComponent. first must be a Modifier,
            // second to fifth Strings, sixth PlayerEvents and seventh a Function0.
            8 -> {
                BenchLineupComponentKt.BenchLineupComponent(
                    first as Modifier,
                    second as String,
                    third as String,
                    fourth as String,
                    fifth as String,
                    sixth as PlayerEvents,
                    seventh as Function0<Unit>,
                    p1 as Composer,
                    RecomposeScopeImplKt.a(196609)
                )
                return Unit
            }

            // Match header. It reads the header model's fields on each body pass and wraps only
            // onHeaderClick in a cached action.
            9 -> {
                val headerModel = first as MatchHeaderUiModel
                val isExpanded = second as MutableState<*>
                val theme = third as Theme
                val onHeaderClick = seventh as Function0<Unit>
                val onDropDownLayout = fourth as Function0<Unit>
                val onNewsTickerClick = fifth as Function0<Unit>
                val onReactClicked = sixth as Function1<Any?, Unit>
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.A(changed and 1, (changed and 3) != 2)) {
                    // isExpanded must hold a Boolean or the cast below fails. hasDetails is true
                    // whenever details is non-null, whatever that value holds.
                    val isLive = headerModel.isLive
                    val hasDetails = headerModel.details != null
                    val isExpandable = headerModel.isExpandable
                    val expanded = isExpanded.value as Boolean
                    val badgeRes = headerModel.badgeRes
                    val title = headerModel.title
                    val subtitle = headerModel.subtitle
                    // MatchCenterAction 0 over onHeaderClick is rebuilt when p reports a change or
                    // G returns the sentinel. onDropDownLayout, onNewsTickerClick and
                    // onReactClicked go to the header unwrapped.
                    val clickChanged = composer.p(onHeaderClick)
                    var clickAction = composer.G()
                    if (clickChanged || clickAction === Composer.Companion.a) {
                        clickAction = MatchCenterAction(0, onHeaderClick)
                        composer.B(clickAction)
                    }
                    MatchHeaderComponentKt.MatchHeaderComponent(
                        theme,
                        hasDetails,
                        isExpandable,
                        isLive,
                        expanded,
                        badgeRes,
                        title,
                        subtitle,
                        clickAction as Function0<Unit>,
                        onDropDownLayout,
                        onNewsTickerClick,
                        onReactClicked,
                        composer,
                        0
                    )
                } else {
                    composer.l()
                }
                return Unit
            }

            // Passes third before second to undo the constructor's swap. p2 is not read; the last
            // argument comes from a fixed constant.
            10 -> {
                PlayerDetailScreenComponentKt.PlayerDetailPagingScreenData(
                    first as PlayerDetailsViewModel,
                    third as PlayerDetailsOverviewViewModel,
                    second as String,
                    fourth as String,
                    fifth as UefaUiResourcesProvider,
                    sixth as ThemeProvider,
                    seventh as CompetitionTheme.Factory,
                    p1 as Composer,
                    RecomposeScopeImplKt.a(73)
                )
                return Unit
            }

            // seventh may be null because it is cast to Int?; every other slot is cast to a
            // non-null type and must be present. p2 is not read.
            11 -> {
                val context = first as Context
                val navController = second as String
                val viewModel = third as PollInfo.Type
                val pollEvents = fourth as PollGamesViewModel
                val polls = fifth as InfoPromptScreenViewModel
                val thumbnailUrl = sixth as String
                val requiredAction = seventh as Int?
                val composer = p1 as Composer
                PollGamesHomeScreenKt.PollGamesHomeScreen(
                    context, navController, viewModel,
                    pollEvents, polls, thumbnailUrl,
                    requiredAction, composer,
                    RecomposeScopeImplKt.a(385)
                )
                return Unit
            }

            // Passes seventh first, restoring firstAction ahead of the three actions in fourth to
            // sixth. p2 is not read.
            12 -> {
                OverviewScreenKt.OverviewScreenContent(
                    first as OverviewViewModel,
                    second as OverviewTabInitialData,
                    third as Theme,
                    seventh as Function0<Unit>,
                    fourth as Function0<Unit>,
                    fifth as Function0<Unit>,
                    sixth as Function0<Unit>,
                    p1 as Composer,
                    RecomposeScopeImplKt.a(1)
                )
                return Unit
            }

            // Returns SponsorBanner's result rather than Unit and passes p2 through unchanged.
            // second and fifth must both hold a Sponsor.
            13 -> {
                return SponsorViewKt.SponsorBanner(
                    first as Modifier,
                    second as Sponsor,
                    third as Track,
                    fourth as Bundle,
                    fifth as Sponsor,
                    sixth as ManagedActivityResultLauncher<*, *>,
                    seventh as AsyncImagePainter,
                    p1 as Composer,
                    p2 as Int
                )
            }

            // Reads seventh as the third argument, restoring the constructor's parameter order.
            // Returns the callee's result, with p2 passed as given.
            14 -> {
                val state = first as LeaderBoardContactor.State
                val scrollBehaviour = second as TopAppBarScrollBehavior
                val selectedCardIdx = seventh as Function0<Unit>
                val childAutoscrollModifier = third as Track
                val currentPosition = fourth as TypeTrackingKey
                val scrollState = fifth as Bundle
                val clientScreenYEnd = sixth as Function0<Unit>
                val composer = p1 as Composer
                val changed = p2 as Int
                return LeaderBoardRankingScreenKt.LeaderBoardRankingScreen(
                    state,
                    scrollBehaviour,
                    selectedCardIdx,
                    childAutoscrollModifier,
                    currentPosition,
                    scrollState,
                    clientScreenYEnd,
                    composer,
                    changed
                )
            }

            // Reads third before second and seventh before sixth, undoing both constructor swaps.
            // Returns the callee's result, with p2 passed as given.
            15 -> {
                val onMatchClick = first as Function2<Any?, Any?, Unit>
                val scrollState = third as TopAppBarScrollBehavior
                val topBarState = second as String
                val refresh = fourth as Function2<Any?, Any?, Unit>
                val flags = fifth as List<*>
                val result = seventh as MutableState<*>
                val mainViewModel = sixth as Function1<Any?, Unit>
                val composer = p1 as Composer
                val changed = p2 as Int
                return OverviewKt.OverviewScreenContent(
                    onMatchClick,
                    scrollState,
                    topBarState,
                    refresh,
                    flags,
                    result,
                    mainViewModel,
                    composer,
                    changed
                )
            }

            // third may be null because it is cast to Int?; first and seventh must both be State
            // holders. Returns FooterSponsorship's result, with p2 passed as given.
            16 -> {
                val selectedCardIdx = first as State<*>
                val screenTitle = second as String
                val options = third as Int?
                val mainDrawerSelection = fourth as MVIFeatureCardViewModel
                val consentPrivacyProcessor = fifth as Context
                val localActivity = sixth as Bundle
                val requiredAction = seventh as State<*>
                val composer = p1 as Composer
                val changed = p2 as Int
                return CardKt.FooterSponsorship(
                    selectedCardIdx,
                    screenTitle,
                    options,
                    mainDrawerSelection,
                    consentPrivacyProcessor,
                    localActivity,
                    requiredAction,
                    composer,
                    changed
                )
            }

            // Forwards the slots in slot order: first a WindowInsets, second, fourth and fifth
            // Function2 values, third a TopAppBarScrollBehavior, sixth a MutableIntState and
            // seventh a Function3. Returns the callee's result.
            17 -> {
                val selectedCardIdx = first as WindowInsets
                val screenTitle = second as Function2<Any?, Any?, Unit>
                val teamDetailSearch = third as TopAppBarScrollBehavior
                val topBarState = fourth as Function2<Any?, Any?, Unit>
                val proDownContent = fifth as Function2<Any?, Any?, Unit>
                val verCollapsedByTr = sixth as MutableIntState
                val derivedValue = seventh as Function3<Any?, Any?, Any?, Unit>
                val composer = p1 as Composer
                val changed = p2 as Int
                return PointSummaryScreenKt.PointsSummaryScreen(
                    selectedCardIdx,
                    screenTitle,
                    teamDetailSearch,
                    topBarState,
                    proDownContent,
                    verCollapsedByTr,
                    derivedValue,
                    composer,
                    changed
                )
            }

            else -> {
                // Reached for every arity outside 0 to 17, such as the simulator constructor's 18.
                // Slots one to six must all be Strings and seventh a TiebreakerIndicator, or the
                // casts fail.
                val screenTitle = first as String
                val teamDetailSearch = second as String
                val topBarState = third as String
                val proDownContent = fourth as String
                val verCollapsedByTr = fifth as String
                val derivedValue = sixth as String
                val outlets = seventh as SimulatorTableRowTeamUiModel.TiebreakerIndicator
                val composer = p1 as Composer
                // second is passed before first, undoing the simulator constructor's swap. p2 is
                // not read; the last argument comes from a fixed constant.
                SimulatorTeamStatsComponentKt.SimulatorTeamStatsComponent(teamDetailSearch, screenTitle, topBarState, proDownContent, verCollapsedByTr, derivedValue, outlets, composer, RecomposeScopeImplKt.a(1))
                return Unit
            }
        }
    }
}
