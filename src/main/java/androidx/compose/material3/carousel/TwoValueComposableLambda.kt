/*
 * Runs one of 29 numbered bodies, or a fallback for any other kind, each time `invoke` is called,
 * choosing by `kind`. Each body reads `captured1` and `captured2` as its captured inputs and
 * treats the three call arguments as its scope, `Composer` and changed flags. The exceptions are
 * kind 0, which measures, kind 23, which handles a club click, and kind 28, which returns an `Int`
 * snap index. Kinds 0 to 12, 15 and the fallback are written inline in `invoke`, while 13, 14 and
 * 16 to 28 call private helpers that read the same two fields. The fields are final, so an
 * instance keeps no state of its own. Handlers the UI needs are handed to the `Composer` through
 * `B` and read back through `G` on later calls, and every layout node follows one fixed order of
 * `Composer` and `Updater` calls.
 */
package androidx.compose.material3.carousel

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.foundation.text.input.internal.TwoValueSupplier
import androidx.compose.material.DividerKt
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.TextKt
import androidx.compose.material.icons.rounded.ArrowDownwardKt
import androidx.compose.material.icons.rounded.ArrowUpwardKt
import androidx.compose.material3.IconKt
import androidx.compose.material3.SheetState
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.EffectsKt
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.ClipKt
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShapeKt
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.VectorKt
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.InspectableValueKt
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.semantics.SemanticsModifierKt
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Constraints
import coil.compose.AsyncImagePainter
import com.google.accompanist.pager.PagerTabKt
import com.torsano.ui.compose.components.lists.row.StorytellerRowState
import com.torsano.ui.compose.components.lists.row.StorytellerRowStateKt
import com.bradara.android.core.component.ui.compose.animations.DefaultAnimationBarsKt
import com.bradara.android.core.component.ui.compose.bars.BarItem
import com.bradara.android.core.component.ui.compose.bars.BarsKt
import com.bradara.android.core.component.ui.compose.buttons.ButtonShape
import com.bradara.android.core.component.ui.compose.buttons.PrimaryButtonKt
import com.bradara.android.core.component.ui.compose.clublogo.ClubLogoComponentKt
import com.bradara.android.core.component.ui.compose.drawable.PainterKt
import com.bradara.android.core.history.components.HistoryDividerKt
import com.bradara.android.core.history.components.HistorySeasonPickerComponentKt
import com.bradara.android.core.history.components.MatchUnitClickAction
import com.bradara.android.core.history.presentation.hub.HistoryHubScreenDataModel
import com.bradara.android.core.history.presentation.hub.HistoryHubViewModel
import com.bradara.android.core.history.presentation.hub.model.HistoryTab
import com.bradara.android.core.history.presentation.hub.seasons.HistorySeasonsViewModel
import com.bradara.android.core.history.presentation.season.HistorySeasonHubScreenDataModel
import com.bradara.android.core.history.presentation.season.model.HistorySeasonTab
import com.bradara.android.core.history.ui.component.view.viewmodel.HistorySeasonsPickerItemViewModel
import com.bradara.android.core.history.ui.component.view.viewmodel.implementation.HistoryFinalsMatchesCard
import com.bradara.feature.coefficients.components.composable.CoefficientsFooterComponentKt
import com.bradara.feature.coefficients.presentation.model.CoefficientsScreenState
import com.bradara.feature.coefficients.presentation.model.CoefficientsTabState
import com.bradara.feature.common.components.ComposeStringBuilder
import com.bradara.feature.common.components.appbar.CollapsibleAppBarKt
import com.bradara.feature.common.components.dialog.BottomSheetDialogData
import com.bradara.feature.common.components.dialog.favFolTeam.`FavFolTeamBottomSheetComponentKt$FavFolTeamBottomSheetComponent_Iv8Zu3U$lambda$0$0$1$$inlined$noRippleClickable$default$1`
import com.bradara.feature.common.components.paneka.hero.HeroItem
import com.bradara.feature.common.components.paneka.hero.ImageHeroItemModel
import com.bradara.feature.common.components.paneka.hero.PkHeroImageItemKt
import com.bradara.feature.common.components.tabs.TabRowComponentKt
import com.bradara.feature.common.datamodels.clublogo.ClubLogoData
import com.bradara.feature.common.datamodels.clublogo.ClubLogoSize
import com.bradara.feature.core.ads.components.AdsComponentCallback
import com.bradara.feature.core.navigation.ArticleDetailParams
import com.bradara.feature.core.navigation.TeamDetailOpener
import com.bradara.feature.core.panenka.compose.Theme
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.core.utils.UIState
import com.bradara.feature.draw.result.CurrentTeamDrawnButtonDirection
import com.bradara.feature.eidos.ui.components.ArticleHeaderComponentKt
import com.bradara.feature.eidos.ui.components.components.ThreeFourPlayersComparisonComponentKt
import com.bradara.feature.eidos.ui.data.HeaderItem
import com.bradara.feature.eidos.ui.data.PlayerData
import com.bradara.feature.eidos.ui.data.PlayerStatisticComparisonModel
import com.bradara.feature.eidos.ui.data.VideoCardUiModel
import com.bradara.feature.eventcompanion.EventCompanionScreenStateModel
import com.bradara.feature.eventcompanion.subscreens.ECONoTicketsScreenKt
import com.bradara.feature.eventcompanion.subscreens.ECOSubScreen
import com.bradara.feature.eventcompanion.ui.components.settings.models.EcSettingsPageUiState
import com.bradara.feature.header.detail.tabs.HeaderDetailsTabItem
import com.bradara.feature.header.detail.tabs.HeaderDetailsTabRowKt
import com.bradara.feature.inthezone.presentation.BracketTooltipAction
import com.bradara.feature.match.presentation.bracket.BracketScreenCallback
import com.bradara.feature.match.presentation.bracket.BracketScreenRefreshAction
import com.bradara.feature.match.presentation.bracket.BracketScreenState
import com.bradara.feature.match.presentation.bracket.BracketScreenViewModel
import com.bradara.feature.match.ui.bracket.BracketTooltipKt
import com.bradara.feature.match.ui.bracket.data.BracketViewUiModel
import com.bradara.feature.match.ui.bracket.detail.BracketDetailViewComponentKt
import com.bradara.feature.match.ui.bracket.view.BracketViewComponentDefaults
import com.bradara.feature.match.ui.data.MatchUnitUiModel
import com.bradara.feature.match.ui.match.matchunit.vertical.MatchUnitSizeMVerticalComponentKt
import com.bradara.feature.playerpages.models.PlayerDetailsStateModel
import com.bradara.feature.playerpages.ui.overview.viewmodel.PlayerDetailsOverviewViewModel
import com.bradara.feature.playerpages.ui.stats.seasonstats.model.PlayerDetailsSeasonStatsUiModel
import com.bradara.feature.playerpages.viewModel.PlayerDetailsViewModel
import com.bradara.feature.playerranking.IPlayerRankingScreenViewModel
import com.bradara.feature.playerranking.PlayerRankingCallback
import com.bradara.feature.playerranking.PlayerRankingScreenKt
import com.bradara.feature.playerranking.PlayerRankingScreenState
import com.bradara.feature.playerranking.models.PlayerRankingSubscreen
import com.bradara.feature.pollgames.states.PollGamesHomeScreenState
import com.bradara.feature.stats.common.ui.StatsCompetitionPhaseDropdownSelectorKt
import com.bradara.feature.storyteller.StoryTellerCardComponentKt
import com.bradara.feature.storyteller.StorytellerThemeType
import com.bradara.feature.uefatv.models.UefaTvHeaderUiModel
import dev.chrisbanes.snapper.SnapperLayoutInfo
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import lambdas.IntStateSetter
import me.onebone.toolbar.CollapsingToolbarScaffoldState
import me.onebone.toolbar.CollapsingToolbarScope

/**
 * Function3 that runs one of several bodies picked by kind, with captured1 and captured2 holding the
 * values that body needs and first, second, third as its call arguments. Most kinds are composable
 * bodies taking a scope, the Composer and the changed flags and returning Unit. Kind 23 is a click
 * handler taking (Boolean, String?, String), and kind 28 returns an Int page index. Any kind outside
 * 0..28, negative values included, falls into the hero pager branch at the end.
 */
