/*
 * Bundles the composable bodies of several screens into one two-argument function object.
 * Construction stores eight untyped captured values and an integer case id, and invoke runs the
 * branch that case id selects. invoke casts p1 to a Composer and, where a branch needs it, p2 to
 * an Int flag word. The typed secondary constructors put their arguments into fixed capture slots,
 * often in a new order, and fix the case id; the matching branch casts the slots back and restores
 * the callee's argument order. Branches 1, 5, 9, 10, 11 and 14 pick loading, error or content
 * subtrees from screen state; branches 12 and 13 return their callee's result, and all others
 * return Unit.
 */
package com.bradara.feature.eidos.article

import android.content.Context
import android.os.Bundle
import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.lazy.LazyListStateKt
import androidx.compose.foundation.text.selection.CallbackLambda
import androidx.compose.material.ProgressIndicatorKt
import androidx.compose.material.k2
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.node.ComposeUiNode
import androidx.lifecycle.compose.FlowExtKt
import androidx.navigation.NavHostController
import com.bradara.android.core.component.ui.compose.ErrorStatusComponentKt
import com.bradara.android.core.component.ui.compose.sponsorbar.SponsorBarKt
import com.bradara.euro2016.R
import com.bradara.feature.common.api.competition.models.team.Team
import com.bradara.feature.common.components.ComposeStringBuilder
import com.bradara.feature.common.components.base.ErrorComponentWithBackButtonKt
import com.bradara.feature.common.components.dialog.AlertDialogComposeData
import com.bradara.feature.common.components.paneka.error.PkAppErrorData
import com.bradara.feature.common.components.paneka.error.PkAppErrorKt
import com.bradara.feature.common.components.paneka.loading.LoadingProgressKt
import com.bradara.feature.common.components.paneka.toolbar.GlobalToolbarKt
import com.bradara.feature.common.components.paneka.toolbar.models.ToolbarType
import com.bradara.feature.common.components.row.team.following.TeamAndFollowingStatus
import com.bradara.feature.common.datamodels.clublogo.ClubLogoData
import com.bradara.feature.common.datamodels.competition.CompetitionLabelUiModel
import com.bradara.feature.core.hilt.CompetitionTheme
import com.bradara.feature.core.hilt.CoreUiResources
import com.bradara.feature.core.navigation.ArticleDetailParams
import com.bradara.feature.core.network.misc.Environment
import com.bradara.feature.core.panenka.compose.Theme
import com.bradara.feature.core.panenka.compose.ThemeCompetitionPhase
import com.bradara.feature.core.panenka.compose.ThemeProvider
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.core.panenka.compose.UefaThemeKt
import com.bradara.feature.core.panenka.compose.UefaUiResourcesProvider
import com.bradara.feature.core.tracking.card.TrackingConfig
import com.bradara.feature.core.utils.UIState
import com.bradara.feature.eidos.ui.components.selritia.matchevent.MatchEventComponentData
import com.bradara.feature.eidos.ui.components.selritia.matchevent.MatchEventComponentKt
import com.bradara.feature.eidos.ui.components.photogallery.GalleryCardComponentKt
import com.bradara.feature.alviro.preview.PreviewLambda
import com.bradara.feature.hospitality.presentation.screen.registration.HospitalityRegistrationViewModel
import com.bradara.feature.hospitality.presentation.screen.root.HospitalityComposeScreenKt
import com.bradara.feature.hospitality.presentation.screen.root.HospitalityViewModel
import com.bradara.feature.match.ui.match.data.HeaderItem
import com.bradara.feature.permissions.component.FollowingTeamRowComponentKt
import com.bradara.feature.permissions.viewModel.INotificationPermissionViewModel
import com.bradara.feature.playerpages.models.PlayerDetailsStateModel
import com.bradara.feature.playerpages.ui.PlayerDetailScreenComponentKt
import com.bradara.feature.playerpages.ui.PlayerPagesUiLambda
import com.bradara.feature.playerpages.ui.overview.compose.PlayerDetailsMatchUnitKt
import com.bradara.feature.playerpages.ui.overview.model.PlayerDetailsMatchUnitUiModel
import com.bradara.feature.playerpages.ui.overview.viewmodel.PlayerDetailsOverviewViewModel
import com.bradara.feature.playerpages.viewModel.PlayerDetailsViewModel
import com.bradara.feature.simulator.compose.panel.SimulatorPageContentKt
import com.bradara.feature.simulator.compose.panel.data.SimulatorPageData
import com.bradara.feature.simulator.presentation.SimulatorPresentationLambda
import com.bradara.feature.standings.compose.all.StandingsLambda
import com.bradara.feature.stats.hub.StatsHubScreenComponentKt
import com.bradara.feature.stats.hub.StatsHubViewModel
import com.bradara.feature.stats.hub.model.StatsHubScreenState
import com.bradara.feature.stats.hub.overview.StatsOverviewViewModel
import com.bradara.feature.stats.player.StatsPlayerViewModel
import com.bradara.feature.stats.team.StatsTeamViewModel
import com.bradara.feature.ticketing.TicketingLambda
import com.bradara.feature.ticketing.TicketingPageScreenKt
import com.bradara.feature.ticketing.ui.models.TicketingScreenUIModel
import com.bradara.feature.ticketing.viewmodel.TicketingViewModel
import com.bradara.feature.topscorer.TopScorerScreenKt
import com.bradara.feature.topscorer.TopScorerUiData
import com.bradara.calmetra.quizcore.core.navigation.AppComposeNavigator
import com.bradara.calmetra.quizcore.core.ui.CoreGameKt
import com.bradara.calmetra.quizcore.core.ui.GameInset
import com.bradara.calmetra.quizcore.core.ui.viewmodel.MainViewModel
import com.bradara.calmetra.quizcore.core.ui.viewmodel.MainViewModelContract
import com.bradara.calmetra.quizcore.overview.SharedNotificationViewModel
import com.bradara.calmetra.uclfantasy.CardKt
import com.bradara.calmetra.uclfantasy.framework.ui.feature_card.MVIFeatureCardViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import retrofit2.HttpException

/**
 * Composable content and restart blocks of several screens; [caseId] selects which one runs.
 */
