/*
 * Renders the player ranking screen as a two-argument composable lambda that takes a Composer and
 * an Int. Three constructors each fix a variant and fill the same fields with different types.
 * Variant 0 reads a UIState holder and shows a loading indicator, the success screen or an error
 * message. Variant 1 forwards everything to PlayerRankingScreenWithTheme. Variant 2 draws the
 * success body: a themed column with an optional sponsor bar above the selected subscreen. Fields
 * such as source are reused across variants and cast back in invoke, so each variant only works
 * with the constructor that set it.
 */
package com.bradara.feature.playerranking

import android.content.Context
import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnMeasurePolicy
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material.k2
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.EffectsKt
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.PersistentCompositionLocalMap
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShapeKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import com.bradara.android.core.component.ui.compose.sponsorbar.SponsorBarComponentData
import com.bradara.android.core.component.ui.compose.sponsorbar.SponsorBarKt
import com.bradara.feature.common.components.ComposeStringBuilder
import com.bradara.feature.common.components.paneka.error.PkAppErrorData
import com.bradara.feature.common.components.paneka.error.PkAppErrorKt
import com.bradara.feature.common.components.paneka.loading.LoadingProgressKt
import com.bradara.feature.core.hilt.CoreUiResources
import com.bradara.feature.core.panenka.compose.Theme
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.core.utils.UIState
import com.bradara.feature.playerpages.ui.ViewModelAction
import com.bradara.feature.playerranking.models.PlayerRankingFilterScreenState
import com.bradara.feature.playerranking.models.PlayerRankingSubscreen
import com.bradara.feature.playerranking.subscreens.articles.PlayerRankingArticlesScreenKt
import com.bradara.feature.playerranking.subscreens.howitworks.PlayerRankingHowItWorksScreenKt
import com.bradara.feature.playerranking.subscreens.ranking.PlayerRankingRankingScreenKt
import com.bradara.feature.playerranking.subscreens.videos.PlayerRankingVideosScreenKt
import me.onebone.toolbar.CollapsingToolbarScaffoldState

// Shared composable body; the variant picks which part of the player ranking screen is rendered.
class PlayerRankingScreenContent : Function2<Any?, Any?, Any?> {
    /**
     * Fixed by the constructor used: 0 for the state-holder constructor, 1 for the Theme one and 2
     * for the screen-state one.
     */
    val variant: Int
    /**
     * Holds a MutableState in variant 0, a Theme in variant 1 and a PlayerRankingScreenState in
     * variant 2. Invoke casts it back to the type its variant expects.
     */
    val source: Any
    val onSelectedTabChanged: Function1<*, *>
    val resources: CoreUiResources
    val viewModel: IPlayerRankingScreenViewModel
    val onArticleClick: Function1<*, *>
    /**
     * Forwarded unchanged in variants 0 and 1. In variant 2 only the how-it-works subscreen uses
     * it.
     */
    val howItWorksContent: ComposableLambdaImpl
    val onPlayerClick: Function2<*, *, *>
    val onFilterClick: Function0<*>
    val onVideoClick: Function3<*, *, *, *>
    /**
     * Holds the action Function1 in variants 0 and 1. In variant 2 it holds the nullable sponsor
     * bar data, and null means no sponsor bar is drawn.
     */
    val sponsorBarOrAction: Any?
    val onResetFilters: Function0<*>
    /**
     * Holds the Function0 callback in variants 0 and 1. In variant 2 it holds the collapsing
     * toolbar state, which only the ranking subscreen receives.
     */
    val toolbarStateOrAction: Any

    /**
     * Variant 0 constructor. It stores the UI state holder in source, and its action and callback
     * go into the shared slots that variant 2 uses for other types.
     */
    constructor(
        uiState: MutableState<*>,
        onSelectedTabChanged: Function1<*, *>,
        resources: CoreUiResources,
        viewModel: IPlayerRankingScreenViewModel,
        onArticleClick: Function1<*, *>,
        howItWorksContent: ComposableLambdaImpl,
        onPlayerClick: Function2<*, *, *>,
        onFilterClick: Function0<*>,
        onVideoClick: Function3<*, *, *, *>,
        action: Function1<*, *>,
        onResetFilters: Function0<*>,
        callback: Function0<*>
    ) {
        variant = 0
        this.source = uiState
        this.onSelectedTabChanged = onSelectedTabChanged
        this.resources = resources
        this.viewModel = viewModel
        this.onArticleClick = onArticleClick
        this.howItWorksContent = howItWorksContent
        this.onPlayerClick = onPlayerClick
        this.onFilterClick = onFilterClick
        this.onVideoClick = onVideoClick
        this.sponsorBarOrAction = action
        this.onResetFilters = onResetFilters
        this.toolbarStateOrAction = callback
    }