class TwoValueComposableLambda(
    @JvmField val kind: Int,
    @JvmField val captured1: Any?,
    @JvmField val captured2: Any?,
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Reorders the arguments into the primary constructor: function becomes captured1, secondary
     * becomes captured2, kind selects the branch.
     */
    constructor(secondary: Any?, function: Function0<*>, kind: Int) : this(kind, function, secondary)

    /**
     * Always builds kind 0, keeping only strategy as captured1 and shape as captured2.
     */
    constructor(strategy: Function0<*>, index: Int, drawInfo: CarouselItemDrawInfoImpl, shape: Shape) : this(0, strategy, shape)

    /**
     * Dispatches on `kind` and returns the chosen body's result, which is `Unit` for every branch
     * except the measure result of kind 0 and the `Int` of kind 28. The two alignments and
     * `Composer.Empty` are read once here because several inline branches share them.
     * `horizontalAlignment` is used by kinds 4 and 9, `verticalAlignment` by kinds 9, 10 and 12,
     * and `empty` by kinds 2, 3, 4, 5, 8, 9 and 12, where it is compared with the value returned
     * by `G()`.
     */
    override fun invoke(first: Any?, second: Any?, third: Any?): Any? {
        val horizontalAlignment = Alignment.Companion.m
        val verticalAlignment = Alignment.Companion.k
        val empty = Composer.Empty
        // The casts at the top of each branch fix the types expected for captured1, captured2 and the
        // three arguments of that kind; passing anything else fails with ClassCastException on the
        // first call.
        return when (kind) {
            // Kind 0 is the kind the four-argument constructor always builds; that constructor
            // puts `strategy` in `captured1` and `shape` in `captured2`. The `Strategy` is
            // obtained fresh on every call by invoking the stored `Function0`, so the `h` test
            // always sees the current value rather than one captured at construction.
            0 -> {
                val strategy = captured1 as Function0<*>
                val scope = first as MeasureScope
                val measurable = second as Measurable
                val constraints = third as Constraints
                // When the `Strategy` has `h` set, the branch throws `NullPointerException` before
                // `MeasureScope.V1` runs, so callers must be ready for that exception on this
                // path.
                if ((strategy.invoke() as Strategy).h) {
                    throw NullPointerException()
                }
                MeasureScope.V1(scope, 0, 0, androidx.compose.foundation.lazy.grid.k(26))
            }
            // Kind 1 receives the animated values as `first` and the `Composer` as `second`, with
            // no changed flags read. It always calls `Bars` with the captured modifier and a
            // freshly built list.
            1 -> {
                val bars = captured1 as List<*>
                val modifier = captured2 as Modifier
                val animated = first as List<*>
                val composer = second as Composer
                val easing = DefaultAnimationBarsKt.BarsEasing
                // Builds one new `BarItem` per captured bar, keeping the bar's color and taking
                // its float from the animated list at the same position. `animated` must hold at
                // least as many entries as `bars`, or `animated[index]` throws. For example, bars
                // [red, blue] with animated [0.3, 0.8] yield `BarItem(red, 0.3f)` and
                // `BarItem(blue, 0.8f)`. Extra animated entries are ignored.
                val animatedBars = (bars as Iterable<*>).mapIndexed { index, bar ->
                    BarItem((bar as BarItem).color, (animated[index] as Number).toFloat())
                }
                BarsKt.Bars(modifier, animatedBars, false, composer, 0, 4)
                Unit
            }
            2 -> {
                val match = captured1 as MatchUnitUiModel
                val onMatchClick = captured2 as Function3<*, *, *, *>
                val scope = first as ColumnScope
                val composer = second as Composer
                val changed = third as Int
                // `A` receives bit 0 of `changed` and whether `changed` masked with 0x11 differs
                // from 16. For example, `changed` 16 gives false, while 0, 1 or 17 give true. When
                // `A` returns false the branch only calls `l`. Kinds 4, 5, 7, 9, 10, 11, 16, 19,
                // 20 and 21 use this same test.
                if (composer.A(changed and 1, (changed and 0x11) != 16)) {
                    // Starts one box node around the match component. The steps from the measure
                    // policy through `Updater.b` with `ComposeUiNode.Companion.d` repeat in the
                    // same order for every node in this class. The matching `h` call comes after
                    // the node's children, so any child added later must sit between the modifier
                    // update and `h`.
                    val policy = BoxKt.d(Alignment.Companion.g, false)
                    val keyHash = composer.d().hashCode()
                    val localMap = composer.f()
                    val materialized = ComposedModifierKt.d(composer, Modifier)
                    val factory = ComposeUiNode.Companion.b
                    if (composer.x() == null) {
                        ComposablesKt.b()
                    }
                    composer.k()
                    // `v()` decides whether the factory is passed to `K` or `g` is called instead.
                    // The same `v()` result also forces the key-hash step below, even when the
                    // stored hash already matches.
                    if (composer.v()) {
                        composer.K(factory)
                    } else {
                        composer.g()
                    }
                    Updater.b(composer, policy, ComposeUiNode.Companion.f)
                    Updater.b(composer, localMap, ComposeUiNode.Companion.e)
                    val setKeyHash = ComposeUiNode.Companion.g
                    // The key hash is applied whenever `v()` is true or the value from `G()` is
                    // not equal to `keyHash`; otherwise this step is skipped. Each node in this
                    // class repeats this test with its own hash.
                    if (composer.v() || composer.G() != keyHash) {
                        androidx.compose.animation.OutlinedHelpers.rememberAndApply(setKeyHash, keyHash, composer, keyHash)
                    }
                    Updater.b(composer, materialized, ComposeUiNode.Companion.d)
                    // `or` on Booleans does not short-circuit, so both `p(onMatchClick)` and
                    // `I(match)` are called on every pass. This keeps the sequence of `Composer`
                    // calls the same whichever check would have been true first.
                    val invalid = composer.p(onMatchClick) or composer.I(match)
                    var onClick = composer.G()
                    // A new `MatchUnitClickAction` is built and passed to `B` only when a check
                    // above is true or `G()` returned `Composer.Empty`. Otherwise the object
                    // returned by `G()` is cast and used as the click handler.
                    if (invalid || onClick === empty) {
                        onClick = MatchUnitClickAction(onMatchClick, match, 0)
                        composer.B(onClick)
                    }
                    MatchUnitSizeMVerticalComponentKt.MatchUnitSizeMVerticalComponent(
                        null, match, null, 0L, onClick as Function1<*, *>, composer, 64, 13,
                    )
                    composer.h()
                } else {
                    composer.l()
                }
                Unit
            }
            // Kind 3 wraps each `HistoryTab` title in a `ComposeStringBuilder` in list order, so
            // `titles[i]` belongs to `tabs[i]` and `selectedTabIndex` indexes the same list. An
            // empty tab list produces an empty title list. The tab-click handler is a
            // `CapturedValueLambda` over the view model with argument 19, rebuilt only when
            // `I(viewModel)` is true or nothing usable is returned by `G()`.
            3 -> {
                val screenData = captured1 as HistoryHubScreenDataModel
                val viewModel = captured2 as HistoryHubViewModel
                val scope = first as CollapsingToolbarScope
                val composer = second as Composer
                val alignment = Alignment.Companion.g
                val modifier = CollapsingToolbarScope.d(scope, SizeKt.e(Modifier, 1.0f), alignment, alignment, null, 12)
                val contentColor = Color.n
                val titles = (screenData.tabs as Iterable<HistoryTab>).map { ComposeStringBuilder(it.title) }
                val selectedTabIndex = screenData.selectedTabIndex
                val invalid = composer.I(viewModel)
                var onTabClick = composer.G()
                if (invalid || onTabClick === empty) {
                    onTabClick = androidx.compose.animation.core.CapturedValueLambda(viewModel, 19)
                    composer.B(onTabClick)
                }
                TabRowComponentKt.TabRowComponent(
                    modifier, selectedTabIndex, titles, 0L, 0L, contentColor, 0L, 0L, null, 0L,
                    onTabClick as Function1<*, *>, composer, 196608, 0, 984,
                )
                Unit
            }
            // Kind 4 lays out a column holding an optional title, then every match of the card in
            // order, with a divider between neighbouring matches. It uses the same `changed` test
            // and node order as kind 2.
            4 -> {
                val card = captured1 as HistoryFinalsMatchesCard
                val onMatchClick = captured2 as Function3<*, *, *, *>
                val scope = first as ColumnScope
                val composer = second as Composer
                val changed = third as Int
                if (composer.A(changed and 1, (changed and 0x11) != 16)) {
                    val policy = ColumnKt.a(Arrangement.c, horizontalAlignment, composer, 0)
                    val keyHash = composer.d().hashCode()
                    val localMap = composer.f()
                    val materialized = ComposedModifierKt.d(composer, Modifier)
                    val factory = ComposeUiNode.Companion.b
                    if (composer.x() == null) {
                        ComposablesKt.b()
                    }
                    composer.k()
                    if (composer.v()) {
                        composer.K(factory)
                    } else {
                        composer.g()
                    }
                    Updater.b(composer, policy, ComposeUiNode.Companion.f)
                    Updater.b(composer, localMap, ComposeUiNode.Companion.e)
                    val setKeyHash = ComposeUiNode.Companion.g
                    if (composer.v() || composer.G() != keyHash) {
                        androidx.compose.animation.OutlinedHelpers.rememberAndApply(setKeyHash, keyHash, composer, keyHash)
                    }
                    Updater.b(composer, materialized, ComposeUiNode.Companion.d)
                    val title = card.title
                    val matches = card.matches
                    // A null title skips both the title text and the divider after it, leaving
                    // only the `q` and `n` pair. A non-null title is drawn with horizontal and
                    // vertical padding from the spacing scale and is followed by a
                    // `HistoryDivider`.
                    if (title == null) {
                        composer.q(1605227528)
                        composer.n()
                    } else {
                        composer.q(1605227529)
                        val vertical = UefaTheme.dimensions(composer).spacing.s
                        val titleModifier = PaddingKt.g(Modifier, UefaTheme.dimensions(composer).spacing.m, vertical)
                        val style = UefaTheme.typography(composer).xs2_110_SystemSemi
                        androidx.compose.material3.TextKt.c(
                            title, titleModifier, UefaTheme.colors(composer).neutral.text01, null, 0L,
                            null, null, null, 0L, null, TextAlign(3), 0L, 0, false, 0, 0, null, style,
                            composer, 0, 0, 130040,
                        )
                        HistoryDividerKt.HistoryDivider(null, composer, 0, 1)
                        composer.n()
                    }
                    // This `q` is matched by the `n` after the loop, and every iteration opens and
                    // closes its own `q`/`n` pair inside it. That keeps the group calls balanced
                    // for any number of matches, including zero.
                    composer.q(-86748443)
                    matches.forEachIndexed { index, item ->
                        val match = item as MatchUnitUiModel
                        // Both checks run because `or` does not short-circuit. The handler here is
                        // built with 1 as its last argument, where kind 2 uses 0, so the two
                        // branches do not produce interchangeable handlers.
                        val invalid = composer.p(onMatchClick) or composer.I(match)
                        var onClick = composer.G()
                        if (invalid || onClick === empty) {
                            onClick = MatchUnitClickAction(onMatchClick, match, 1)
                            composer.B(onClick)
                        }
                        MatchUnitSizeMVerticalComponentKt.MatchUnitSizeMVerticalComponent(
                            null, match, null, 0L, onClick as Function1<*, *>, composer, 448, 9,
                        )
                        // A divider follows every match except the last. For example, with 3
                        // matches `lastIndex` is 2, so dividers appear after indices 0 and 1 only.
                        // A single match gets none, and an empty list never enters the loop.
                        if (index != matches.lastIndex) {
                            composer.q(805445536)
                            HistoryDividerKt.HistoryDivider(
                                PaddingKt.h(Modifier, UefaTheme.dimensions(composer).spacing.m, 0.0f, 2),
                                composer, 0, 0,
                            )
                        } else {
                            composer.q(-805224619)
                        }
                        composer.n()
                    }
                    composer.n()
                    composer.h()
                } else {
                    composer.l()
                }
                Unit
            }
            // Kind 5 draws one season picker in a grid cell. Its click handler is a
            // `TwoValueSupplier` built with 15, the view model and the season. It is rebuilt when
            // `I` reports a change for either of those values or `G()` returns `Composer.Empty`,
            // and both checks always run.
            5 -> {
                val season = captured1 as HistorySeasonsPickerItemViewModel
                val viewModel = captured2 as HistorySeasonsViewModel
                val scope = first as LazyGridItemScope
                val composer = second as Composer
                val changed = third as Int
                if (composer.A(changed and 1, (changed and 0x11) != 16)) {
                    val invalid = composer.I(viewModel) or composer.I(season)
                    var onClick = composer.G()
                    if (invalid || onClick === empty) {
                        onClick = TwoValueSupplier(15, viewModel, season)
                        composer.B(onClick)
                    }
                    HistorySeasonPickerComponentKt.HistorySeasonPickerComponent(
                        null, season, false, onClick as Function0<*>, composer, 384, 1,
                    )
                } else {
                    composer.l()
                }
                Unit
            }
            // Kind 6 maps every `HistorySeasonTab` title into a `ComposeStringBuilder` and hands
            // the toolbar scope and pager state to `HeaderDetailsTabRow`. Masking `changed` with
            // 0xe passes on only bits 1 to 3: for example, 22 becomes 6. No `A` test is done here,
            // so the tab row is called on every pass.
            6 -> {
                val pagerState = captured1 as PagerState
                val screenData = captured2 as HistorySeasonHubScreenDataModel
                val scope = first as CollapsingToolbarScope
                val composer = second as Composer
                val changed = third as Int
                val titles = (screenData.tabs as Iterable<HistorySeasonTab>).map { ComposeStringBuilder(it.title) }
                HeaderDetailsTabRowKt.HeaderDetailsTabRow(scope, pagerState, titles, null, false, composer, changed and 0xe, 12)
                Unit
            }
            // Kind 7 reads its `Function0` from `captured1` and the tab state from `captured2`.
            // That is the slot order the secondary constructor produces for its `function` and
            // `secondary` arguments, and kinds 16 and 27 read their `Function0` the same way.
            7 -> {
                val tabState = captured2 as CoefficientsTabState
                val onFooterClick = captured1 as Function0<*>
                val scope = first as LazyItemScope
                val composer = second as Composer
                val changed = third as Int
                if (composer.A(changed and 1, (changed and 0x11) != 16)) {
                    CoefficientsFooterComponentKt.CoefficientsFooterComponent(tabState.footer, onFooterClick, composer, 0)
                } else {
                    composer.l()
                }
                Unit
            }
            // Kind 8 takes its screen state from `UIState.Success.data`, so `captured1` must be a
            // success state holding a `CoefficientsScreenState`. Each tab title is an `Int` taken
            // from `tabTitles` and wrapped in a `ComposeStringBuilder`.
            8 -> {
                val success = captured1 as UIState.Success<*>
                val selectedIndex = captured2 as MutableIntState
                val scope = first as CollapsingToolbarScope
                val composer = second as Composer
                val alignment = Alignment.Companion.g
                val modifier = CollapsingToolbarScope.d(scope, SizeKt.e(Modifier, 1.0f), alignment, alignment, null, 12)
                val contentColor = Color.n
                val screenState = success.data as CoefficientsScreenState
                val titles = (screenState.tabTitles as Iterable<Number>).map { ComposeStringBuilder(it.toInt()) }
                // `indexOf` returns -1 when `selectedTab` is not among `tabs`, and that -1 is
                // passed on as the selected index unchanged. For example, tabs [A, B] with
                // selected B give 1, while a selected C gives -1.
                val selectedTab = screenState.tabs.indexOf(screenState.selectedTab)
                var onTabClick = composer.G()
                // The `IntStateSetter` over `selectedIndex` is created only when `G()` yields
                // `Composer.Empty`, with no check on `selectedIndex`. After that, the stored
                // handler is reused on every pass.
                if (onTabClick === empty) {
                    onTabClick = IntStateSetter(selectedIndex, 4)
                    composer.B(onTabClick)
                }
                TabRowComponentKt.TabRowComponent(
                    modifier, selectedTab, titles, 0L, 0L, contentColor, 0L, 0L, null, 0L,
                    onTabClick as Function1<*, *>, composer, 196608, 6, 984,
                )
                Unit
            }
            // Kind 9 draws a bottom-sheet body as one padded column. The column holds a header row
            // with logo and title, then a divider, then one clickable row per action, each with an
            // icon and a label.
            9 -> {
                val dialogData = captured1 as BottomSheetDialogData
                val sheetState = captured2 as SheetState
                val scope = first as ColumnScope
                val composer = second as Composer
                val changed = third as Int
                if (composer.A(changed and 1, (changed and 0x11) != 16)) {
                    // The `CoroutineScope` comes from `EffectsKt.i` with `EmptyCoroutineContext`
                    // only when `G()` returns `Composer.Empty`. Later passes reuse the stored
                    // scope, so every action row shares one scope for its click handling.
                    var remembered = composer.G()
                    if (remembered === empty) {
                        remembered = EffectsKt.i(EmptyCoroutineContext, composer)
                        composer.B(remembered)
                    }
                    val coroutineScope = remembered as CoroutineScope
                    val logo = dialogData.header.team.logo
                    // A team without a logo falls back to `ClubLogoData.EMPTY`, so the logo
                    // component always gets non-null data.
                    val logoData = logo ?: ClubLogoData.EMPTY
                    val top = UefaTheme.dimensions(composer).spacing.m
                    val bottom = UefaTheme.dimensions(composer).spacing.l
                    val start = UefaTheme.dimensions(composer).spacing.l
                    val end = UefaTheme.dimensions(composer).spacing.l
                    // The column padding uses the m spacing value on top and the l spacing value
                    // on start, end and bottom.
                    val modifier = PaddingKt.i(Modifier, start, top, end, bottom)
                    val policy = ColumnKt.a(Arrangement.c, horizontalAlignment, composer, 0)
                    val keyHash = composer.d().hashCode()
                    val localMap = composer.f()
                    val materialized = ComposedModifierKt.d(composer, modifier)
                    val factory = ComposeUiNode.Companion.b
                    if (composer.x() == null) {
                        ComposablesKt.b()
                    }
                    composer.k()
                    if (composer.v()) {
                        composer.K(factory)
                    } else {
                        composer.g()
                    }
                    val setMeasurePolicy = ComposeUiNode.Companion.f
                    Updater.b(composer, policy, setMeasurePolicy)
                    val setLocals = ComposeUiNode.Companion.e
                    Updater.b(composer, localMap, setLocals)
                    val setKeyHash = ComposeUiNode.Companion.g
                    if (composer.v() || composer.G() != keyHash) {
                        androidx.compose.animation.OutlinedHelpers.rememberAndApply(setKeyHash, keyHash, composer, keyHash)
                    }
                    val setModifier = ComposeUiNode.Companion.d
                    Updater.b(composer, materialized, setModifier)
                    // The header row is a second node nested inside the column. It reuses the
                    // column's factory and setter values, but has its own policy, key hash, locals
                    // and modifier.
                    val headerModifier = PaddingKt.h(Modifier, 0.0f, UefaTheme.dimensions(composer).spacing.m, 1)
                    val headerPolicy = RowKt.a(Arrangement.a, verticalAlignment, composer, 48)
                    val headerKeyHash = composer.d().hashCode()
                    val headerLocalMap = composer.f()
                    val headerMaterialized = ComposedModifierKt.d(composer, headerModifier)
                    if (composer.x() == null) {
                        ComposablesKt.b()
                    }
                    composer.k()
                    if (composer.v()) {
                        composer.K(factory)
                    } else {
                        composer.g()
                    }
                    Updater.b(composer, headerPolicy, setMeasurePolicy)
                    Updater.b(composer, headerLocalMap, setLocals)
                    if (composer.v() || composer.G() != headerKeyHash) {
                        androidx.compose.animation.OutlinedHelpers.rememberAndApply(setKeyHash, headerKeyHash, composer, headerKeyHash)
                    }
                    Updater.b(composer, headerMaterialized, setModifier)
                    val logoSize = ClubLogoSize.M
                    // The logo is sized with 40 in `SizeKt.p` and drawn at `ClubLogoSize.M`. A
                    // spacer of the s spacing value separates it from the title resolved through
                    // the `Composer`.
                    ClubLogoComponentKt.ClubLogoComponent(SizeKt.p(Modifier, 40f), logoData, logoSize, 0, composer, 390, 8)
                    SpacerKt.a(composer, SizeKt.u(Modifier, UefaTheme.dimensions(composer).spacing.s))
                    val title = dialogData.header.title.resolve(composer)
                    val titleStyle = UefaTheme.typography(composer).l_130_SystemBold
                    androidx.compose.material3.TextKt.c(
                        title, Modifier, UefaTheme.colors(composer).neutral.text01, null, 0L, null, null,
                        null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 48, 0, 131064,
                    )
                    // This `h` matches the header row's `k`, so the header row's children end
                    // here. The column's own `h` comes only after the action loop, keeping the
                    // divider and action rows inside the column.
                    composer.h()
                    val dividerModifier = PaddingKt.j(Modifier, 0.0f, 0.0f, 0.0f, UefaTheme.dimensions(composer).spacing.xs, 7)
                    androidx.compose.material3.DividerKt.b(
                        0.0f, 0, 2, UefaTheme.colors(composer).neutral.ui03, composer, dividerModifier,
                    )
                    composer.q(-1380009988)
                    // One row is emitted per action, in list order. An empty action list leaves
                    // just the header and divider. The `q` before the loop is matched by the `n`
                    // after it.
                    for (action in dialogData.actions as List<BottomSheetDialogData.Action>) {
                        val rowModifier = PaddingKt.h(SizeKt.e(Modifier, 1.0f), 0.0f, UefaTheme.dimensions(composer).spacing.m, 1)
                        // A new click object holding `action`, `coroutineScope`, `sheetState` and
                        // `dialogData` is built on every pass for every row. It is combined with
                        // `rowModifier` through `ComposedModifierKt.b`.
                        val clickAction = `FavFolTeamBottomSheetComponentKt$FavFolTeamBottomSheetComponent_Iv8Zu3U$lambda$0$0$1$$inlined$noRippleClickable$default$1`(
                            action, coroutineScope, sheetState, dialogData,
                        )
                        val clickableModifier = ComposedModifierKt.b(rowModifier, InspectableValueKt.a, clickAction)
                        val actionPolicy = RowKt.a(Arrangement.a, verticalAlignment, composer, 48)
                        val actionKeyHash = composer.d().hashCode()
                        val actionLocalMap = composer.f()
                        val actionMaterialized = ComposedModifierKt.d(composer, clickableModifier)
                        val actionFactory = ComposeUiNode.Companion.b
                        if (composer.x() == null) {
                            ComposablesKt.b()
                        }
                        composer.k()
                        if (composer.v()) {
                            composer.K(actionFactory)
                        } else {
                            composer.g()
                        }
                        val actionSetMeasurePolicy = ComposeUiNode.Companion.f
                        Updater.b(composer, actionPolicy, actionSetMeasurePolicy)
                        val actionSetLocals = ComposeUiNode.Companion.e
                        Updater.b(composer, actionLocalMap, actionSetLocals)
                        val actionSetKeyHash = ComposeUiNode.Companion.g
                        if (composer.v() || composer.G() != actionKeyHash) {
                            androidx.compose.animation.OutlinedHelpers.rememberAndApply(actionSetKeyHash, actionKeyHash, composer, actionKeyHash)
                        }
                        val actionSetModifier = ComposeUiNode.Companion.d
                        Updater.b(composer, actionMaterialized, actionSetModifier)
                        val iconModifier = SizeKt.p(
                            PaddingKt.h(Modifier, UefaTheme.dimensions(composer).spacing.xs, 0.0f, 2),
                            UefaTheme.dimensions(composer).spacing.l,
                        )
                        // `drawableRes` must be a `Number`; it is converted with `toInt` before
                        // the painter lookup. The image is tinted with the same text color as the
                        // label.
                        val iconRes = action.icon.drawableRes as Number
                        composer.q(-712030064)
                        val painter = PainterKt.rememberDrawablePainter(composer, iconRes.toInt())
                        val tint = ColorFilter.Companion.a(UefaTheme.colors(composer).neutral.text01)
                        ImageKt.a(painter, "", iconModifier, null, ContentScale.Companion.a, 0.0f, tint, composer, 24624, 40)
                        val drawn: Unit? = Unit
                        composer.n()
                        // Placeholder box for an action without icon
                        if (drawn == null) {
                            composer.q(1916706497)
                            val boxPolicy = BoxKt.d(Alignment.Companion.a, false)
                            val boxKeyHash = composer.d().hashCode()
                            val boxLocalMap = composer.f()
                            val boxMaterialized = ComposedModifierKt.d(composer, iconModifier)
                            if (composer.x() == null) {
                                ComposablesKt.b()
                            }
                            composer.k()
                            if (composer.v()) {
                                composer.K(actionFactory)
                            } else {
                                composer.g()
                            }
                            Updater.b(composer, boxPolicy, actionSetMeasurePolicy)
                            Updater.b(composer, boxLocalMap, actionSetLocals)
                            if (composer.v() || composer.G() != boxKeyHash) {
                                androidx.compose.animation.OutlinedHelpers.rememberAndApply(actionSetKeyHash, boxKeyHash, composer, boxKeyHash)
                            }
                            Updater.b(composer, boxMaterialized, actionSetModifier)
                            composer.h()
                            composer.n()
                        } else {
                            composer.q(1916692020)
                            composer.n()
                        }
                        SpacerKt.a(composer, SizeKt.u(Modifier, UefaTheme.dimensions(composer).spacing.s))
                        val label = action.label.resolve(composer)
                        val labelStyle = UefaTheme.typography(composer).s_150_SystemBold
                        androidx.compose.material3.TextKt.c(
                            label, Modifier, UefaTheme.colors(composer).neutral.text01, null, 0L, null, null,
                            null, 0L, null, null, 0L, 0, false, 0, 0, null, labelStyle, composer, 48, 0, 131064,
                        )
                        // Matches the action row's `k` for this iteration. The column is then
                        // closed by the `h` that follows the loop's final `n`.
                        composer.h()
                    }
                    composer.n()
                    composer.h()
                } else {
                    composer.l()
                }
                Unit
            }
            // Kind 10 draws a row of a 20-unit club logo, a label from string resources, and an
            // arrow whose direction comes from `captured2`. The arrow is sized through the same
            // `iconSize` as the logo.
            10 -> {
                val logoData = captured1 as ClubLogoData
                val direction = captured2 as CurrentTeamDrawnButtonDirection
                val scope = first as RowScope
                val composer = second as Composer
                val changed = third as Int
                if (composer.A(changed and 1, (changed and 0x11) != 16)) {
                    val policy = RowKt.a(Arrangement.a, verticalAlignment, composer, 48)
                    val keyHash = composer.d().hashCode()
                    val localMap = composer.f()
                    val materialized = ComposedModifierKt.d(composer, Modifier)
                    val factory = ComposeUiNode.Companion.b
                    if (composer.x() == null) {
                        ComposablesKt.b()
                    }
                    composer.k()
                    if (composer.v()) {
                        composer.K(factory)
                    } else {
                        composer.g()
                    }
                    Updater.b(composer, policy, ComposeUiNode.Companion.f)
                    Updater.b(composer, localMap, ComposeUiNode.Companion.e)
                    val setKeyHash = ComposeUiNode.Companion.g
                    if (composer.v() || composer.G() != keyHash) {
                        androidx.compose.animation.OutlinedHelpers.rememberAndApply(setKeyHash, keyHash, composer, keyHash)
                    }
                    Updater.b(composer, materialized, ComposeUiNode.Companion.d)
                    val iconSize = 20f
                    ClubLogoComponentKt.ClubLogoComponent(SizeKt.p(Modifier, iconSize), logoData, ClubLogoSize.S, 0, composer, 390, 8)
                    val textModifier = PaddingKt.h(Modifier, 4f, 0.0f, 2)
                    val text = StringResources_androidKt.c(
                        composer,
                        com.bradara.euro2016.R.string.core_lib_draw_section_button_live_drawn_team,
                    )
                    val style = UefaTheme.typography(composer).s_110_SystemSemiBold
                    androidx.compose.material3.TextKt.c(
                        text, textModifier, UefaTheme.colors(composer).neutral.textInverse, null, 0L, null,
                        null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 48, 0, 131064,
                    )
                    val iconModifier = SizeKt.l(Modifier, iconSize)
                    // Each arrow vector is read from a static field and built only when that field
                    // is null. The built vector is written back to the same field, so later calls
                    // for the same direction skip the path building.
                    val icon = when (direction) {
                        CurrentTeamDrawnButtonDirection.UP -> {
                            var vector = ArrowUpwardKt.a
                            if (vector == null) {
                                val builder = ImageVector.Builder(
                                    "Rounded.ArrowUpward", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96,
                                )
                                val emptyPath = VectorKt.a
                                val fill = SolidColor(Color.c)
                                val path = PathBuilder()
                                path.h(13.0f, 19.0f)
                                path.k(7.83f)
                                path.g(4.88f, 4.88f)
                                path.c(0.39f, 0.39f, 1.03f, 0.39f, 1.42f, 0.0f)
                                path.c(0.39f, -0.39f, 0.39f, -1.02f, 0.0f, -1.41f)
                                path.g(-6.59f, -6.59f)
                                path.c(-0.39f, -0.39f, -1.02f, -0.39f, -1.41f, 0.0f)
                                path.g(-6.6f, 6.58f)
                                path.c(-0.39f, 0.39f, -0.39f, 1.02f, 0.0f, 1.41f)
                                path.c(0.39f, 0.39f, 1.02f, 0.39f, 1.41f, 0.0f)
                                path.f(11.0f, 7.83f)
                                path.k(19.0f)
                                path.c(0.0f, 0.55f, 0.45f, 1.0f, 1.0f, 1.0f)
                                path.j(1.0f, -0.45f, 1.0f, -1.0f)
                                path.a()
                                ImageVector.Builder.c(builder, path.a, 0, fill, 1.0f, 2, 1.0f)
                                vector = builder.d()
                                ArrowUpwardKt.a = vector
                            }
                            vector
                        }
                        CurrentTeamDrawnButtonDirection.DOWN -> {
                            var vector = ArrowDownwardKt.a
                            if (vector == null) {
                                val builder = ImageVector.Builder(
                                    "Rounded.ArrowDownward", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96,
                                )
                                val emptyPath = VectorKt.a
                                val fill = SolidColor(Color.c)
                                val path = PathBuilder()
                                path.h(11.0f, 5.0f)
                                path.l(11.17f)
                                path.g(-4.88f, -4.88f)
                                path.c(-0.39f, -0.39f, -1.03f, -0.39f, -1.42f, 0.0f)
                                path.c(-0.39f, 0.39f, -0.39f, 1.02f, 0.0f, 1.41f)
                                path.g(6.59f, 6.59f)
                                path.c(0.39f, 0.39f, 1.02f, 0.39f, 1.41f, 0.0f)
                                path.g(6.59f, -6.59f)
                                path.c(0.39f, -0.39f, 0.39f, -1.02f, 0.0f, -1.41f)
                                path.c(-0.39f, -0.39f, -1.02f, -0.39f, -1.41f, 0.0f)
                                path.f(13.0f, 16.17f)
                                path.k(5.0f)
                                path.c(0.0f, -0.55f, -0.45f, -1.0f, -1.0f, -1.0f)
                                path.j(-1.0f, 0.45f, -1.0f, 1.0f)
                                path.a()
                                ImageVector.Builder.c(builder, path.a, 0, fill, 1.0f, 2, 1.0f)
                                vector = builder.d()
                                ArrowDownwardKt.a = vector
                            }
                            vector
                        }
                    }
                    // The arrow is tinted with the same inverse text color as the label, so both
                    // stay readable on the same background.
                    IconKt.b(icon, "", iconModifier, UefaTheme.colors(composer).neutral.textInverse, composer, 432, 0)
                    composer.h()
                } else {
                    composer.l()
                }
                Unit
            }
            // Kind 11 forwards the header item together with the header options and extras taken
            // from the article parameters. It uses the standard `changed` test.
            11 -> {
                val header = captured1 as HeaderItem
                val params = captured2 as ArticleDetailParams
                val scope = first as LazyItemScope
                val composer = second as Composer
                val changed = third as Int
                if (composer.A(changed and 1, (changed and 0x11) != 16)) {
                    ArticleHeaderComponentKt.ArticleHeaderComponent(header, params.headerOptions, params.headerExtras, composer, 0)
                } else {
                    composer.l()
                }
                Unit
            }
            // Kind 12 draws, inside an animated-visibility scope, a full-width padded row aligned
            // within a box. The row holds an optional label and an optional play icon. No
            // `changed` test is done, so the row is emitted on every pass.
            12 -> {
                val video = captured1 as VideoCardUiModel
                val isPlaying = captured2 as MutableState<*>
                val scope = first as AnimatedVisibilityScope
                val composer = second as Composer
                val modifier = PaddingKt.f(SizeKt.e(Modifier, 1.0f), UefaTheme.dimensions(composer).spacing.m)
                val alignment = Alignment.Companion.c
                val alignedModifier = BoxScopeInstance.g(modifier, alignment)
                // The semantics block is an `AdsComponentCallback` built with 12, created only
                // once when `G()` yields `Composer.Empty`. It is applied through
                // `SemanticsModifierKt.b` with true as its second argument.
                var semanticsBlock = composer.G()
                if (semanticsBlock === empty) {
                    semanticsBlock = AdsComponentCallback(12)
                    composer.B(semanticsBlock)
                }
                val semanticsModifier = SemanticsModifierKt.b(alignedModifier, true, semanticsBlock as Function1<*, *>)
                val policy = RowKt.a(Arrangement.b, verticalAlignment, composer, 54)
                val keyHash = composer.d().hashCode()
                val localMap = composer.f()
                val materialized = ComposedModifierKt.d(composer, semanticsModifier)
                val factory = ComposeUiNode.Companion.b
                if (composer.x() == null) {
                    ComposablesKt.b()
                }
                composer.k()
                if (composer.v()) {
                    composer.K(factory)
                } else {
                    composer.g()
                }
                Updater.b(composer, policy, ComposeUiNode.Companion.f)
                Updater.b(composer, localMap, ComposeUiNode.Companion.e)
                val setKeyHash = ComposeUiNode.Companion.g
                if (composer.v() || composer.G() != keyHash) {
                    androidx.compose.animation.OutlinedHelpers.rememberAndApply(setKeyHash, keyHash, composer, keyHash)
                }
                Updater.b(composer, materialized, ComposeUiNode.Companion.d)
                val label = video.label
                // The label text appears only when `label` is non-null and the badge is not
                // visible. A null label, or a visible badge, draws nothing here.
                if (label == null) {
                    composer.q(602013023)
                } else {
                    composer.q(602013024)
                    if (!video.badge.isVisible) {
                        composer.q(-860545846)
                        val labelModifier = PaddingKt.j(Modifier, 0.0f, 0.0f, UefaTheme.dimensions(composer).spacing.xs, 0.0f, 11)
                        val style = UefaTheme.typography(composer).xs_130_System
                        androidx.compose.material3.TextKt.c(
                            label, labelModifier, UefaTheme.colors(composer).neutral.text03, null, 0L, null,
                            null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 131064,
                        )
                    } else {
                        composer.q(-866685768)
                    }
                    composer.n()
                }
                // This `n` closes whichever of the two `q` calls ran above, since the null-label
                // path opens a group without closing it inside its own branch.
                composer.n()
                if (video.showPlayIcon) {
                    composer.q(602484689)
                    val iconModifier = SizeKt.p(Modifier, 40f)
                    val painter: AsyncImagePainter
                    // `isPlaying.value` must be a `Boolean` or the cast throws. True selects the
                    // drawable with the numeric id, and false selects `ic_play`. Either painter is
                    // drawn at 40 units with an empty content description.
                    if (isPlaying.value as Boolean) {
                        composer.q(-950393077)
                        painter = PainterKt.rememberDrawablePainter(composer, 2131231946)
                        composer.n()
                    } else {
                        composer.q(-950390260)
                        painter = PainterKt.rememberDrawablePainter(composer, com.bradara.euro2016.R.drawable.ic_play)
                        composer.n()
                    }
                    ImageKt.a(painter, "", iconModifier, null, null, 0.0f, null, composer, 432, 120)
                } else {
                    composer.q(595964118)
                }
                composer.n()
                composer.h()
                Unit
            }
            13 -> playerComparisonRow(first, second, third)
            14 -> selectedCityPage(first, second, third)
            // Kind 15 passes `screen.title` as both title arguments of `CollapsibleAppBar`,
            // whereas kind 17 supplies separate expanded and collapsed titles. Masking `changed`
            // with 0xe forwards bits 1 to 3 only.
            15 -> {
                val toolbarState = captured1 as CollapsingToolbarScaffoldState
                val screen = captured2 as ECOSubScreen.GoingToScreen
                val scope = first as CollapsingToolbarScope
                val composer = second as Composer
                val changed = third as Int
                val title = screen.title
                CollapsibleAppBarKt.CollapsibleAppBar(
                    scope, toolbarState, title, title, UefaTheme.colors(composer).component.navigationBar, composer, changed and 0xe,
                )
                Unit
            }
            16 -> noTicketsItem(first, second, third)
            17 -> noTicketsAppBar(first, second, third)
            18 -> settingsTabIndicator(first, second, third)
            19 -> storytellerCardItem(first, second, third)
            20 -> bracketDetailSheet(first, second, third)
            21 -> bracketTooltip(first, second, third)
            22 -> titleAndSubtitle(first, second, third)
            23 -> onClubClick(first, second, third)
            24 -> playerDetailsTabRow(first, second, third)
            25 -> phaseDropdownBox(first, second, third)
            26 -> playerRankingTabs(first, second, third)
            27 -> checkChipButton(first, second, third)
            28 -> snapTargetPage(first, second, third)
            else -> {
                val header = captured1 as UefaTvHeaderUiModel
                val selectedIndex = captured2 as MutableIntState
                val page = first as Int
                val composer = second as Composer
                var changed = third as Int
                // Bits 1 and 2 are filled in only when both are clear: `t(page)` true sets 4,
                // false sets 2. For example, `changed` 0 becomes 4 or 2, while 6 is left as it is.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.t(page)) 4 else 2
                }
                // Here the mask is 0x13 and the value compared is 18. For example, 16 with the 2
                // added above gives 18 and thus false, while 20 gives true.
                if (composer.A(changed and 1, (changed and 0x13) != 18)) {
                    // `page` must be a valid index into `header.items`, or the lookup throws. Only
                    // `ImageHeroItemModel` entries are drawn, and they are marked when `page`
                    // equals the value from `selectedIndex.c()`. Other item types draw nothing.
                    val item = header.items[page] as HeroItem
                    if (item is ImageHeroItemModel) {
                        composer.q(1512043611)
                        PkHeroImageItemKt.PkHeroImageItem(null, item, page == selectedIndex.c(), 0L, composer, 64, 9)
                        composer.n()
                    } else {
                        composer.q(1512234757)
                        composer.n()
                    }
                } else {
                    composer.l()
                }
                Unit
            }
        }
    }

    /**
     * Kind 13 lays out the players of a comparison in one row inside a constraints scope. Each
     * player gets an equal share of the scope's `maxWidth`, and a weighted spacer sits between
     * neighbours.
     */
    private fun playerComparisonRow(first: Any?, second: Any?, third: Any?): Any {
        val comparison = captured1 as PlayerStatisticComparisonModel
        val onPlayerClick = captured2 as Function3<*, *, *, *>
        val scope = first as BoxWithConstraintsScope
        val composer = second as Composer
        var changed = third as Int
        // When bits 1 and 2 of `changed` are both clear, the scope's check through `p` adds 4 or
        // 2, just as the fallback branch does with the page. The following test then uses the 0x13
        // mask against 18.
        if ((changed and 6) == 0) {
            changed = changed or if (composer.p(scope)) 4 else 2
        }
        if (composer.A(changed and 1, (changed and 0x13) != 18)) {
            val maxWidth = scope.f()
            val policy = RowKt.a(Arrangement.a, Alignment.Companion.j, composer, 0)
            val keyHash = composer.d().hashCode()
            val localMap = composer.f()
            val materialized = ComposedModifierKt.d(composer, Modifier)
            val factory = ComposeUiNode.Companion.b
            if (composer.x() == null) {
                ComposablesKt.b()
            }
            composer.k()
            if (composer.v()) {
                composer.K(factory)
            } else {
                composer.g()
            }
            Updater.b(composer, policy, ComposeUiNode.Companion.f)
            Updater.b(composer, localMap, ComposeUiNode.Companion.e)
            val setKeyHash = ComposeUiNode.Companion.g
            if (composer.v() || composer.G() != keyHash) {
                androidx.compose.animation.OutlinedHelpers.rememberAndApply(setKeyHash, keyHash, composer, keyHash)
            }
            Updater.b(composer, materialized, ComposeUiNode.Companion.d)
            composer.q(1299356440)
            val players = comparison.players
            // Each item's width passed to `SizeKt.v` is `maxWidth` divided by the player count.
            // For example, 300 units and 3 players give 100 each. The division only happens inside
            // the loop, so an empty player list never divides by zero.
            players.forEachIndexed { index, player ->
                ThreeFourPlayersComparisonComponentKt.PlayerComparisonItem(
                    SizeKt.v(Modifier, 0f, maxWidth / players.size), player as PlayerData, onPlayerClick, composer, 0,
                )
                // A spacer with weight 1 and fill true is placed after every player except the
                // last. Each iteration's `q`/`n` pair stays balanced either way.
                if (index != players.lastIndex) {
                    composer.q(-1249882013)
                    SpacerKt.a(composer, RowScopeInstance.a(Modifier, 1.0f, true))
                } else {
                    composer.q(-93894374)
                }
                composer.n()
            }
            composer.n()
            composer.h()
        } else {
            composer.l()
        }
        return Unit
    }

    /**
     * Kind 14 draws page content only when the city switcher and its city are both non-null;
     * otherwise only a `q`/`n` pair is emitted. The content is invoked with the page at
     * `selectedPageIndex`, so that index must be within `pages`, and the changed flags are passed
     * as 0.
     */
    private fun selectedCityPage(first: Any?, second: Any?, third: Any?): Any {
        val screenState = captured1 as EventCompanionScreenStateModel
        val content = captured2 as ComposableLambdaImpl
        val scope = first as AnimatedVisibilityScope
        val composer = second as Composer
        val switcher = screenState.citySwitcher
        val city = switcher?.city
        if (city == null) {
            composer.q(-951781826)
        } else {
            composer.q(-951781825)
            content.invoke(screenState.pages[screenState.selectedPageIndex], city, composer, 0)
        }
        composer.n()
        return Unit
    }

    /**
     * Kind 16 shows the description text, a spacer of the s spacing value, and then the no-tickets
     * content wired to the click callback from `captured1`. It uses the standard `changed` test.
     */
    private fun noTicketsItem(first: Any?, second: Any?, third: Any?): Any {
        val translations = captured2 as ECOSubScreen.NoTicketsScreen.Translations
        val onClick = captured1 as Function0<*>
        val scope = first as LazyItemScope
        val composer = second as Composer
        val changed = third as Int
        if (composer.A(changed and 1, (changed and 0x11) != 16)) {
            val description = translations.description
            val style = UefaTheme.typography(composer).s_150_System
            TextKt.b(
                description, null, UefaTheme.colors(composer).neutral.text02, 0L, null, 0L, null, null, 0L,
                0, false, 0, 0, null, style, composer, 0, 0, 65530,
            )
            val spacing = UefaTheme.dimensions(composer).spacing.s
            SpacerKt.a(composer, SizeKt.g(Modifier, spacing))
            ECONoTicketsScreenKt.NoTicketsContent(translations, onClick, composer, 0)
        } else {
            composer.l()
        }
        return Unit
    }

    /**
     * Kind 17 gives the app bar separate expanded and collapsed titles from the translations. It
     * forwards bits 1 to 3 of `changed`, as kind 15 does.
     */
    private fun noTicketsAppBar(first: Any?, second: Any?, third: Any?): Any {
        val toolbarState = captured1 as CollapsingToolbarScaffoldState
        val translations = captured2 as ECOSubScreen.NoTicketsScreen.Translations
        val scope = first as CollapsingToolbarScope
        val composer = second as Composer
        val changed = third as Int
        CollapsibleAppBarKt.CollapsibleAppBar(
            scope, toolbarState, translations.title, translations.collapsedTitle,
            UefaTheme.colors(composer).component.navigationBar, composer, changed and 0xe,
        )
        return Unit
    }

    /**
     * Kind 18 builds a tab indicator for the page at `pagerState.f()`, which must be a valid index
     * into `pages`. The first float given to `PaddingKt.j` is 8 when that page's `badgeCount` is
     * -1 and 2 for any other count. For example, a badge count of 0 gives 2. The result is clipped
     * to rounded corners and drawn through `TabRowDefaults` in the interaction color.
     */
    private fun settingsTabIndicator(first: Any?, second: Any?, third: Any?): Any {
        val pagerState = captured1 as PagerState
        val pages = captured2 as List<*>
        val tabPositions = first as List<*>
        val composer = second as Composer
        val defaults = TabRowDefaults
        val modifier = ClipKt.a(
            PaddingKt.j(
                PagerTabKt.a(pagerState, tabPositions),
                if ((pages[pagerState.f()] as EcSettingsPageUiState).badgeCount == -1) 8f else 2f,
                0.0f, 8f, 0.0f, 10,
            ),
            RoundedCornerShapeKt.b(UefaTheme.dimensions(composer).roundCorners.s),
        )
        defaults.b(3f, 48, 0, UefaTheme.colors(composer).brand.interaction, composer, modifier)
        return Unit
    }

    /**
     * Kind 19 draws a full-width card list in `LIST` style with the captured theme and stories.
     * The visible tile count is 4.5, and the row state comes from `StorytellerRowStateKt.a`. It
     * uses the standard `changed` test.
     */
    private fun storytellerCardItem(first: Any?, second: Any?, third: Any?): Any {
        val theme = captured1 as Theme
        val stories = captured2 as List<*>
        val scope = first as LazyItemScope
        val composer = second as Composer
        val changed = third as Int
        if (composer.A(changed and 1, (changed and 0x11) != 16)) {
            val modifier = SizeKt.e(Modifier, 1.0f)
            val type = StorytellerThemeType.LIST
            val rowState = StorytellerRowStateKt.a(null, composer, 3)
            val visibleTiles: Float? = 4.5f
            val companion = StorytellerRowState.Companion
            StoryTellerCardComponentKt.StoryTellerCardComponent(
                modifier, type, theme, stories, 0, visibleTiles, rowState, null, composer, 2097206, 144,
            )
        } else {
            composer.l()
        }
        return Unit
    }

    /**
     * Kind 20 reads `bottomSheetDetail` from the state three times, once each for title, first
     * match and second match. A null detail passes null for all three.
     */
    private fun bracketDetailSheet(first: Any?, second: Any?, third: Any?): Any {
        val screenState = captured1 as MutableState<*>
        val viewModel = captured2 as BracketScreenViewModel
        val scope = first as ColumnScope
        val composer = second as Composer
        val changed = third as Int
        if (composer.A(changed and 1, (changed and 0x11) != 16)) {
            val titleDetail = (screenState.value as BracketScreenState).bottomSheetDetail
            val title = titleDetail?.title
            val firstDetail = (screenState.value as BracketScreenState).bottomSheetDetail
            val firstMatch = firstDetail?.firstMatch
            val secondDetail = (screenState.value as BracketScreenState).bottomSheetDetail
            val secondMatch = secondDetail?.secondMatch
            val colors = BracketViewComponentDefaults.colors(composer)
            // The match-click and dismiss handlers are cached separately, each with its own
            // `I(viewModel)` check and `G()`/`B` pair. The two calls must stay in this order so
            // each `G()` returns the value its own `B` stored.
            val invalid = composer.I(viewModel)
            var onMatchClick = composer.G()
            if (invalid || onMatchClick === Composer.Empty) {
                onMatchClick = BracketScreenCallback(viewModel, 3)
                composer.B(onMatchClick)
            }
            val invalidDismiss = composer.I(viewModel)
            var onDismiss = composer.G()
            if (invalidDismiss || onDismiss === Composer.Empty) {
                onDismiss = BracketScreenRefreshAction(viewModel, 1)
                composer.B(onDismiss)
            }
            BracketDetailViewComponentKt.BracketDetailViewComponent(
                null, title, firstMatch, secondMatch, colors, onMatchClick as Function1<*, *>,
                onDismiss as Function0<*>, composer, 4608,
            )
        } else {
            composer.l()
        }
        return Unit
    }

    /**
     * Kind 21 draws a divider and a tooltip only when `tooltipsTranslations` is non-null;
     * otherwise only a `q`/`n` pair is emitted. The divider uses the m spacing value and a color
     * at alpha 0.15.
     */
    private fun bracketTooltip(first: Any?, second: Any?, third: Any?): Any {
        val bracket = captured1 as BracketViewUiModel
        val viewModel = captured2 as BracketScreenViewModel
        val scope = first as BoxScope
        val composer = second as Composer
        val changed = third as Int
        if (composer.A(changed and 1, (changed and 0x11) != 16)) {
            if (bracket.tooltipsTranslations != null) {
                composer.q(-1702768099)
                val horizontal = UefaTheme.dimensions(composer).spacing.m
                val modifier = PaddingKt.h(Modifier, horizontal, 0.0f, 2)
                DividerKt.a(0.0f, 0.0f, 48, 12, Color.b(Color.g, 0.15f), composer, modifier)
                val translations = bracket.tooltipsTranslations!!
                // As in kind 20, two handlers over the same view model are cached one after the
                // other with separate checks: a `BracketTooltipAction` and a
                // `BracketScreenCallback` built with 0.
                val invalid = composer.I(viewModel)
                var onTooltipAction = composer.G()
                if (invalid || onTooltipAction === Composer.Empty) {
                    onTooltipAction = BracketTooltipAction(viewModel)
                    composer.B(onTooltipAction)
                }
                val invalidCallback = composer.I(viewModel)
                var onTooltipEvent = composer.G()
                if (invalidCallback || onTooltipEvent === Composer.Empty) {
                    onTooltipEvent = BracketScreenCallback(viewModel, 0)
                    composer.B(onTooltipEvent)
                }
                BracketTooltipKt.BracketTooltip(
                    translations, onTooltipAction as Function1<*, *>, onTooltipEvent as Function1<*, *>, composer, 0,
                )
            } else {
                composer.q(-1709195174)
            }
            composer.n()
        } else {
            composer.l()
        }
        return Unit
    }

    /**
     * Kind 22 emits a column with the title, an optional subtitle, and a spacer of the s spacing
     * value at the bottom. Both texts span the full width and share one style and color.
     */
    private fun titleAndSubtitle(first: Any?, second: Any?, third: Any?): Any {
        val title = captured1 as String
        val subtitle = captured2 as ComposeStringBuilder
        val scope = first as AnimatedVisibilityScope
        val composer = second as Composer
        val policy = ColumnKt.a(Arrangement.c, Alignment.Companion.m, composer, 0)
        val keyHash = composer.d().hashCode()
        val localMap = composer.f()
        val materialized = ComposedModifierKt.d(composer, Modifier)
        val factory = ComposeUiNode.Companion.b
        if (composer.x() == null) {
            ComposablesKt.b()
        }
        composer.k()
        if (composer.v()) {
            composer.K(factory)
        } else {
            composer.g()
        }
        Updater.b(composer, policy, ComposeUiNode.Companion.f)
        Updater.b(composer, localMap, ComposeUiNode.Companion.e)
        val setKeyHash = ComposeUiNode.Companion.g
        if (composer.v() || composer.G() != keyHash) {
            androidx.compose.animation.OutlinedHelpers.rememberAndApply(setKeyHash, keyHash, composer, keyHash)
        }
        Updater.b(composer, materialized, ComposeUiNode.Companion.d)
        val titleModifier = SizeKt.e(Modifier, 1.0f)
        val titleStyle = UefaTheme.typography(composer).xs_130_System
        TextKt.b(
            title, titleModifier, UefaTheme.colors(composer).neutral.text02, 0L, null, 0L, null, TextAlign(1),
            0L, 2, false, 1, 0, null, titleStyle, composer, 48, 3120, 54776,
        )
        // The subtitle is drawn only when `isNotEmpty()` is true, after resolving it through the
        // `Composer`. An empty subtitle leaves just the title and spacer.
        if (subtitle.isNotEmpty()) {
            composer.q(-1586830592)
            val subtitleModifier = SizeKt.e(Modifier, 1.0f)
            val subtitleText = subtitle.resolve(composer)
            val subtitleStyle = UefaTheme.typography(composer).xs_130_System
            TextKt.b(
                subtitleText, subtitleModifier, UefaTheme.colors(composer).neutral.text02, 0L, null, 0L, null,
                TextAlign(1), 0L, 2, false, 1, 0, null, subtitleStyle, composer, 48, 3120, 54776,
            )
        } else {
            composer.q(-1589897918)
        }
        composer.n()
        SpacerKt.a(composer, SizeKt.g(Modifier, UefaTheme.dimensions(composer).spacing.s))
        composer.h()
        return Unit
    }

    /**
     * Kind 23 handles a club click rather than drawing UI. `first` says whether the club came from
     * the response, `second` is an optional link and `third` is the current club id.
     */
    private fun onClubClick(first: Any?, second: Any?, third: Any?): Any {
        val overviewViewModel = captured1 as PlayerDetailsOverviewViewModel
        val detailsViewModel = captured2 as PlayerDetailsViewModel
        val isClubFromResponse = first as Boolean
        val clubLink = second as String?
        val currentClubId = third as String
        // The competition id is read before the branch, so `currentCompetitionId()` runs on both
        // paths, including the link path that does not use it.
        val competitionId = detailsViewModel.currentCompetitionId()
        val openers = overviewViewModel.openersService
        // A club from the response opens its link only when the link is non-null, so a null link
        // does nothing. Otherwise, team details open for `currentClubId` with the current
        // competition id.
        if (isClubFromResponse) {
            if (clubLink != null) {
                openers.linkOpener.open(clubLink, false)
            }
        } else {
            TeamDetailOpener.openTeamDetail(openers.teamDetailOpener, currentClubId, competitionId, false, null, false, null, 60)
        }
        return Unit
    }

    /**
     * Kind 24 passes every tab item's title, in order, to `HeaderDetailsTabRow` with the toolbar
     * scope and pager state. It forwards bits 1 to 3 of `changed`.
     */
    private fun playerDetailsTabRow(first: Any?, second: Any?, third: Any?): Any {
        val pagerState = captured1 as PagerState
        val state = captured2 as PlayerDetailsStateModel
        val toolbarScope = first as CollapsingToolbarScope
        val composer = second as Composer
        val changed = third as Int
        val titles = (state.tabs as Iterable<HeaderDetailsTabItem>).map { it.title }
        HeaderDetailsTabRowKt.HeaderDetailsTabRow(toolbarScope, pagerState, titles, null, false, composer, changed and 0xe, 12)
        return Unit
    }

    /**
     * Kind 25 wraps the phase dropdown in a box whose modifier is built inside out. The modifier
     * applies a weight of 1, clips to the l round-corner size, draws a background of `ui03` at
     * alpha 0.1, and adds padding.
     */
    private fun phaseDropdownBox(first: Any?, second: Any?, third: Any?): Any {
        val uiModel = captured1 as PlayerDetailsSeasonStatsUiModel
        val onSeasonSelected = captured2 as Function1<*, *>
        val scope = first as AnimatedVisibilityScope
        val composer = second as Composer
        val modifier = PaddingKt.h(
            BackgroundKt.b(
                ClipKt.a(
                    RowScopeInstance.a(Modifier, 1.0f, true),
                    RoundedCornerShapeKt.b(UefaTheme.dimensions(composer).roundCorners.l),
                ),
                Color.b(UefaTheme.colors(composer).neutral.ui03, 0.1f),
                RectangleShapeKt.a,
            ),
            0.0f, 6f, 1,
        )
        val policy = BoxKt.d(Alignment.Companion.a, false)
        val keyHash = composer.d().hashCode()
        val localMap = composer.f()
        val materialized = ComposedModifierKt.d(composer, modifier)
        val factory = ComposeUiNode.Companion.b
        if (composer.x() == null) {
            ComposablesKt.b()
        }
        composer.k()
        if (composer.v()) {
            composer.K(factory)
        } else {
            composer.g()
        }
        Updater.b(composer, policy, ComposeUiNode.Companion.f)
        Updater.b(composer, localMap, ComposeUiNode.Companion.e)
        val setKeyHash = ComposeUiNode.Companion.g
        if (composer.v() || composer.G() != keyHash) {
            androidx.compose.animation.OutlinedHelpers.rememberAndApply(setKeyHash, keyHash, composer, keyHash)
        }
        Updater.b(composer, materialized, ComposeUiNode.Companion.d)
        // The callback from `captured2` is handed straight to the dropdown together with the
        // phases and the selected phase, so selection handling stays with whoever built this
        // instance.
        StatsCompetitionPhaseDropdownSelectorKt.StatsCompetitionPhaseDropdownSelector(
            null, uiModel.phases, uiModel.selectedPhase, onSeasonSelected, true, composer, 25088, 1,
        )
        composer.h()
        return Unit
    }

    /**
     * Kind 26 maps each subscreen to its `titleRes` and passes the selected subscreen index
     * unchanged. Its tab-click handler is a `PlayerRankingCallback` built with the dispatcher and
     * 2, rebuilt when `I(dispatcher)` is true or `G()` returns `Composer.Empty`.
     */
    private fun playerRankingTabs(first: Any?, second: Any?, third: Any?): Any {
        val screenState = captured1 as PlayerRankingScreenState
        val dispatcher = captured2 as IPlayerRankingScreenViewModel
        val toolbarScope = first as CollapsingToolbarScope
        val composer = second as Composer
        val alignment = Alignment.Companion.g
        val modifier = CollapsingToolbarScope.d(toolbarScope, SizeKt.g(Modifier, 40f), alignment, alignment, null, 12)
        val selectedIndex = screenState.selectedSubscreenIndex
        val titles = (screenState.subscreens as Iterable<PlayerRankingSubscreen>).map { it.titleRes }
        val invalid = composer.I(dispatcher)
        var onTabClick = composer.G()
        if (invalid || onTabClick === Composer.Empty) {
            onTabClick = PlayerRankingCallback(dispatcher, 2)
            composer.B(onTabClick)
        }
        PlayerRankingScreenKt.PlayerRankingTabs(modifier, selectedIndex, titles, onTabClick as Function1<*, *>, composer, 0)
        return Unit
    }

    /**
     * Kind 27 draws a chip-shaped primary button with the check icon, the text from `captured2`
     * and the click callback from `captured1`. It uses the interaction color as background and the
     * inverse text color for content.
     */
    private fun checkChipButton(first: Any?, second: Any?, third: Any?): Any {
        val text = captured2 as String
        val onClick = captured1 as Function0<*>
        val scope = first as AnimatedVisibilityScope
        val composer = second as Composer
        val shape = ButtonShape.CHIP
        val background = UefaTheme.colors(composer).brand.interaction
        val style = UefaTheme.typography(composer).s_110_SystemSemiBold
        val content = UefaTheme.colors(composer).neutral.textInverse
        PrimaryButtonKt.PrimaryButton(
            null, null, null, text, shape, com.bradara.euro2016.R.drawable.ic_pk_action_check, null, false,
            background, content, false, false, style, 0L, null, null, 0.0f, false, onClick, composer,
            24576, 0, 257223,
        )
        return Unit
    }

    // Picks the page to snap to, moving at most one page from the current one
    private fun snapTargetPage(first: Any?, second: Any?, third: Any?): Any {
        val pagerState = captured1 as com.google.accompanist.pager.PagerState
        val screenState = captured2 as PollGamesHomeScreenState
        val layoutInfo = first as SnapperLayoutInfo
        val currentIndex = second as Int
        val targetIndex = third as Int
        var selectedPage = screenState.selectedPage
        // The upper bound is two less than the value from `layoutInfo.b()`, but never below 0. For
        // example, 5 gives 3, while 1 gives -1, which becomes 0. Because the bound is at least 0,
        // the later `coerceIn(0, maxIndex)` calls never receive a minimum above their maximum.
        var maxIndex = layoutInfo.b() - 2
        if (maxIndex < 0) {
            maxIndex = 0
        }
        val minTarget = currentIndex - 1
        val maxTarget = currentIndex + 1
        // The target is first limited to one page either side of `currentIndex`, then to 0 through
        // `maxIndex`. For example, current 4, target 7 and `maxIndex` 3 give 5 after the first
        // step and 3 after the second.
        var snapIndex = targetIndex.coerceIn(minTarget, maxTarget).coerceIn(0, maxIndex)
        // `offset` adds the page difference between `pagerState.f()` and `selectedPage` to
        // `pagerState.c()`. For example, `f()` 3, `selectedPage` 2 and `c()` -0.2 give 0.8.
        val pageDelta = (pagerState.f() - selectedPage).toFloat()
        val offset = pagerState.c() + pageDelta
        // This holds only when `targetIndex` equals `snapIndex`, that is, when neither clamp moved
        // the target. Offsets from -0.25 to 0.25 inclusive leave `snapIndex` unchanged.
        if (targetIndex <= snapIndex && targetIndex >= snapIndex) {
            if (offset < 0.0f) {
                if (offset < -0.25f) {
                    // `selectedPage` is lowered before it bounds the result. For example, with
                    // current 2, target 2, `maxIndex` 3 and `selectedPage` 2: an offset of -0.3
                    // gives candidate 1 and range 1 to 2, so the result is 1. An offset of -0.6
                    // gives candidate 2, so the result is 2.
                    val candidate = if (offset < -0.5f) snapIndex else snapIndex - 1
                    selectedPage--
                    snapIndex = candidate
                        .coerceIn(if (selectedPage > snapIndex) snapIndex else selectedPage, snapIndex)
                        .coerceIn(0, maxIndex)
                }
            } else if (offset > 0.25f) {
                // The mirror of the negative case. With current 2, target 2, `maxIndex` 3 and
                // `selectedPage` 2: an offset of 0.3 gives candidate 3 and range 2 to 3, so the
                // result is 3. An offset of 0.7 gives candidate 2, so the result is 2.
                val candidate = if (offset > 0.5f) snapIndex else snapIndex + 1
                selectedPage++
                snapIndex = candidate
                    .coerceIn(snapIndex, if (selectedPage < snapIndex) snapIndex else selectedPage)
                    .coerceIn(0, maxIndex)
            }
        } else {
            // When the target was clamped, the same two ranges are applied again. `snapIndex`
            // already lies within both, so it keeps its clamped value; in the example above,
            // target 7 still ends at 3.
            snapIndex = snapIndex.coerceIn(minTarget, maxTarget).coerceIn(0, maxIndex)
        }
        // The result is boxed as `Any` because `invoke` returns `Any?`, so callers of kind 28 must
        // cast it back to `Int`.
        return snapIndex
    }
}
