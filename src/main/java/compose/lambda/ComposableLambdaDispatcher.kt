/*
 * Routes one two-argument call to one of sixteen numbered bodies, plus a fallback, chosen by the
 * kind fixed at construction, with the two captured values as that body's inputs. Most kinds cast
 * the first call argument to a Composer and call a target composable with a constant built by
 * RecomposeScopeImplKt.a. Kinds 7, 8, 11 and 13 also read the second argument as an Int and build
 * layout nodes or remembered lambdas inline. Kind 15 calls no composable and treats both call
 * arguments as plain values. Every cast is unchecked by design, so a kind paired with the wrong
 * captured values throws ClassCastException when invoked.
 */
package compose.lambda

import androidx.compose.animation.AnimatedVisibilityKt
import androidx.compose.animation.EnterExitTransitionKt
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.AnimationSpecKt
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.EasingKt
import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnMeasurePolicy
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.PaddingValuesImpl
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowMeasurePolicy
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.lazy.LazyDslKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.PersistentCompositionLocalMap
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendModeColorFilter
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShapeKt
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.text.TextStyle

import com.bradara.android.core.component.ui.compose.drawable.loadPainter
import com.bradara.android.core.component.ui.compose.keyvalue.KeyValueData
import com.bradara.android.core.component.ui.compose.keyvalue.SecondSubtitle
import com.bradara.android.core.component.ui.statistics.stuff.viewmodels.StatsCollapsibleCardViewModel
import com.bradara.android.core.ui.card.FormGuideCardViewHolder
import com.bradara.feature.common.components.ComposeStringBuilder
import com.bradara.feature.common.components.paneka.error.PkAppErrorData
import com.bradara.feature.common.components.paneka.error.ActionButton
import com.bradara.feature.core.loader.team.TeamLogoLoader
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.draw.di.Dagger
import com.bradara.feature.draw.di.provideDagger
import com.bradara.feature.draw.ui.league.resultHomeAwayCombinationForPot.LeagueDrawTeam
import com.bradara.feature.draw.ui.league.resultHomeAwayCombinationForPot.PlayingField
import com.bradara.feature.draw.ui.league.resultHomeAwayCombinationForPot.clubLogoButton
import com.bradara.feature.draw.ui.league.resultHomeAwayCombinationForPot.resultHomeAwayCombination
import com.bradara.feature.hospitality.compose.home.HospitalityMatchComponent
import com.bradara.feature.hospitality.compose.models.HospitalityMatchItem
import com.bradara.feature.match.ui.data.GenericMatchUnitScoreData
import com.bradara.feature.match.ui.match.center.MatchCenterMultiLambda
import com.bradara.feature.match.ui.match.matchunit.vertical.score.matchUnitScore
import com.bradara.feature.match.ui.timeline.components.PenaltyEvent
import com.bradara.feature.match.ui.timeline.models.PenaltyEventUiModel
import com.bradara.feature.playerranking.ui.custom.CustomRankingRow
import com.bradara.feature.playerranking.ui.custom.CustomRankingItem
import com.bradara.feature.stats.comparison.components.stats.CollapsibleStatsCard
import com.bradara.feature.teamdetail.components.TeamDetailHeaderUIModel
import com.bradara.feature.teamdetail.components.TeamDetailInfoComponent
import com.bradara.features.datacard.components.formguide.FormGuideComponent
import com.bradara.features.datacard.components.formguide.FormGuideTeamContent
import com.bradara.features.datacard.components.formguide.data.FormGuideComponentData
import com.bradara.features.datacard.components.formguide.data.FormGuideComponentMatchData
import com.bradara.features.datacard.components.formguide.data.FormGuideComponentTeamData
import com.bradara.features.datacard.components.formguide.data.FormGuideMatchData
import com.bradara.features.datacard.data.formguide.model.FormGuideMatchModel
import com.bradara.features.datacard.data.formguide.model.FormGuideTeamModel
import com.bradara.features.datacard.data.formguide.model.MatchFormGuideModel
import com.bradara.calmetra.bracket.core.screens.home.components.showSaveErrorToast
import com.bradara.calmetra.bracket.core.ui.ToastDispatcher
import com.bradara.calmetra.uclfantasy.framework.ui.league.standings.compose.rowitem.ComposeLambdaDispatcher
import com.bradara.ucl.ui.settings.item.TestUniversalLinksFragment