    override fun invoke(o: Any?, o1: Any?): Any? {
        when (variant) {
            0 -> {
                val uiState = this.source as State<*>
                val action = this.sponsorBarOrAction as Function1<*, *>
                val callback = this.toolbarStateOrAction as Function0<*>
                val composer = o as Composer
                val intValue = o1 as Int
                // composer.A receives bit 0 of the Int and whether its low two bits differ from 2.
                // For example, 2 gives (0, false), 3 gives (1, true) and 0 gives (0, true). When A
                // returns false, no state is read, nothing is drawn and composer.l() is called
                // instead.
                if (composer.A(intValue and 1, (intValue and 3) != 2)) {
                    val value = uiState.value
                    // Loading is matched by equality, while Success and Error are matched by type.
                    // Only these three cases render anything.
                    if (value == UIState.Loading) {
                        composer.q(-1530086553)
                        LoadingProgressKt.LoadingProgress(null, composer, 0, 1)
                        composer.n()
                    } else if (value is UIState.Success<*>) {
                        composer.q(-187962595)
                        val success = value
                        val screenState = success.data as PlayerRankingScreenState
                        val selectedIndex = screenState.selectedIndex
                        val onSelectedTabChanged = this.onSelectedTabChanged
                        // The effect object from composer.G() is reused unless
                        // composer.p(onSelectedTabChanged) or composer.I(value) returns true, or
                        // G() returns Composer.Companion.a. Only then is a new one built from the
                        // tab callback and this Success and handed to composer.B.
                        val p = composer.p(onSelectedTabChanged)
                        val changed = composer.I(value) or p
                        var effect = composer.G()
                        if (changed || effect === Composer.Companion.a) {
                            effect = `PlayerRankingScreenKt$PlayerRankingScreen$3$1$1`(onSelectedTabChanged, success, null)
                            composer.B(effect)
                        }
                        // selectedIndex is the only screen-state value handed to EffectsKt.e
                        // directly. The callback and the Success it needs travel inside the effect
                        // object.
                        EffectsKt.e(composer, selectedIndex, effect as Function2<*, *, *>)
                        val competitionName = screenState.competitionName
                        // A null competitionName gives an empty title instead of failing. The
                        // sponsor bar may be null and is passed on as it is.
                        val title = competitionName ?: ""
                        val sponsorBar = screenState.sponsorBar
                        // Passes action and callback, cast back from the shared slots, on either
                        // side of onResetFilters. The positional order must match
                        // PlayerRankingScreenSuccess.
                        PlayerRankingScreenKt.PlayerRankingScreenSuccess(
                            this.resources, this.viewModel, screenState, title, sponsorBar, onArticleClick,
                            howItWorksContent, onPlayerClick, this.onFilterClick, this.onVideoClick, action,
                            onResetFilters, callback, composer, 0
                        )
                        composer.n()
                    } else {
                        if (value !is UIState.Error) {
                            // Any UIState that is not Loading, Success or Error ends here with the
                            // exception returned by k2.v.
                            throw k2.v(composer, -1530087388)
                        }
                        composer.q(-1530053391)
                        // The message text is the something_went_wrong_error_message string, read
                        // through the Context taken from the composer.
                        PkAppErrorKt.PkAppError(
                            SizeKt.c,
                            PkAppErrorData(
                                ComposeStringBuilder(
                                    (composer.y(AndroidCompositionLocals_androidKt.b) as Context)
                                        .getString(com.bradara.euro2016.R.string.something_went_wrong_error_message)
                                ), null, null, 14
                            ), composer, 70, 0
                        )
                        composer.n()
                    }
                } else {
                    composer.l()
                }
                return Unit
            }
            1 -> {
                val theme = this.source as Theme
                val action = this.sponsorBarOrAction as Function1<*, *>
                val callback = this.toolbarStateOrAction as Function0<*>
                val composer = o as Composer
                // This branch never reads the Int argument. The flags passed on are computed from
                // the same fixed constant on every call.
                val changedFlags = RecomposeScopeImplKt.a(25089)
                // Variant 1 draws nothing itself. It only hands its fields, together with the
                // Theme, to PlayerRankingScreenWithTheme.
                PlayerRankingScreenKt.PlayerRankingScreenWithTheme(
                    theme, this.resources, this.viewModel, this.onSelectedTabChanged, howItWorksContent,
                    onPlayerClick, this.onFilterClick, this.onVideoClick, onArticleClick, action, onResetFilters,
                    callback, composer, changedFlags
                )
                return Unit
            }
            else -> {
                val screenState = this.source as PlayerRankingScreenState
                val sponsorBar = this.sponsorBarOrAction as SponsorBarComponentData?
                val toolbarState = this.toolbarStateOrAction as CollapsingToolbarScaffoldState
                val composer = o as Composer
                val intValue = o1 as Int
                if (composer.A(intValue and 1, (intValue and 3) != 2)) {
                    // The column's background colour comes from the current theme's
                    // elevation.background and is applied with RectangleShapeKt.a through
                    // BackgroundKt.b.
                    val background = UefaTheme.colors(composer).elevation.background
                    val shape = RectangleShapeKt.a
                    val modifier: Modifier = BackgroundKt.b(Modifier.Companion.a, background, shape)
                    val policy: ColumnMeasurePolicy = ColumnKt.a(Arrangement.c, Alignment.Companion.m, composer, 0)
                    val hashCode = composer.d().hashCode()
                    val map: PersistentCompositionLocalMap = composer.f()
                    val modifier1: Modifier = ComposedModifierKt.d(composer, modifier)
                    val factory = ComposeUiNode.Companion.b
                    // If composer.x() returns null, ComposablesKt.b() is called and a
                    // NullPointerException is thrown before any node is set up.
                    if (composer.x() == null) {
                        ComposablesKt.b()
                        throw NullPointerException()
                    }
                    composer.k()
                    // composer.v() chooses between composer.K(factory) and composer.g(). The same
                    // check also forces the key-hash update below.
                    if (composer.v()) {
                        composer.K(factory)
                    } else {
                        composer.g()
                    }
                    Updater.b(composer, policy, ComposeUiNode.Companion.f)
                    Updater.b(composer, map, ComposeUiNode.Companion.e)
                    val setKeyHash = ComposeUiNode.Companion.g
                    // The hash of composer.d() is applied through rememberAndApply only when
                    // composer.v() is true or composer.G() returns a different value.
                    if (composer.v() || composer.G() != hashCode) {
                        androidx.compose.animation.OutlinedHelpers.rememberAndApply(setKeyHash, hashCode, composer, hashCode)
                    }
                    Updater.b(composer, modifier1, ComposeUiNode.Companion.d)
                    // selectedIndex has to pick an existing entry of subscreens. Otherwise
                    // rendering fails with an exception before any subscreen is drawn.
                    val subscreens = screenState.subscreens
                    val selectedIndex: Int = screenState.selectedIndex
                    val current = subscreens[selectedIndex]
                    val howItWorks = PlayerRankingSubscreen.HowItWorks
                    // The sponsor bar is shown on every subscreen except "how it works".
                    if (current != howItWorks) {
                        composer.q(-2060157032)
                        // A subscreen other than how-it-works with null sponsor data draws no bar.
                        // The null and non-null cases pass different keys to composer.q.
                        if (sponsorBar == null) {
                            composer.q(559641449)
                        } else {
                            composer.q(559641450)
                            SponsorBarKt.SponsorBar(sponsorBar, composer, 0)
                        }
                        composer.n()
                    } else {
                        composer.q(552984789)
                    }
                    composer.n()
                    // The subscreen is looked up again and cast. Ranking, Videos, Articles and
                    // HowItWorks each get their own screen, and any other value throws through
                    // k2.v.
                    val subscreen = screenState.subscreens[selectedIndex] as PlayerRankingSubscreen
                    if (subscreen == PlayerRankingSubscreen.Ranking) {
                        composer.q(559865797)
                        val rankings = screenState.rankings
                        val filterState: PlayerRankingFilterScreenState = screenState.filterState
                        val model = this.viewModel
                        // All three callbacks below follow one pattern. The object from
                        // composer.G() is reused unless composer.I(model) is true or G() returns
                        // Composer.Companion.a, in which case a new one bound to model is built
                        // and passed to composer.B.
                        val changed = composer.I(model)
                        var onTeamSelected = composer.G()
                        val empty = Composer.Companion.a
                        if (changed || onTeamSelected === empty) {
                            // PlayerRankingCallback variant 0 casts its argument to TeamData and
                            // calls onTeamSelected. Variant 1 below does the same with
                            // PositionData and onPositionSelected.
                            onTeamSelected = PlayerRankingCallback(model, 0)
                            composer.B(onTeamSelected)
                        }
                        val teamFunction = onTeamSelected as Function1<*, *>
                        val changed1 = composer.I(model)
                        var onPositionSelected = composer.G()
                        if (changed1 || onPositionSelected === empty) {
                            onPositionSelected = PlayerRankingCallback(model, 1)
                            composer.B(onPositionSelected)
                        }
                        val positionFunction = onPositionSelected as Function1<*, *>
                        val changed2 = composer.I(model)
                        var modelAction = composer.G()
                        if (changed2 || modelAction === empty) {
                            // ViewModelAction built with 2 becomes the third, no-argument callback
                            // of the ranking screen.
                            modelAction = ViewModelAction(model, 2)
                            composer.B(modelAction)
                        }
                        val actionFunction = modelAction as Function0<*>
                        // Only the ranking subscreen gets the rankings, the filter state and the
                        // toolbar state. The other subscreens receive editorialContent instead.
                        PlayerRankingRankingScreenKt.PlayerRankingRankingScreen(
                            rankings, filterState, toolbarState, onPlayerClick, teamFunction, positionFunction,
                            actionFunction, this.onFilterClick, onResetFilters, this.onSelectedTabChanged, composer, 0
                        )
                        composer.n()
                    } else if (subscreen == PlayerRankingSubscreen.Videos) {
                        composer.q(-2060126553)
                        // Videos, Articles and How it works all read the same editorialContent.
                        // Only Articles and How it works also receive resources.
                        PlayerRankingVideosScreenKt.PlayerRankingVideosScreen(
                            screenState.editorialContent, null, this.onVideoClick, composer, 0
                        )
                        composer.n()
                    } else {
                        val areEqual = subscreen == PlayerRankingSubscreen.Articles
                        val coreUiResources = this.resources
                        if (areEqual) {
                            composer.q(-2060119720)
                            PlayerRankingArticlesScreenKt.PlayerRankingArticlesScreen(
                                coreUiResources, screenState.editorialContent, null, onArticleClick, composer, 0
                            )
                            composer.n()
                        } else {
                            if (subscreen != howItWorks) {
                                throw k2.v(composer, -2060152007)
                            }
                            composer.q(-2060110330)
                            PlayerRankingHowItWorksScreenKt.PlayerRankingHowItWorksScreen(
                                coreUiResources, screenState.editorialContent, null, howItWorksContent, composer, 0
                            )
                            composer.n()
                        }
                    }
                    // Every subscreen branch falls through to composer.h(), which follows the
                    // composer.k() call made before the node setup.
                    composer.h()
                } else {
                    composer.l()
                }
                return Unit
            }
        }
    }