class ArticleScreenLambda(
    val capture0: Any?,
    val capture1: Any?,
    val capture2: Any?,
    val capture3: Any?,
    val capture4: Any?,
    val capture5: Any?,
    val capture6: Any?,
    val capture7: Any?,
    val caseId: Int,
) : Function2<Any?, Any?, Any?> {

    /**
     * Fixes caseId at 16, which matches no numbered branch, so invoke runs the final else branch.
     * The slots are filled as capture2 = function, capture3 = function2, capture4 = function3,
     * capture5 = function4, capture6 = function1 and capture7 = function5. The else branch reads
     * capture6 back into the fourth argument position, so MatchEventContent receives the
     * parameters in the order declared here.
     */
    constructor(
        modifier: Modifier?,
        data: MatchEventComponentData?,
        function: Function3<*, *, *, *>?,
        function1: Function2<*, *, *>?,
        function2: Function3<*, *, *, *>?,
        function3: Function2<*, *, *>?,
        function4: Function2<*, *, *>?,
        function5: Function2<*, *, *>?,
        unusedFlags: Int,
    ) : this(modifier, data, function, function2, function3, function4, function1, function5, 16)

    /**
     * Builds caseId 2. The list is stored last, in capture7, and text1, text2, function,
     * labelModel and function1 shift into capture2 through capture6 in that order. Branch 2 reads
     * capture7 back as the third argument, so renderGalleryCard gets modifier, text, list, text1,
     * text2, labelModel, function and function1 exactly as declared here.
     */
    constructor(
        modifier: Modifier?,
        text: String?,
        list: List<*>?,
        text1: String?,
        text2: String?,
        labelModel: CompetitionLabelUiModel?,
        function: Function0<*>?,
        function1: Function1<*, *>?,
        unusedFlags: Int,
    ) : this(modifier, text, text1, text2, function, labelModel, function1, list, 2)

    /**
     * Builds caseId 15 for ListOfTopScorers. The stored order is resources, text, function, impl,
     * function1, environment, function2, list, and branch 15 puts the slots back into declared
     * order. For example, capture3 (impl) becomes the seventh argument and capture7 (list) becomes
     * the third.
     */
    constructor(
        resources: CoreUiResources?,
        text: String?,
        list: List<*>?,
        function: Function1<*, *>?,
        function1: Function0<*>?,
        function2: Function2<*, *, *>?,
        impl: ComposableLambdaImpl?,
        environment: Environment?,
        unusedFlags: Int,
    ) : this(resources, text, function, impl, function1, environment, function2, list, 15)

    /**
     * Builds caseId 14. Only impl and function2 trade places: impl is stored in capture5 and
     * function2 in capture6. Branch 14 reads them under those same slots, so the state-driven
     * top-scorer body gets the values as declared.
     */
    constructor(
        state: UIState<*>?,
        resources: CoreUiResources?,
        text: String?,
        function: Function1<*, *>?,
        function1: Function0<*>?,
        function2: Function2<*, *, *>?,
        impl: ComposableLambdaImpl?,
        environment: Environment?,
    ) : this(state, resources, text, function, function1, impl, function2, environment, 14)

    /**
     * Builds caseId 1, the state-switching article body. Theme, listener and viewModel go into
     * capture0 to capture2, state into capture3, the back callback into capture4, params into
     * capture5, function1 into capture6 and the list into capture7. Branch 0 expects this same
     * slot layout but requires capture3 to already be a UIState.Success.
     */
    constructor(
        state: UIState<*>?,
        params: ArticleDetailParams?,
        function: Function0<*>?,
        list: List<*>?,
        theme: Theme?,
        listener: ArticleNavigationListener?,
        viewModel: ArticleDetailScreenViewModel?,
        function1: Function2<*, *, *>?,
    ) : this(theme, listener, viewModel, state, function, params, function1, list, 1)

    /**
     * Builds caseId 11 and stores theme, state, context, viewModel, the back callback, params,
     * text and team in capture0 to capture7. Branch 11 casts context and params to non-null types
     * on entry. Passing null for either therefore throws as soon as that branch runs, before any
     * state check.
     */
    constructor(
        state: UIState<*>?,
        theme: Theme?,
        params: ArticleDetailParams?,
        function: Function0<*>?,
        context: Context?,
        viewModel: TicketingViewModel?,
        text: String?,
        team: Team?,
    ) : this(theme, state, context, viewModel, function, params, text, team, 11)

    /**
     * Builds caseId 7. function and function1 are split around factory and phase: capture4 =
     * function, capture5 = factory, capture6 = phase, capture7 = function1. Branch 7 passes
     * capture5 and capture6 before capture4, which matches the order declared here.
     */
    constructor(
        item: HeaderItem?,
        text: String?,
        model: PlayerDetailsMatchUnitUiModel?,
        theme: CompetitionTheme?,
        factory: CompetitionTheme.Factory?,
        phase: ThemeCompetitionPhase?,
        function: Function0<*>?,
        function1: Function0<*>?,
        unusedFlags: Int,
    ) : this(item, text, model, theme, function, factory, phase, function1, 7)

    /**
     * Builds caseId 10 with the layout viewModel, function1, function2, resources, function, text,
     * function3, config. Branch 10 casts capture0 to a non-null TicketingViewModel, so a null
     * viewModel fails when that branch runs.
     */
    constructor(
        viewModel: TicketingViewModel?,
        function: Function0<*>?,
        function1: Function1<*, *>?,
        function2: Function1<*, *>?,
        function3: Function2<*, *, *>?,
        resources: CoreUiResources?,
        text: String?,
        config: TrackingConfig?,
    ) : this(viewModel, function1, function2, resources, function, text, function3, config, 10)

    /**
     * Keeps the eight captures in the given order and forwards caseId unchanged. The caller must
     * choose a caseId whose branch casts match what sits in each slot; a mismatch shows up only as
     * a cast failure inside invoke.
     */
    constructor(
        capture0: Any?,
        capture1: Any?,
        capture2: Any?,
        capture3: Any?,
        capture4: Any?,
        capture5: Any?,
        capture6: Any?,
        capture7: Any?,
        unusedFlags: Int,
        caseId: Int,
    ) : this(capture0, capture1, capture2, capture3, capture4, capture5, capture6, capture7, caseId)

    /**
     * Forwards caseId unchanged but swaps the two Function0 arguments: function1 goes to capture3
     * and function goes to capture4. Branches 3 and 8 pass capture4 ahead of capture3, which
     * restores the declared order when those branches are built through this constructor.
     */
    constructor(
        capture0: Any?,
        capture1: Any?,
        capture2: Any?,
        function: Function0<*>?,
        function1: Function0<*>?,
        function2: Function1<*, *>?,
        function3: Function<*>?,
        function4: Function<*>?,
        unusedFlags: Int,
        caseId: Int,
    ) : this(capture0, capture1, capture2, function1, function, function2, function3, function4, caseId)

    /**
     * Casts p1 to Composer in every branch, and to a nullable Composer only in 12 and 13. p2 is
     * cast to Int and used as the changed word only in branches 1, 5, 9, 10, 11 and 14, and it is
     * passed as Int? in 12 and 13. The remaining branches ignore p2 and pass a fixed flag value,
     * so the incoming flags never reach those callees.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // These six values are read once per call, before caseId is examined. Branches that build
        // a Box, a Column, a background or a node modifier use them instead of reading them again.
        val defaultBoxAlignment = Alignment.Companion.a
        val loading = UIState.Loading
        // Composer.Empty is the sentinel that the cached-callback checks below compare the result
        // of composer.G() against.
        val empty = Composer.Empty
        val defaultColumnAlignment = Alignment.Companion.m
        val rectangleShape = RectangleShape
        val modifierCompanion: Modifier = Modifier
        // Any caseId outside 0..15 falls through to the else branch, including the 16 set by the
        // MatchEventComponentData constructor; an unknown id raises no error.
        return when (caseId) {
            // Requires capture3 to be a UIState.Success and capture0, capture2 and capture5 to be
            // non-null; otherwise the casts throw. capture1 is passed unchanged, so a null
            // listener stays null here, whereas branch 1 substitutes viewModel.navigationListener.
            0 -> {
                val composer = p1 as Composer
                // updateChangedFlags receives 262145, which is branch 1's literal 262144 plus the
                // low bit 1; p2 is not read.
                ArticleScreenWithTheme(
                    capture0 as Theme,
                    capture1 as ArticleNavigationListener?,
                    capture2 as ArticleDetailScreenViewModel,
                    capture3 as UIState.Success<*>,
                    capture4 as Function0<*>?,
                    capture5 as ArticleDetailParams,
                    capture6 as Function2<*, *, *>?,
                    capture7 as List<*>?,
                    composer,
                    updateChangedFlags(262145),
                )
                Unit
            }
            // Uses the branch-0 slot layout but keeps state nullable, so the when below can send a
            // null or unexpected state to the throw.
            1 -> {
                val state = capture3 as UIState<*>?
                val params = capture5 as ArticleDetailParams
                // onBackPressed is passed to all three subtrees: the error screen, the loading
                // screen and the themed article screen.
                val onBackPressed = capture4 as Function0<*>?
                val uiResources = capture7 as List<*>?
                val theme = capture0 as Theme
                val listener = capture1 as ArticleNavigationListener?
                val viewModel = capture2 as ArticleDetailScreenViewModel
                val function = capture6 as Function2<*, *, *>?
                val composer = p1 as Composer
                val changed = p2 as Int
                // The first argument keeps only bit 0 of changed, and the second is false only
                // when the low two bits equal 2. For example, changed = 2 gives (0, false),
                // changed = 3 gives (1, true) and changed = 6 gives (0, false). When composer.A
                // returns false, the body is replaced by composer.l().
                if (composer.A(changed and 1, (changed and 3) != 2)) {
                    // The Box background is the current UefaTheme elevation.background colour with
                    // RectangleShape, read through the composer.
                    val modifier = BackgroundKt.b(modifierCompanion, UefaTheme.getColors(composer).elevation.background, rectangleShape)
                    val measurePolicy = BoxKt.d(defaultBoxAlignment, false)
                    val keyHash = composer.d().hashCode()
                    val localMap = composer.f()
                    val materialized = ComposedModifierKt.d(composer, modifier)
                    val nodeFactory = ComposeUiNode.Companion.b
                    // When composer.x() is null, ComposablesKt.b() is called and a
                    // NullPointerException is then thrown regardless, so no node is created.
                    if (composer.x() == null) {
                        ComposablesKt.b()
                        throw NullPointerException()
                    }
                    // composer.k() pairs with the composer.h() after the state branches.
                    // nodeFactory is passed to composer.K only when composer.v() is true;
                    // otherwise composer.g() runs.
                    composer.k()
                    if (composer.v()) {
                        composer.K(nodeFactory)
                    } else {
                        composer.g()
                    }
                    // Node values are applied in the same order throughout this class:
                    // measurePolicy with ComposeUiNode.Companion.f, localMap with e, keyHash with
                    // g, and the materialized modifier with d.
                    Updater.b(composer, measurePolicy, ComposeUiNode.Companion.f)
                    Updater.b(composer, localMap, ComposeUiNode.Companion.e)
                    val setKeyHash = ComposeUiNode.Companion.g
                    // keyHash is passed to rememberAndApply only when composer.v() is true or
                    // composer.G() differs from it; otherwise nothing is applied for it.
                    if (composer.v() || composer.G() != keyHash) {
                        androidx.compose.animation.OutlinedHelpers.rememberAndApply(setKeyHash, keyHash, composer, keyHash)
                    }
                    Updater.b(composer, materialized, ComposeUiNode.Companion.d)
                    // Error is tested first, then Loading, then Success. Each arm calls composer.q
                    // with its own key and ends with composer.n().
                    if (state is UIState.Error) {
                        composer.q(275400331)
                        // The list from capture7 is given both to the error screen here and to
                        // ArticleScreenWithTheme in the success arm.
                        ArticleErrorScreen(params, onBackPressed, uiResources, state, composer, 8)
                        composer.n()
                    } else if (state is UIState.Loading) {
                        composer.q(275403677)
                        LoadingScreen(params, onBackPressed, composer, 8)
                        composer.n()
                    } else {
                        // A null state, or any UIState subtype other than Error, Loading and
                        // Success, reaches this check and throws the value built by k2.v.
                        if (state !is UIState.Success) {
                            throw k2.v(composer, 275399357)
                        }
                        composer.q(275407000)
                        // A null listener falls back to viewModel.navigationListener. The flag
                        // 262144 is passed directly here, not through updateChangedFlags.
                        ArticleScreenWithTheme(
                            theme,
                            listener ?: viewModel.navigationListener,
                            viewModel,
                            state,
                            onBackPressed,
                            params,
                            function,
                            uiResources,
                            composer,
                            262144,
                        )
                        composer.n()
                    }
                    composer.h()
                } else {
                    // When the body is skipped, composer.l() is the only call, so no node or child
                    // is touched.
                    composer.l()
                }
                Unit
            }
            // Passes capture7 as the third argument, following the gallery constructor's layout.
            // p2 is ignored and updateChangedFlags(1) is used instead.
            2 -> {
                val composer = p1 as Composer
                GalleryCardComponentKt.renderGalleryCard(
                    capture0 as Modifier?,
                    capture1 as String?,
                    capture7 as List<*>?,
                    capture2 as String?,
                    capture3 as String?,
                    capture5 as CompetitionLabelUiModel?,
                    capture4 as Function0<*>?,
                    capture6 as Function1<*, *>?,
                    composer,
                    updateChangedFlags(1),
                )
                Unit
            }
            // capture4 is passed ahead of capture3 as the first Function0, and the value 73 goes
            // through updateChangedFlags in place of p2.
            3 -> {
                val composer = p1 as Composer
                HospitalityComposeScreenKt.HospitalityComposeScreen(
                    capture0 as HospitalityViewModel?,
                    capture1 as HospitalityRegistrationViewModel?,
                    capture2 as String?,
                    capture4 as Function0<*>?,
                    capture3 as Function0<*>?,
                    capture5 as Function1<*, *>?,
                    capture6 as Function0<*>?,
                    capture7 as Function0<*>?,
                    composer,
                    updateChangedFlags(73),
                )
                Unit
            }
            // All eight slots go through in order. The MutableStateFlow in capture1 and the
            // permission view model in capture5 are passed on as they are; 4097 goes through
            // updateChangedFlags.
            4 -> {
                val composer = p1 as Composer
                FollowingTeamRowComponentKt.FollowingTeamRowComponent(
                    capture0 as String?,
                    capture1 as MutableStateFlow<*>?,
                    capture2 as Modifier?,
                    capture3 as TeamAndFollowingStatus?,
                    capture4 as ClubLogoData?,
                    capture5 as INotificationPermissionViewModel?,
                    capture6 as Function1<*, *>?,
                    capture7 as Function1<*, *>?,
                    composer,
                    updateChangedFlags(4097),
                )
                Unit
            }
            // resourcesProvider is cast to a non-null type on entry, so a null capture7 throws
            // even when state is Loading and the provider would not be used.
            5 -> {
                val state = capture0 as UIState<*>?
                val viewModel = capture1 as PlayerDetailsViewModel?
                val overviewViewModel = capture2 as PlayerDetailsOverviewViewModel?
                val text = capture3 as String?
                val text1 = capture4 as String?
                val themeProvider = capture5 as ThemeProvider?
                val themeFactory = capture6 as CompetitionTheme.Factory?
                val resourcesProvider = capture7 as UefaUiResourcesProvider
                val composer = p1 as Composer
                val changed = p2 as Int
                // Uses the same skip test as branch 1: bit 0 of changed, and whether the low two
                // bits differ from 2.
                if (composer.A(changed and 1, (changed and 3) != 2)) {
                    if (state is UIState.Loading) {
                        composer.q(-291403024)
                        LoadingProgressKt.LoadingProgress(null, composer, 0, 1)
                        composer.n()
                    } else if (state is UIState.Success) {
                        composer.q(-443489586)
                        // state.data is cast to PlayerDetailsStateModel?, so a null payload passes
                        // through, but a payload of any other type throws.
                        val stateModel = state.data as PlayerDetailsStateModel?
                        val changedModel = composer.I(viewModel)
                        // onAction is rebuilt as PreviewLambda(viewModel, 4) only when
                        // composer.I(viewModel) is true or composer.G() returned Composer.Empty. A
                        // newly built one is handed to composer.B; otherwise the object from
                        // composer.G() is used as is.
                        var onAction = composer.G()
                        if (changedModel || onAction === empty) {
                            onAction = PreviewLambda(viewModel, 4)
                            composer.B(onAction)
                        }
                        PlayerDetailScreenComponentKt.PlayerDetailScreen(
                            viewModel,
                            overviewViewModel,
                            stateModel,
                            text,
                            text1,
                            themeProvider,
                            themeFactory,
                            onAction as Function1<*, *>?,
                            composer,
                            0,
                        )
                        composer.n()
                    } else {
                        // Only UIState.Error reaches the error arm; a null state or any other
                        // subtype throws the k2.v value.
                        if (state !is UIState.Error) {
                            throw k2.v(composer, -291403697)
                        }
                        composer.q(-291381015)
                        // The message comes from getEmptyGoal() after getUefaUiResources() is cast
                        // to CoreUiResources. A provider that returns another resources type makes
                        // this cast throw.
                        val message = (resourcesProvider.getUefaUiResources() as CoreUiResources).getEmptyGoal()
                        val changedModel = composer.I(viewModel)
                        // onBack follows the same rebuild rule as onAction, keyed on viewModel,
                        // but wraps it in PlayerPagesUiLambda with the value 5.
                        var onBack = composer.G()
                        if (changedModel || onBack === empty) {
                            onBack = PlayerPagesUiLambda(viewModel, 5)
                            composer.B(onBack)
                        }
                        ErrorComponentWithBackButtonKt.ErrorWithBackButton(message, onBack as Function0<*>?, composer, 0)
                        composer.n()
                    }
                } else {
                    composer.l()
                }
                Unit
            }
            // Calls PlayerDetailScreen directly with the eight slots in order. capture2 is the
            // already unwrapped state model and capture7 the action callback; branch 5 derives
            // both of these itself.
            6 -> {
                val composer = p1 as Composer
                PlayerDetailScreenComponentKt.PlayerDetailScreen(
                    capture0 as PlayerDetailsViewModel?,
                    capture1 as PlayerDetailsOverviewViewModel?,
                    capture2 as PlayerDetailsStateModel?,
                    capture3 as String?,
                    capture4 as String?,
                    capture5 as ThemeProvider?,
                    capture6 as CompetitionTheme.Factory?,
                    capture7 as Function1<*, *>?,
                    composer,
                    updateChangedFlags(1),
                )
                Unit
            }
            // capture4 moves to seventh position, after capture5 and capture6, and 4105 goes
            // through updateChangedFlags in place of p2.
            7 -> {
                val composer = p1 as Composer
                PlayerDetailsMatchUnitKt.PlayerDetailsMatchUnit(
                    capture0 as HeaderItem?,
                    capture1 as String?,
                    capture2 as PlayerDetailsMatchUnitUiModel?,
                    capture3 as CompetitionTheme?,
                    capture5 as CompetitionTheme.Factory?,
                    capture6 as ThemeCompetitionPhase?,
                    capture4 as Function0<*>?,
                    capture7 as Function0<*>?,
                    composer,
                    updateChangedFlags(4105),
                )
                Unit
            }
            // capture3 and capture4 are swapped as in branch 3. capture7 must be a
            // ComposableLambdaImpl or null, and 12582985 goes through updateChangedFlags.
            8 -> {
                val composer = p1 as Composer
                SimulatorPageContentKt.SimulatorPageContent(
                    capture0 as SimulatorPageData?,
                    capture1 as AlertDialogComposeData?,
                    capture2 as Function1<*, *>?,
                    capture4 as Function0<*>?,
                    capture3 as Function0<*>?,
                    capture5 as Function1<*, *>?,
                    capture6 as Function2<*, *, *>?,
                    capture7 as ComposableLambdaImpl?,
                    composer,
                    updateChangedFlags(12582985),
                )
                Unit
            }
            // hubState is cast to non-null on entry and read for tabs, selectedPhase, selectedTab
            // and titleVariant. The four view models may be null and are passed on without checks.
            9 -> {
                val hubState = capture0 as StatsHubScreenState
                val hubViewModel = capture1 as StatsHubViewModel?
                val overviewViewModel = capture2 as StatsOverviewViewModel?
                val teamViewModel = capture3 as StatsTeamViewModel?
                val playerViewModel = capture4 as StatsPlayerViewModel?
                val function = capture5 as Function6<*, *, *, *, *, *, *>?
                val function1 = capture6 as Function2<*, *, *>?
                val function2 = capture7 as Function1<*, *>?
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.A(changed and 1, (changed and 3) != 2)) {
                    // Builds a Column with Arrangement.Top around the plain Modifier and places
                    // the tab row and then the host inside it.
                    val measurePolicy = ColumnKt.a(Arrangement.Top, defaultColumnAlignment, composer, 0)
                    val keyHash = composer.d().hashCode()
                    val localMap = composer.f()
                    val materialized = ComposedModifierKt.d(composer, modifierCompanion)
                    val nodeFactory = ComposeUiNode.Companion.b
                    if (composer.x() == null) {
                        ComposablesKt.b()
                        throw NullPointerException()
                    }
                    composer.k()
                    if (composer.v()) {
                        composer.K(nodeFactory)
                    } else {
                        composer.g()
                    }
                    Updater.b(composer, measurePolicy, ComposeUiNode.Companion.f)
                    Updater.b(composer, localMap, ComposeUiNode.Companion.e)
                    val setKeyHash = ComposeUiNode.Companion.g
                    if (composer.v() || composer.G() != keyHash) {
                        androidx.compose.animation.OutlinedHelpers.rememberAndApply(setKeyHash, keyHash, composer, keyHash)
                    }
                    Updater.b(composer, materialized, ComposeUiNode.Companion.d)
                    val tabRowModifier = SizeKt.e(modifierCompanion, 1.0f)
                    val tabs = hubState.tabs
                    val selectedPhase = hubState.selectedPhase
                    val selectedTab = hubState.selectedTab
                    // A title is computed for every tab with the hub's titleVariant, so tabTitles
                    // has the same size and order as tabs.
                    val tabTitles = tabs.map { it.tabTitleStringRes(hubState.titleVariant) }
                    // selectedIndex is the position of selectedTab in tabs. For example, it is 1
                    // when tabs are [A, B, C] and B is selected, and -1 if the tab is absent.
                    val selectedIndex = tabs.indexOf(selectedTab)
                    // The tab callback is rebuilt when composer.I reports true for hubViewModel or
                    // hubState, or when composer.G() returned Composer.Empty. Kotlin's or does not
                    // short-circuit, so composer.I runs for both values on every pass.
                    val changedInstances = composer.I(hubViewModel) or composer.I(hubState)
                    var onTabSelected = composer.G()
                    if (changedInstances || onTabSelected === empty) {
                        onTabSelected = SimulatorPresentationLambda(8, hubViewModel, hubState)
                        composer.B(onTabSelected)
                    }
                    StatsHubScreenComponentKt.StatsHubTabRow(
                        tabRowModifier,
                        selectedIndex,
                        tabTitles,
                        onTabSelected as Function1<*, *>?,
                        composer,
                        6,
                    )
                    // The selected phase reaches the host as plain values: its phaseId and the
                    // name of its phaseType.
                    val phaseId = selectedPhase.phaseId
                    val phaseTypeName = selectedPhase.phaseType.name
                    // Three calls to LazyListStateKt.a with identical arguments run in this fixed
                    // order on every pass. Each result is paired with the overview, team or player
                    // view model, so the host receives three (view model, value) pairs.
                    val overviewListState = LazyListStateKt.a(0, 0, 0, composer, 3)
                    val overview = Pair(overviewViewModel, overviewListState)
                    val teamListState = LazyListStateKt.a(0, 0, 0, composer, 3)
                    val team = Pair(teamViewModel, teamListState)
                    val playerListState = LazyListStateKt.a(0, 0, 0, composer, 3)
                    val player = Pair(playerViewModel, playerListState)
                    // first throws NoSuchElementException when no tab equals selectedTab, which is
                    // the same case where selectedIndex above is -1.
                    val currentTab = tabs.first { it == selectedTab }
                    // StandingsLambda(18) captures nothing from this screen. It is built only when
                    // composer.G() returns Composer.Empty, and no input is compared.
                    var tabCallback = composer.G()
                    if (tabCallback === empty) {
                        tabCallback = StandingsLambda(18)
                        composer.B(tabCallback)
                    }
                    // 805343232 is passed directly as the flag value. function, function1 and
                    // function2 are forwarded unchanged from capture5, capture6 and capture7.
                    StatsHubScreenComponentKt.StatsHubHost(
                        phaseId,
                        phaseTypeName,
                        overview,
                        team,
                        player,
                        currentTab,
                        function,
                        function1,
                        function2,
                        tabCallback as Function1<*, *>?,
                        composer,
                        805343232,
                    )
                    composer.h()
                } else {
                    composer.l()
                }
                Unit
            }
            // viewModel is cast to non-null, so a null capture0 throws on entry; the other slots
            // follow the ticketing constructor's layout.
            10 -> {
                val viewModel = capture0 as TicketingViewModel
                val function = capture4 as Function0<*>?
                val function1 = capture1 as Function1<*, *>?
                val function2 = capture2 as Function1<*, *>?
                val function3 = capture6 as Function2<*, *, *>?
                val resources = capture3 as CoreUiResources?
                val text = capture5 as String?
                val config = capture7 as TrackingConfig?
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.A(changed and 1, (changed and 3) != 2)) {
                    // uiState is read through FlowExtKt.c with a null second argument, and its
                    // value is cast to UIState?. A null value matches none of the three arms and
                    // reaches the throw below.
                    val value = FlowExtKt.c(viewModel.uiState, null, composer, 0, 7).value as UIState<*>?
                    if (value is UIState.Success) {
                        composer.q(-384982031)
                        // data is cast to TicketingScreenUIModel? and passed together with the
                        // view model itself, with the fixed flag value 8.
                        TicketingPageScreenKt.TicketingPageContent(
                            value.data as TicketingScreenUIModel?,
                            viewModel,
                            function,
                            function1,
                            function2,
                            function3,
                            resources,
                            text,
                            config,
                            composer,
                            8,
                        )
                        composer.n()
                    } else if (value is UIState.Loading) {
                        composer.q(-384965978)
                        LoadingProgressKt.LoadingProgress(null, composer, 0, 1)
                        composer.n()
                    } else {
                        if (value !is UIState.Error) {
                            throw k2.v(composer, -384985232)
                        }
                        composer.q(-384964073)
                        // This arm ignores the error's contents and shows the
                        // something_went_wrong_error_message string resource through
                        // PkAppErrorData, without an image id.
                        val builder = ComposeStringBuilder(R.string.something_went_wrong_error_message)
                        PkAppErrorKt.ActionButton(null, PkAppErrorData(builder), composer, 64, 1)
                        composer.n()
                    }
                } else {
                    composer.l()
                }
                Unit
            }
            // params and context are cast to non-null on entry, while theme, viewModel, text and
            // team may be null.
            11 -> {
                val state = capture1 as UIState<*>?
                val theme = capture0 as Theme?
                val params = capture5 as ArticleDetailParams
                val onBackPressed = capture4 as Function0<*>?
                val context = capture2 as Context
                val viewModel = capture3 as TicketingViewModel?
                val text = capture6 as String?
                val team = capture7 as Team?
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.A(changed and 1, (changed and 3) != 2)) {
                    // The error arm lays out an outer Column at SizeKt.c, an optional toolbar, and
                    // then an inner Column that holds the error content.
                    if (state is UIState.Error) {
                        composer.q(-1703582006)
                        val fillMaxSize = SizeKt.c
                        val top = Arrangement.Top
                        val measurePolicy = ColumnKt.a(top, defaultColumnAlignment, composer, 0)
                        val keyHash = composer.d().hashCode()
                        val localMap = composer.f()
                        val materialized = ComposedModifierKt.d(composer, fillMaxSize)
                        val nodeFactory = ComposeUiNode.Companion.b
                        if (composer.x() == null) {
                            ComposablesKt.b()
                            throw NullPointerException()
                        }
                        composer.k()
                        if (composer.v()) {
                            composer.K(nodeFactory)
                        } else {
                            composer.g()
                        }
                        val setMeasurePolicy = ComposeUiNode.Companion.f
                        Updater.b(composer, measurePolicy, setMeasurePolicy)
                        val setLocalMap = ComposeUiNode.Companion.e
                        Updater.b(composer, localMap, setLocalMap)
                        val setKeyHash = ComposeUiNode.Companion.g
                        if (composer.v() || composer.G() != keyHash) {
                            androidx.compose.animation.OutlinedHelpers.rememberAndApply(setKeyHash, keyHash, composer, keyHash)
                        }
                        val setModifier = ComposeUiNode.Companion.d
                        Updater.b(composer, materialized, setModifier)
                        // The toolbar is drawn only when params.hideToolbar is false. When it is
                        // hidden, composer.q is still called with a different key, so the single
                        // composer.n() below pairs with either path.
                        if (!params.hideToolbar) {
                            composer.q(-188586332)
                            val toolbarModifier = BackgroundKt.b(
                                modifierCompanion,
                                UefaTheme.getColors(composer).elevation.background,
                                rectangleShape,
                            )
                            val type = ToolbarType.REGULAR_TOOLBAR
                            // onClick is rebuilt as CallbackLambda(17, onBackPressed) only when
                            // composer.p(onBackPressed) is true or composer.G() returned
                            // Composer.Empty. The loading arm follows the same pattern with the
                            // value 18.
                            val changedCallback = composer.p(onBackPressed)
                            var onClick = composer.G()
                            if (changedCallback || onClick === empty) {
                                onClick = CallbackLambda(17, onBackPressed)
                                composer.B(onClick)
                            }
                            // Apart from the background modifier, the type and onClick, every
                            // GlobalToolbar argument is null, 0, 0.0f, 0L or false, and the last
                            // flag value is 8188. The loading arm passes a null modifier and 8189.
                            GlobalToolbarKt.GlobalToolbar(
                                toolbarModifier, type, null, 0L, null, 0.0f, 0L, null, 0L, null, 0L, false,
                                null, onClick as Function1<*, *>?, composer, 48, 0, 8188,
                            )
                        } else {
                            composer.q(-193665992)
                        }
                        composer.n()
                        // The inner Column reuses top, fillMaxSize, nodeFactory and the setter
                        // values from the outer Column, but computes its own keyHash1, localMap1
                        // and materialized1.
                        val measurePolicy1 = ColumnKt.a(top, defaultColumnAlignment, composer, 0)
                        val keyHash1 = composer.d().hashCode()
                        val localMap1 = composer.f()
                        val materialized1 = ComposedModifierKt.d(composer, fillMaxSize)
                        if (composer.x() == null) {
                            ComposablesKt.b()
                            throw NullPointerException()
                        }
                        composer.k()
                        if (composer.v()) {
                            composer.K(nodeFactory)
                        } else {
                            composer.g()
                        }
                        Updater.b(composer, measurePolicy1, setMeasurePolicy)
                        Updater.b(composer, localMap1, setLocalMap)
                        if (composer.v() || composer.G() != keyHash1) {
                            androidx.compose.animation.OutlinedHelpers.rememberAndApply(setKeyHash, keyHash1, composer, keyHash1)
                        }
                        Updater.b(composer, materialized1, setModifier)
                        composer.q(-794676533)
                        // Without errorResIds in params, the screen shows a status component fed
                        // with an HTTP code; with them, it shows the configured message and image.
                        val errorResources = params.errorResIds
                        if (errorResources == null) {
                            composer.q(1914964610)
                            // state is smart-cast to UIState.Error here, so state.error is the
                            // throwable that state holds.
                            val throwable = state.error
                            // The derived code is recomputed only when composer.p(throwable) is
                            // true or composer.G() returned Composer.Empty, and the new value is
                            // handed to composer.B before use.
                            val changedError = composer.p(throwable)
                            var errorCode = composer.G()
                            if (changedError || errorCode === empty) {
                                // Only HTTP failures carry a status code to show.
                                val code: Int? = if (throwable is HttpException) {
                                    throwable.code()
                                } else {
                                    null
                                }
                                composer.B(code)
                                errorCode = code
                            }
                            // errorCode is 404 for a retrofit HttpException with status 404, and
                            // null for an IOException or any other throwable.
                            ErrorStatusComponentKt.ErrorStatusComponent(errorCode as Int?, composer, 0, 0)
                            composer.n()
                        } else {
                            composer.q(1915250554)
                            // A non-null errorMessageString takes precedence. Only when it is null
                            // is errorMessageResId resolved through context.getString.
                            var message = errorResources.errorMessageString
                            if (message == null) {
                                message = context.getString(errorResources.errorMessageResId)
                            }
                            val builder = ComposeStringBuilder(message)
                            val errorImageResId = errorResources.errorImageResId
                            // errorImageResId is passed alongside the message; the error arm of
                            // branch 10 gives PkAppErrorData only the builder.
                            PkAppErrorKt.ActionButton(null, PkAppErrorData(builder, errorImageResId), composer, 64, 1)
                            composer.n()
                        }
                        // These four calls pair, innermost first, with q(-794676533), the inner
                        // composer.k(), the outer composer.k() and q(-1703582006), matching the
                        // openings above in reverse order.
                        composer.n()
                        composer.h()
                        composer.h()
                        composer.n()
                    } else if (state == loading) {
                        composer.q(-1703535061)
                        val fillMaxSize = SizeKt.c
                        val measurePolicy = ColumnKt.a(Arrangement.Top, defaultColumnAlignment, composer, 0)
                        val keyHash = composer.d().hashCode()
                        val localMap = composer.f()
                        val materialized = ComposedModifierKt.d(composer, fillMaxSize)
                        val nodeFactory = ComposeUiNode.Companion.b
                        if (composer.x() == null) {
                            ComposablesKt.b()
                            throw NullPointerException()
                        }
                        composer.k()
                        if (composer.v()) {
                            composer.K(nodeFactory)
                        } else {
                            composer.g()
                        }
                        val setMeasurePolicy = ComposeUiNode.Companion.f
                        Updater.b(composer, measurePolicy, setMeasurePolicy)
                        val setLocalMap = ComposeUiNode.Companion.e
                        Updater.b(composer, localMap, setLocalMap)
                        val setKeyHash = ComposeUiNode.Companion.g
                        if (composer.v() || composer.G() != keyHash) {
                            androidx.compose.animation.OutlinedHelpers.rememberAndApply(setKeyHash, keyHash, composer, keyHash)
                        }
                        val setModifier = ComposeUiNode.Companion.d
                        Updater.b(composer, materialized, setModifier)
                        // Uses the same toolbar rule as the error arm, but with no background
                        // modifier. The hidden path again calls composer.q, so composer.n() below
                        // pairs with either one.
                        if (!params.hideToolbar) {
                            composer.q(257015500)
                            val type = ToolbarType.REGULAR_TOOLBAR
                            val changedCallback = composer.p(onBackPressed)
                            var onClick = composer.G()
                            if (changedCallback || onClick === empty) {
                                onClick = CallbackLambda(18, onBackPressed)
                                composer.B(onClick)
                            }
                            GlobalToolbarKt.GlobalToolbar(
                                null, type, null, 0L, null, 0.0f, 0L, null, 0L, null, 0L, false, null,
                                onClick as Function1<*, *>?, composer, 48, 0, 8189,
                            )
                        } else {
                            composer.q(250459713)
                        }
                        composer.n()
                        // The content here is a Box built with BoxKt.d, and its scope object
                        // BoxScopeInstance supplies the progress indicator's modifier below.
                        val measurePolicy1 = BoxKt.d(defaultBoxAlignment, false)
                        val keyHash1 = composer.d().hashCode()
                        val localMap1 = composer.f()
                        val materialized1 = ComposedModifierKt.d(composer, fillMaxSize)
                        if (composer.x() == null) {
                            ComposablesKt.b()
                            throw NullPointerException()
                        }
                        composer.k()
                        if (composer.v()) {
                            composer.K(nodeFactory)
                        } else {
                            composer.g()
                        }
                        Updater.b(composer, measurePolicy1, setMeasurePolicy)
                        Updater.b(composer, localMap1, setLocalMap)
                        if (composer.v() || composer.G() != keyHash1) {
                            androidx.compose.animation.OutlinedHelpers.rememberAndApply(setKeyHash, keyHash1, composer, keyHash1)
                        }
                        Updater.b(composer, materialized1, setModifier)
                        val indicatorColor = Color.g
                        val center = Alignment.Companion.e
                        ProgressIndicatorKt.b(
                            0.0f, 0, 48, 28, indicatorColor, 0L, composer,
                            BoxScopeInstance.g(modifierCompanion, center),
                        )
                        // The two composer.h() calls pair with the Box's and the outer Column's
                        // composer.k(), and composer.n() pairs with q(-1703535061).
                        composer.h()
                        composer.h()
                        composer.n()
                    } else {
                        // Only Success remains; a null state or any other subtype throws the k2.v
                        // value.
                        if (state !is UIState.Success) {
                            throw k2.v(composer, -1703582315)
                        }
                        composer.q(-1269267856)
                        // The success arm builds no layout of its own. It hands theme, which may
                        // be null here, to UefaTheme together with a TicketingLambda holding
                        // state, viewModel, text, team and onBackPressed, wrapped by
                        // ComposableLambdaKt.c with a fixed key.
                        UefaThemeKt.UefaTheme(
                            theme,
                            ComposableLambdaKt.c(
                                -1162511098,
                                composer,
                                TicketingLambda(state, viewModel, text, team, onBackPressed),
                            ),
                            composer,
                            48,
                        )
                        composer.n()
                    }
                } else {
                    composer.l()
                }
                Unit
            }
            // Returns whatever navHostScaffoldContent returns instead of Unit. p1 and p2 are cast
            // to nullable types, and all eight slots go through in order.
            12 -> CoreGameKt.navHostScaffoldContent(
                capture0 as NavHostController?,
                capture1 as MainViewModelContract.State?,
                capture2 as GameInset?,
                capture3 as MutableState<*>?,
                capture4 as State<*>?,
                capture5 as MainViewModel?,
                capture6 as AppComposeNavigator?,
                capture7 as SharedNotificationViewModel?,
                p1 as Composer?,
                p2 as Int?,
            )
            // Has the same shape as branch 12: two Bundle slots, two State slots and an Int in
            // capture3 go to composeLocalizedCard, and its result is returned.
            13 -> CardKt.composeLocalizedCard(
                capture0 as Bundle?,
                capture1 as State<*>?,
                capture2 as String?,
                capture3 as Int?,
                capture4 as MVIFeatureCardViewModel?,
                capture5 as Context?,
                capture6 as Bundle?,
                capture7 as State<*>?,
                p1 as Composer?,
                p2 as Int?,
            )
            // Wraps everything in a Column whose background is the UefaTheme elevation.background
            // colour, then branches on state inside that Column.
            14 -> {
                val state = capture0 as UIState<*>?
                val resources = capture1 as CoreUiResources?
                val text = capture2 as String?
                val function = capture3 as Function1<*, *>?
                val function1 = capture4 as Function0<*>?
                val function2 = capture6 as Function2<*, *, *>?
                val impl = capture5 as ComposableLambdaImpl?
                val environment = capture7 as Environment?
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.A(changed and 1, (changed and 3) != 2)) {
                    val modifier = BackgroundKt.b(modifierCompanion, UefaTheme.getColors(composer).elevation.background, rectangleShape)
                    val top = Arrangement.Top
                    val measurePolicy = ColumnKt.a(top, defaultColumnAlignment, composer, 0)
                    val keyHash = composer.d().hashCode()
                    val localMap = composer.f()
                    val materialized = ComposedModifierKt.d(composer, modifier)
                    val nodeFactory = ComposeUiNode.Companion.b
                    if (composer.x() == null) {
                        ComposablesKt.b()
                        throw NullPointerException()
                    }
                    composer.k()
                    if (composer.v()) {
                        composer.K(nodeFactory)
                    } else {
                        composer.g()
                    }
                    val setMeasurePolicy = ComposeUiNode.Companion.f
                    Updater.b(composer, measurePolicy, setMeasurePolicy)
                    val setLocalMap = ComposeUiNode.Companion.e
                    Updater.b(composer, localMap, setLocalMap)
                    val setKeyHash = ComposeUiNode.Companion.g
                    if (composer.v() || composer.G() != keyHash) {
                        androidx.compose.animation.OutlinedHelpers.rememberAndApply(setKeyHash, keyHash, composer, keyHash)
                    }
                    val setModifier = ComposeUiNode.Companion.d
                    Updater.b(composer, materialized, setModifier)
                    // Loading is compared by equality and Error by type; a null state matches
                    // neither and reaches the throw.
                    if (state == loading) {
                        composer.q(724667125)
                        TopScorerScreenKt.LoadingIndicator(composer, 0)
                        composer.n()
                    } else if (state is UIState.Error) {
                        composer.q(724668827)
                        ErrorStatusComponentKt.ErrorStatusComponent(null, composer, 0, 1)
                        composer.n()
                    } else {
                        if (state !is UIState.Success) {
                            throw k2.v(composer, 724666388)
                        }
                        // Success nests a second Column at SizeKt.c, holding an optional sponsor
                        // bar above the scorer list.
                        composer.q(989980642)
                        val fillMaxSize = SizeKt.c
                        val measurePolicy1 = ColumnKt.a(top, defaultColumnAlignment, composer, 0)
                        val keyHash1 = composer.d().hashCode()
                        val localMap1 = composer.f()
                        val materialized1 = ComposedModifierKt.d(composer, fillMaxSize)
                        if (composer.x() == null) {
                            ComposablesKt.b()
                            throw NullPointerException()
                        }
                        composer.k()
                        if (composer.v()) {
                            composer.K(nodeFactory)
                        } else {
                            composer.g()
                        }
                        Updater.b(composer, measurePolicy1, setMeasurePolicy)
                        Updater.b(composer, localMap1, setLocalMap)
                        if (composer.v() || composer.G() != keyHash1) {
                            androidx.compose.animation.OutlinedHelpers.rememberAndApply(setKeyHash, keyHash1, composer, keyHash1)
                        }
                        Updater.b(composer, materialized1, setModifier)
                        // state.data is cast to a non-null TopScorerUiData, so a Success with null
                        // or differently typed data throws.
                        val uiData = state.data as TopScorerUiData
                        val sponsorBarConfig = uiData.sponsorConfig
                        // Without sponsorConfig nothing is drawn, but composer.q is still called
                        // with a key one lower, so the shared composer.n() below pairs with either
                        // path.
                        if (sponsorBarConfig == null) {
                            composer.q(-1601111821)
                        } else {
                            composer.q(-1601111820)
                            SponsorBarKt.SponsorBar(sponsorBarConfig, composer, 0)
                        }
                        composer.n()
                        // The list comes from uiData.items rather than a captured slot; the other
                        // seven arguments are the values read at the top of this branch.
                        TopScorerScreenKt.ListOfTopScorers(
                            resources,
                            text,
                            uiData.items,
                            function,
                            function1,
                            function2,
                            impl,
                            environment,
                            composer,
                            0,
                        )
                        // composer.h() pairs with the inner composer.k() and composer.n() with
                        // q(989980642); the outer composer.h() follows after the when.
                        composer.h()
                        composer.n()
                    }
                    composer.h()
                } else {
                    composer.l()
                }
                Unit
            }
            // Calls ListOfTopScorers directly with the captured list in capture7, and
            // updateChangedFlags(1) replaces p2.
            15 -> {
                val composer = p1 as Composer
                TopScorerScreenKt.ListOfTopScorers(
                    capture0 as CoreUiResources?,
                    capture1 as String?,
                    capture7 as List<*>?,
                    capture2 as Function1<*, *>?,
                    capture4 as Function0<*>?,
                    capture6 as Function2<*, *, *>?,
                    capture3 as ComposableLambdaImpl?,
                    capture5 as Environment?,
                    composer,
                    updateChangedFlags(1),
                )
                Unit
            }
            else -> {
                // Reached for caseId 16 and any other id not handled above. The slots are passed
                // back in the MatchEventComponentData constructor's order, with capture6 fourth,
                // and updateChangedFlags(65) replaces p2.
                val composer = p1 as Composer
                MatchEventComponentKt.MatchEventContent(
                    capture0 as Modifier?,
                    capture1 as MatchEventComponentData?,
                    capture2 as Function3<*, *, *, *>?,
                    capture6 as Function2<*, *, *>?,
                    capture3 as Function3<*, *, *, *>?,
                    capture4 as Function2<*, *, *>?,
                    capture5 as Function2<*, *, *>?,
                    capture7 as Function2<*, *, *>?,
                    composer,
                    updateChangedFlags(65),
                )
                Unit
            }
        }
    }
}