import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function5

import kotlinx.coroutines.flow.MutableStateFlow

import me.onebone.toolbar.CollapsingToolbarScaffoldState

/**
 * Composable lambda bodies selected by [kind]; [firstArg] and [secondArg] are the captured values
 * handed to the target composable.
 */
class ComposableLambdaDispatcher(
    @JvmField
    val kind: Int,
    @JvmField
    val firstArg: Any?,
    @JvmField
    val secondArg: Any?,
) : (Any?, Any?) -> Any? {

    /**
     * Builds a kind-4 dispatcher with the modifier in firstArg and the fragment in secondArg,
     * which is the slot order branch 4 casts from. The changed value is dropped.
     */
    constructor(fragment: TestUniversalLinksFragment, modifier: Modifier, changed: Int) : this(4, modifier, fragment)

    /**
     * Takes kind last, reorders it to the front and drops changed. Any kind outside 0 to 15,
     * negative values included, reaches the else branch, so the captured values must then be a
     * HospitalityMatchItem and a click function.
     */
    constructor(firstArg: Any?, secondArg: Any?, changed: Int, kind: Int) : this(kind, firstArg, secondArg)

    /**
     * p1x is the Composer for every kind except 15, where it is a Boolean. p2x is read only by
     * kinds 7, 8, 11, 13 and 15, as an Int in the first four. Composable branches return Unit,
     * while kind 15 returns whatever showSaveErrorToast returns.
     */
    override fun invoke(p1x: Any?, p2x: Any?): Any? {
        // Example: a dispatcher built as (12, item, flow) and invoked with (composer, 0) casts
        // item to CustomRankingItem and flow to MutableStateFlow<Boolean>, then calls
        // CustomRankingRow. The 0 is ignored.
        return when (kind) {
            0 -> {
                val modifier = firstArg as Modifier
                val genericMatchUnitScoreData = secondArg as GenericMatchUnitScoreData
                val composer = p1x as Composer
                // The constant given to RecomposeScopeImplKt.a is fixed per branch (7 here; 1, 9,
                // 49 and 71 in others) and never comes from p2x.
                matchUnitScore(modifier, genericMatchUnitScoreData, composer, RecomposeScopeImplKt.a(7))
                Unit
            }
            1 -> {
                val viewModel = firstArg as StatsCollapsibleCardViewModel
                // Generic type arguments are erased, so this cast checks only that the value is a
                // MutableState. A state holding a non-Boolean passes here and fails later, where
                // the value is used.
                val isLoading = secondArg as MutableState<Boolean>
                val composer = p1x as Composer
                CollapsibleStatsCard(viewModel, isLoading, composer, RecomposeScopeImplKt.a(1))
                Unit
            }
            2 -> {
                val event = firstArg as PenaltyEventUiModel
                // Only Function1 is checked here. The String parameter and result types are not
                // verified at this cast.
                val formatMinute = secondArg as Function1<String, String>
                val composer = p1x as Composer
                PenaltyEvent(event, formatMinute, composer, RecomposeScopeImplKt.a(1))
                Unit
            }
            3 -> {
                val model = firstArg as TeamDetailHeaderUIModel
                val state = secondArg as CollapsingToolbarScaffoldState
                val composer = p1x as Composer
                TeamDetailInfoComponent(model, state, composer, RecomposeScopeImplKt.a(9))
                Unit
            }
            4 -> {
                // Reads secondArg before firstArg. The order of the two casts does not matter, but
                // the slots must stay as the secondary constructor fills them.
                val fragment = secondArg as TestUniversalLinksFragment
                val modifier = firstArg as Modifier
                val composer = p1x as Composer
                fragment.UniversalLinksScreen(modifier, composer, RecomposeScopeImplKt.a(7))
                Unit
            }
            5 -> {
                val dagger = firstArg as Dagger
                // The content lambda is handed on as the runtime ComposableLambdaImpl it was
                // captured as. It is not wrapped again.
                val content = secondArg as ComposableLambdaImpl
                val composer = p1x as Composer
                provideDagger(dagger, content, composer, RecomposeScopeImplKt.a(49))
                Unit
            }
            6 -> {
                val text = firstArg as String
                val textAlignment = secondArg as KeyValueData.UIConfig.SecondSubtitleTextAlignment
                val composer = p1x as Composer
                SecondSubtitle(text, textAlignment, composer, RecomposeScopeImplKt.a(1))
                Unit
            }
            7 -> {
                // Only value is read from isExpanded, and it is cast to Boolean at each read. A
                // state holding anything else fails at the icon choice, not here.
                val isExpanded: State<*> = firstArg as MutableState<*>
                // The cast is to FormGuideComponentTeamData even though the variable is typed
                // FormGuideComponentData. title is the only property read here; the whole item is
                // captured by the animated content below.
                val item: FormGuideComponentData = secondArg as FormGuideComponentTeamData
                val composer = p1x as Composer
                // A non-Int p2x throws here. The changed bits decide below whether the body runs.
                val changed = p2x as Int
                // The body runs only when composer.A accepts changed and 1 together with whether
                // (changed and 3) differs from 2. Example: for changed = 2 the arguments are 0 and
                // false; for changed = 3 they are 1 and true. When the body does not run,
                // composer.l() is called instead.
                if (composer.A(changed and 1, (changed and 3) != 2)) {
                    // Column
                    val columnMeasurePolicy: ColumnMeasurePolicy =
                        ColumnKt.a(Arrangement.c, Alignment.Companion.m, composer, 0)
                    // keyHash comes from composer.d() and is written to the node only under the
                    // check further down.
                    val keyHash = java.lang.Long.hashCode(composer.d())
                    val compositionLocalMap: PersistentCompositionLocalMap = composer.f()
                    val modifier = Modifier.Companion.a
                    val materialized = ComposedModifierKt.d(composer, modifier)
                    val constructorFn = ComposeUiNode.Companion.b
                    // If composer.x() is null, ComposablesKt.b() is called and a
                    // NullPointerException is thrown, so none of the node setup below runs.
                    if (composer.x() == null) {
                        ComposablesKt.b()
                        throw NullPointerException()
                    }
                    composer.k()
                    // composer.v() picks between K with the node constructor and g(). The same
                    // flag later forces the key-hash setter to run.
                    if (composer.v()) {
                        composer.K(constructorFn)
                    } else {
                        composer.g()
                    }
                    // Each node gets its setters in the same order: measure policy, composition
                    // locals, key hash, then the materialized modifier. The row and box blocks
                    // reuse these setter references.
                    val setMeasurePolicy = ComposeUiNode.Companion.f
                    Updater.b(composer, columnMeasurePolicy, setMeasurePolicy)
                    val setCompositionLocalMap = ComposeUiNode.Companion.e
                    Updater.b(composer, compositionLocalMap, setCompositionLocalMap)
                    val setCompositeKeyHash = ComposeUiNode.Companion.g
                    // The key-hash setter runs when composer.v() is true or when composer.G()
                    // returns a value that differs from keyHash. Otherwise the node keeps its
                    // current hash.
                    if (composer.v() || composer.G() != keyHash) {
                        androidx.compose.animation.OutlinedHelpers.rememberAndApply(setCompositeKeyHash, keyHash, composer, keyHash)
                    }
                    val setModifier = ComposeUiNode.Companion.d
                    Updater.b(composer, materialized, setModifier)

                    // Header row
                    val rowModifier = SizeKt.x(SizeKt.e(modifier, 1.0f), 3)
                    val rowMeasurePolicy: RowMeasurePolicy =
                        RowKt.a(Arrangement.a, Alignment.Companion.k, composer, 48)
                    val keyHash2 = java.lang.Long.hashCode(composer.d())
                    val compositionLocalMap2: PersistentCompositionLocalMap = composer.f()
                    val materialized2 = ComposedModifierKt.d(composer, rowModifier)
                    if (composer.x() == null) {
                        ComposablesKt.b()
                        throw NullPointerException()
                    }
                    composer.k()
                    if (composer.v()) {
                        composer.K(constructorFn)
                    } else {
                        composer.g()
                    }
                    Updater.b(composer, rowMeasurePolicy, setMeasurePolicy)
                    Updater.b(composer, compositionLocalMap2, setCompositionLocalMap)
                    if (composer.v() || composer.G() != keyHash2) {
                        androidx.compose.animation.OutlinedHelpers.rememberAndApply(setCompositeKeyHash, keyHash2, composer, keyHash2)
                    }
                    Updater.b(composer, materialized2, setModifier)
                    // The title's modifier chains RowScopeInstance.a.a (1.0f, true) with
                    // PaddingKt.h, using spacing.m from the theme dimensions.
                    val textModifier = PaddingKt.h(
                        RowScopeInstance.a.a(modifier, 1.0f, true), 0.0f,
                        UefaTheme.dimensions(composer).spacing.m, 1
                    )
                    // title is resolved with the composer. The resolved string and the theme's
                    // s_150_System style feed the text call.
                    val str = item.title.resolve(composer)
                    val style: TextStyle = UefaTheme.typography(composer).s_150_System
                    // Only the string, the modifier, the text01 color and the style are set. The
                    // other positions hold fixed values.
                    TextKt.c(
                        str, textModifier, UefaTheme.colors(composer).neutral.text01, null, 0L, null, null, null,
                        0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 131064
                    )

                    // Expand / collapse icon
                    val boxModifier = SizeKt.p(modifier, 24.0f)
                    // This box holds only the icon. BoxKt.d is given Alignment.Companion.a and
                    // false.
                    val boxMeasurePolicy: MeasurePolicy = BoxKt.d(Alignment.Companion.a, false)
                    val keyHash3 = java.lang.Long.hashCode(composer.d())
                    val compositionLocalMap3: PersistentCompositionLocalMap = composer.f()
                    val materialized3 = ComposedModifierKt.d(composer, boxModifier)
                    if (composer.x() == null) {
                        ComposablesKt.b()
                        throw NullPointerException()
                    }
                    composer.k()
                    if (composer.v()) {
                        composer.K(constructorFn)
                    } else {
                        composer.g()
                    }
                    Updater.b(composer, boxMeasurePolicy, setMeasurePolicy)
                    Updater.b(composer, compositionLocalMap3, setCompositionLocalMap)
                    if (composer.v() || composer.G() != keyHash3) {
                        androidx.compose.animation.OutlinedHelpers.rememberAndApply(setCompositeKeyHash, keyHash3, composer, keyHash3)
                    }
                    Updater.b(composer, materialized3, setModifier)
                    // The icon modifier starts from BoxScopeInstance with Alignment.Companion.e,
                    // then applies 16.0f and 10.0f through two SizeKt calls.
                    val iconModifier = SizeKt.g(
                        SizeKt.u(BoxScopeInstance.a.g(modifier, Alignment.Companion.e), 16.0f), 10.0f
                    )
                    // The filter uses the same text01 color as the title, so the icon and the
                    // title text stay the same color.
                    val colorFilter: BlendModeColorFilter =
                        ColorFilter.Companion.a(UefaTheme.colors(composer).neutral.text01)
                    // The drawable follows isExpanded.value. Example: false gives
                    // ic_pk_expand_down and true gives ic_pk_expand_up. The content description is
                    // null.
                    ImageKt.a(
                        loadPainter(
                            composer,
                            if (!(isExpanded.value as Boolean)) com.bradara.euro2016.R.drawable.ic_pk_expand_down
                            else com.bradara.euro2016.R.drawable.ic_pk_expand_up
                        ),
                        null, iconModifier, null, null, 0.0f, colorFilter, composer, 48, 56
                    )
                    // These two h() calls follow the box and row blocks, and a third after
                    // AnimatedVisibility follows the column block. That gives one per node block,
                    // and the counts must stay equal if a block is added or removed.
                    composer.h()
                    composer.h()

                    // Matches, shown while collapsed state is not set
                    val visible = !(isExpanded.value as Boolean)
                    val easing: CubicBezierEasing = EasingKt.a
                    // Each transition joins two parts with .b. The first part of each uses the
                    // shared easing from EasingKt.a with 300 (enter) or 250 (exit); the second
                    // passes null with 220 or 180.
                    val enterTransition: EnterTransition =
                        EnterExitTransitionKt.c(AnimationSpecKt.f(300, 0, easing, 2), 12)
                            .b(EnterExitTransitionKt.e(AnimationSpecKt.f(220, 0, null, 6), 2))
                    val exitTransition: ExitTransition =
                        EnterExitTransitionKt.m(AnimationSpecKt.f(250, 0, easing, 2), 12)
                            .b(EnterExitTransitionKt.g(AnimationSpecKt.f(180, 0, null, 6), 2))
                    // The animated content is a lambda from ComposableLambdaKt.c that captures
                    // item. It is built on every pass through this branch.
                    val content: ComposableLambdaImpl =
                        ComposableLambdaKt.c(-1401318194, composer, ComposeLambdaDispatcher(item, 19))
                    // The call receives ColumnScopeInstance.a as its scope, the visible flag, the
                    // plain modifier and both transitions. The fifth argument is null.
                    AnimatedVisibilityKt.d(
                        ColumnScopeInstance.a, visible, modifier, enterTransition, exitTransition, null, content,
                        composer, 1573254, 16
                    )
                    // This h() is the one that goes with the column block opened first.
                    composer.h()
                } else {
                    // Runs instead of the whole body when composer.A rejects the changed bits. No
                    // nodes are created on that path.
                    composer.l()
                }
                Unit
            }
            8 -> {
                val item = firstArg as FormGuideComponentTeamData
                val onViewMatchClicked = secondArg as Function1<FormGuideComponentMatchData, Unit>
                val composer = p1x as Composer
                val changed = p2x as Int
                // Same gate on changed as in branch 7.
                if (composer.A(changed and 1, (changed and 3) != 2)) {
                    val columnMeasurePolicy: ColumnMeasurePolicy =
                        ColumnKt.a(Arrangement.c, Alignment.Companion.m, composer, 0)
                    val keyHash = java.lang.Long.hashCode(composer.d())
                    val compositionLocalMap: PersistentCompositionLocalMap = composer.f()
                    val materialized = ComposedModifierKt.d(composer, Modifier.Companion.a)
                    val constructorFn = ComposeUiNode.Companion.b
                    if (composer.x() == null) {
                        ComposablesKt.b()
                        throw NullPointerException()
                    }
                    composer.k()
                    if (composer.v()) {
                        composer.K(constructorFn)
                    } else {
                        composer.g()
                    }
                    Updater.b(composer, columnMeasurePolicy, ComposeUiNode.Companion.f)
                    Updater.b(composer, compositionLocalMap, ComposeUiNode.Companion.e)
                    val setCompositeKeyHash = ComposeUiNode.Companion.g
                    if (composer.v() || composer.G() != keyHash) {
                        androidx.compose.animation.OutlinedHelpers.rememberAndApply(setCompositeKeyHash, keyHash, composer, keyHash)
                    }
                    Updater.b(composer, materialized, ComposeUiNode.Companion.d)
                    // The team and its match list are passed separately, and the click callback is
                    // passed on unchanged from secondArg.
                    FormGuideTeamContent(item.team, item.matches, onViewMatchClicked, composer, 8)
                    // One h() for the single column block in this branch.
                    composer.h()
                } else {
                    composer.l()
                }
                Unit
            }
            9 -> {
                val team = firstArg as LeagueDrawTeam
                val clubLogo = secondArg as Function1<Int, String>
                val composer = p1x as Composer
                clubLogoButton(team, clubLogo, composer, RecomposeScopeImplKt.a(71))
                Unit
            }
            10 -> {
                val modifier = firstArg as Modifier
                val playingField = secondArg as PlayingField
                val composer = p1x as Composer
                resultHomeAwayCombination(modifier, playingField, composer, RecomposeScopeImplKt.a(49))
                Unit
            }
            11 -> {
                val holder = firstArg as FormGuideCardViewHolder
                val data = secondArg as MatchFormGuideModel
                val composer = p1x as Composer
                val changed = p2x as Int
                val viewType = FormGuideCardViewHolder.VIEW_TYPE
                // Everything inside, including the data mapping, runs only when the same changed
                // gate as branch 7 passes.
                if (composer.A(changed and 1, (changed and 3) != 2)) {
                    // Both labels wrap resource ids in ComposeStringBuilder. The strings
                    // themselves are not resolved here.
                    val str = ComposeStringBuilder(com.bradara.euro2016.R.string.core_lib_club_stats_last_matches)
                    val guidanceStr =
                        ComposeStringBuilder(com.bradara.euro2016.R.string.core_lib_from_guide_last_5_matches)
                    val matchId = data.matchId
                    val awayTeam: FormGuideTeamModel = data.awayTeam
                    val homeTeam: FormGuideTeamModel = data.homeTeam
                    val competitionId = data.competitionId
                    val seasonYear = data.seasonYear
                    // A null logo URL from TeamLogoLoader becomes an empty string before
                    // toTeamData. The home and away teams use the same competitionId and
                    // seasonYear.
                    val homeTeamData = FormGuideComponentMatchData.MainTeamData(
                        homeTeam.toTeamData(
                            TeamLogoLoader.Companion.getLogoUrl(homeTeam.teamId, competitionId, seasonYear) ?: ""
                        ),
                        homeTeam.formResults
                    )
                    val awayTeamData = FormGuideComponentMatchData.MainTeamData(
                        awayTeam.toTeamData(
                            TeamLogoLoader.Companion.getLogoUrl(awayTeam.teamId, competitionId, seasonYear) ?: ""
                        ),
                        awayTeam.formResults
                    )
                    // Copies each FormGuideMatchModel field by field into FormGuideMatchData,
                    // keeping list order. An empty list gives an empty list. The away list below
                    // uses the identical mapping.
                    val homeTeamMatches = data.homeTeamMatches.map { match: FormGuideMatchModel ->
                        FormGuideMatchData(
                            FormGuideMatchData.MatchTeamData(match.homeTeamId, match.homeTeamLogo),
                            FormGuideMatchData.MatchTeamData(match.awayTeamId, match.awayTeamLogo),
                            FormGuideMatchData.FootballData(
                                match.matchId, match.homeGoals, match.status, match.awayGoals,
                                match.homePenalties, match.kickOffTime, match.awayPenalties
                            ),
                            match.result
                        )
                    }
                    val awayTeamMatches = data.awayTeamMatches.map { match: FormGuideMatchModel ->
                        FormGuideMatchData(
                            FormGuideMatchData.MatchTeamData(match.homeTeamId, match.homeTeamLogo),
                            FormGuideMatchData.MatchTeamData(match.awayTeamId, match.awayTeamLogo),
                            FormGuideMatchData.FootballData(
                                match.matchId, match.homeGoals, match.status, match.awayGoals,
                                match.homePenalties, match.kickOffTime, match.awayPenalties
                            ),
                            match.result
                        )
                    }
                    // The constructor's argument order is both labels, matchId, home then away
                    // team data, and home then away match lists. Swapping the two team arguments
                    // would swap the sides shown.
                    val componentData = FormGuideComponentMatchData(
                        str,
                        guidanceStr,
                        matchId,
                        homeTeamData,
                        awayTeamData,
                        homeTeamMatches,
                        awayTeamMatches
                    )
                    // This slot is filled only when composer.G() returns the Composer.Companion.a
                    // sentinel. It is then stored with B. It depends on neither holder nor data,
                    // so later passes reuse the stored value.
                    var key = composer.G()
                    if (key === Composer.Companion.a) {
                        key = kotlin.time.a_2(27)
                        composer.B(key)
                    }
                    val onViewMatchClicked = key as Function1<*, *>
                    val changedInstances = composer.I(holder) or composer.I(data)
                    var onCompetitionContainerClick = composer.G()
                    // The click lambda is rebuilt whenever holder or data is reported changed, or
                    // when the slot is still empty. Example: a new data instance with the same
                    // holder still triggers a rebuild.
                    if (changedInstances || onCompetitionContainerClick === Composer.Companion.a) {
                        onCompetitionContainerClick = MatchCenterMultiLambda(2, holder, data)
                        composer.B(onCompetitionContainerClick)
                    }
                    // The first argument is null, and 448 and 1 are fixed for this call. The
                    // remembered values are cast to Function1 and Function5 only here.
                    FormGuideComponent(
                        null,
                        componentData,
                        onViewMatchClicked,
                        onCompetitionContainerClick as Function5<*, *, *, *, *, *>,
                        composer,
                        448,
                        1
                    )
                } else {
                    composer.l()
                }
                Unit
            }
            12 -> {
                val item = firstArg as CustomRankingItem
                val showDifferences = secondArg as MutableStateFlow<Boolean>
                val composer = p1x as Composer
                CustomRankingRow(item, showDifferences, composer, RecomposeScopeImplKt.a(1))
                Unit
            }
            13 -> {
                val modifier = firstArg as Modifier
                val onCompetitionContainerClick = secondArg as Function1<String, Unit>
                val composer = p1x as Composer
                val changed = p2x as Int
                if (composer.A(changed and 1, (changed and 3) != 2)) {
                    // Takes the caller's modifier and adds the theme's elevation01 color with
                    // RectangleShapeKt.a. The inner elements use a fresh Modifier instead.
                    val columnModifier =
                        BackgroundKt.b(modifier, UefaTheme.colors(composer).elevation.elevation01, RectangleShapeKt.a)
                    val columnMeasurePolicy: ColumnMeasurePolicy =
                        ColumnKt.a(Arrangement.c, Alignment.Companion.m, composer, 0)
                    val keyHash = java.lang.Long.hashCode(composer.d())
                    val compositionLocalMap: PersistentCompositionLocalMap = composer.f()
                    val materialized = ComposedModifierKt.d(composer, columnModifier)
                    val constructorFn = ComposeUiNode.Companion.b
                    if (composer.x() == null) {
                        ComposablesKt.b()
                        throw NullPointerException()
                    }
                    composer.k()
                    if (composer.v()) {
                        composer.K(constructorFn)
                    } else {
                        composer.g()
                    }
                    Updater.b(composer, columnMeasurePolicy, ComposeUiNode.Companion.f)
                    Updater.b(composer, compositionLocalMap, ComposeUiNode.Companion.e)
                    val setCompositeKeyHash = ComposeUiNode.Companion.g
                    if (composer.v() || composer.G() != keyHash) {
                        androidx.compose.animation.OutlinedHelpers.rememberAndApply(setCompositeKeyHash, keyHash, composer, keyHash)
                    }
                    Updater.b(composer, materialized, ComposeUiNode.Companion.d)
                    val emptyModifier = Modifier.Companion.a
                    // Spacers of 20.0f, 15.0f and 40.0f frame the title and the list, in that
                    // order from the top.
                    SpacerKt.a(composer, SizeKt.g(emptyModifier, 20.0f))
                    androidx.compose.material.TextKt.b(
                        StringResources_androidKt.c(
                            composer,
                            com.bradara.euro2016.R.string.player_ranking_custom_ranking_row_title
                        ),
                        PaddingKt.j(emptyModifier, UefaTheme.dimensions(composer).spacing.m, 0.0f, 0.0f, 0.0f, 14),
                        UefaTheme.colors(composer).neutral.text01, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        UefaTheme.typography(composer).s_150_System, composer, 0, 0, 65528
                    )
                    SpacerKt.a(composer, SizeKt.g(emptyModifier, 15.0f))
                    val listModifier = SizeKt.e(emptyModifier, 1.0f)
                    // PaddingKt.a receives the theme's spacing.m with 2 and 0.0f. The list spacing
                    // comes from spacing.s.
                    val contentPadding: PaddingValuesImpl =
                        PaddingKt.a(UefaTheme.dimensions(composer).spacing.m, 2, 0.0f)
                    val verticalArrangement: Arrangement.SpacedAligned =
                        Arrangement.g(UefaTheme.dimensions(composer).spacing.s)
                    // composer.p runs before the slot is read, so it is called on every pass
                    // whatever the slot holds.
                    val flag = composer.p(onCompetitionContainerClick)
                    var listContent = composer.G()
                    if (flag || listContent === Composer.Companion.a) {
                        // The list content lambda captures onCompetitionContainerClick. It is
                        // rebuilt only when p reports a change or the slot still holds the
                        // sentinel.
                        listContent = net.norrorel.cm_sdk_android_v3.a_2(onCompetitionContainerClick, 6)
                        composer.B(listContent)
                    }
                    // Receives the stored content as Function1, plus the list modifier, padding
                    // and arrangement. The other positions are left null or false.
                    LazyDslKt.d(
                        listModifier, null, contentPadding, false, verticalArrangement, null, null, false, null,
                        listContent as Function1<*, *>, composer, 6, 490
                    )
                    SpacerKt.a(composer, SizeKt.g(emptyModifier, 40.0f))
                    // One h() for the background column.
                    composer.h()
                } else {
                    composer.l()
                }
                Unit
            }
            14 -> {
                val modifier = firstArg as Modifier
                val action = secondArg as PkAppErrorData.Action
                val composer = p1x as Composer
                ActionButton(modifier, action, composer, RecomposeScopeImplKt.a(1))
                Unit
            }
            15 -> {
                val toastDispatcher = firstArg as ToastDispatcher
                val resId = secondArg as String
                // Here p1x is a Boolean and p2x a String, not a Composer and changed bits. Passing
                // a Composer to a kind-15 dispatcher throws ClassCastException.
                val alternative = p1x as Boolean
                val file = p2x as String
                // No Unit follows, so the value of this call is what invoke returns.
                showSaveErrorToast(toastDispatcher, resId, alternative, file)
            }
            else -> {
                // Fallback for every kind not listed above.
                val item = firstArg as HospitalityMatchItem
                val onItemClick = secondArg as Function1<HospitalityMatchItem, Unit>
                val composer = p1x as Composer
                HospitalityMatchComponent(item, onItemClick, composer, RecomposeScopeImplKt.a(1))
                Unit
            }
        }
    }
}