    /**
     * Variant 1 constructor. Source holds the Theme, and action and callback fill the shared
     * slots.
     */
    constructor(
        theme: Theme,
        resources: CoreUiResources,
        viewModel: IPlayerRankingScreenViewModel,
        onSelectedTabChanged: Function1<*, *>,
        howItWorksContent: ComposableLambdaImpl,
        onPlayerClick: Function2<*, *, *>,
        onFilterClick: Function0<*>,
        onVideoClick: Function3<*, *, *, *>,
        onArticleClick: Function1<*, *>,
        action: Function1<*, *>,
        onResetFilters: Function0<*>,
        callback: Function0<*>,
        changed: Int
    ) {
        variant = 1
        this.source = theme
        this.resources = resources
        this.viewModel = viewModel
        this.onSelectedTabChanged = onSelectedTabChanged
        this.howItWorksContent = howItWorksContent
        this.onPlayerClick = onPlayerClick
        this.onFilterClick = onFilterClick
        this.onVideoClick = onVideoClick
        this.onArticleClick = onArticleClick
        this.sponsorBarOrAction = action
        this.onResetFilters = onResetFilters
        this.toolbarStateOrAction = callback
    }

    /**
     * Variant 2 constructor, used for the success body. Source holds the screen state, and the
     * shared slots hold the nullable sponsor bar and the toolbar state.
     */
    constructor(
        screenState: PlayerRankingScreenState,
        sponsorBar: SponsorBarComponentData?,
        toolbarState: CollapsingToolbarScaffoldState,
        onPlayerClick: Function2<*, *, *>,
        viewModel: IPlayerRankingScreenViewModel,
        onFilterClick: Function0<*>,
        onResetFilters: Function0<*>,
        onSelectedTabChanged: Function1<*, *>,
        onVideoClick: Function3<*, *, *, *>,
        resources: CoreUiResources,
        onArticleClick: Function1<*, *>,
        howItWorksContent: ComposableLambdaImpl
    ) {
        variant = 2
        this.source = screenState
        this.sponsorBarOrAction = sponsorBar
        this.toolbarStateOrAction = toolbarState
        this.onPlayerClick = onPlayerClick
        this.viewModel = viewModel
        this.onFilterClick = onFilterClick
        this.onResetFilters = onResetFilters
        this.onSelectedTabChanged = onSelectedTabChanged
        this.onVideoClick = onVideoClick
        this.resources = resources
        this.onArticleClick = onArticleClick
        this.howItWorksContent = howItWorksContent
    }
}
