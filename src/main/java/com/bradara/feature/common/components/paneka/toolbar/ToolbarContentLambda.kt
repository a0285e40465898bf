/*
 * Holds two captured values and an index, and exposes them as one three-argument function whose
 * symbol selects one of nine branches. The branches emit a toolbar action with a last-item flag, a
 * constraint layout over snackbar data, a TabRowComponent, a column with a bracket disclaimer and
 * rounds, or a standings card. The remaining branches forward to bracket, form-guide,
 * secondary-prediction and new-joinee functions. In every branch first and second are cast to the
 * types it expects, and p1 to p3 carry its scope or arguments, usually ending in a Composer and a
 * change mask. Composer-driven branches keep objects between passes, building a new one only when
 * the value read back is Composer.Empty or a change check returns true.
 */
package com.bradara.feature.common.components.paneka.toolbar

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.EnterExitTransitionKt
import androidx.compose.animation.EnterTransition
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnMeasurePolicy
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.DividerKt
import androidx.compose.material.SwipeableState
import androidx.compose.material.TextKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.PersistentCompositionLocalMap
import androidx.compose.runtime.SnapshotStateKt
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.LayoutKt
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.CompositionLocalsKt
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.semantics.SemanticsModifierKt
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Density
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer2

import com.bradara.feature.common.components.ComposeStringBuilder
import com.bradara.feature.common.components.paneka.toolbar.models.ToolbarActionType
import com.bradara.feature.common.components.snackbar.SnackbarComponentKt
import com.bradara.feature.common.components.snackbar.`SnackbarComponentKt$SnackbarComponent$lambda$5$$inlined$ConstraintLayout$2`
import com.bradara.feature.common.components.snackbar.`SnackbarComponentKt$SnackbarComponent$lambda$5$$inlined$ConstraintLayout$3`
import com.bradara.feature.common.components.snackbar.`SnackbarComponentKt$SnackbarComponent$lambda$5$$inlined$ConstraintLayout$4`
import com.bradara.feature.common.components.snackbar.`SnackbarComponentKt$SnackbarComponent$lambda$5$$inlined$ConstraintLayout$5`
import com.bradara.feature.common.components.snackbar.SnackbarData
import com.bradara.feature.common.components.tabs.TabRowComponentKt
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.eventcompanion.ForwardingLambda
import com.bradara.feature.match.ui.bracket.data.BracketViewUiModel
import com.bradara.feature.simulator.compose.panel.SimulatorBracketPageContentKt
import com.bradara.feature.standings.compose.all.StandingsCardContentKt
import com.bradara.feature.standings.compose.all.model.GroupStandingUIModel
import com.bradara.feature.standings.compose.all.model.StandingsNavigation
import com.bradara.calmetra.bracket.core.ui.bracket.BracketConfig
import com.bradara.calmetra.bracket.core.ui.bracket.BracketKt
import com.bradara.calmetra.predictor.core.model.FormGuideItem
import com.bradara.calmetra.predictor.core.model.MatchWithData
import com.bradara.calmetra.predictor.core.model.PredictionStruct
import com.bradara.calmetra.predictor.core.screens.PredictionsKt
import com.bradara.calmetra.predictor.core.screens.predictions.FormGuideDispatcher
import com.bradara.calmetra.predictor.core.screens.predictions.match.advanced.SecondariesKt
import com.bradara.calmetra.predictor.core.util.Screen
import com.bradara.calmetra.uclfantasy.business.domain.new_joinee.NewJoineeData
import com.bradara.calmetra.uclfantasy.business.domain.new_joinee.NewJoineeLeagueDetails
import com.bradara.calmetra.uclfantasy.framework.ui.league.standings.compose.NewManagerAddedBottomSheetKt

import me.onebone.toolbar.CollapsingToolbarScope

@Suppress("NAME_SHADOWING", "KotlinFunctionalExpressionCanBeSimplifiedSAM", "FunctionName")
class ToolbarContentLambda(
    val first: Any?,
    val index: Int,
    val second: Any?,
    val symbol: Int,
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Fixes symbol to 3 and stores the model as first and the swipeable state as second, which is
     * the layout case 3 casts them to.
     */
    constructor(model: BracketViewUiModel, state: SwipeableState<*>, index: Int) : this(model, index, state, 3)

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Every cached-value check below compares the value from composer.G() with this marker by
        // identity and builds a new object when they match.
        val empty = Composer.Empty
        when (this.symbol) {
            0 -> {
                val function = first as Function4<ToolbarActionType, Boolean, Composer, Int, Unit>
                val actions = second as SnapshotStateList<*>
                val type = p1 as ToolbarActionType
                val composer = p2 as Composer
                var changed = p3 as Int
                // Uses the same change-bit handling as ToolbarActionLambda: empty bits 1–2 mean no
                // state was given for type, so 4 or 2 is or-ed in from composer.t(type.ordinal).
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.t(type.ordinal)) 4 else 2
                }
                // Only a value of 18 in bits 0, 1 and 4 makes the second argument false. The
                // callee gets bits 1–3 only. With index 2 in a three-item list, lastIndex is 2 and
                // the flag is true. An empty list has lastIndex -1, which matches no index.
                if (composer.A(changed and 1, (changed and 0x13) != 18)) {
                    // The flag tells the action whether it is the last one in the list
                    function.invoke(type, index == actions.lastIndex, composer, changed and 0xe)
                } else {
                    composer.l()
                }
                return Unit
            }
            1 -> {
                val modifier = first as Modifier
                val data = second as SnackbarData
                val scope = p1 as AnimatedVisibilityScope
                val composer = p2 as Composer
                p3 as Int
                val spacing = SnackbarComponentKt.snackbarPadding
                // The enter offset function is rebuilt from index and 2 whenever composer.t(index)
                // returns true or nothing is stored yet; otherwise the stored one is reused.
                val indexChanged = composer.t(index)
                var enterOffset = composer.G()
                if (indexChanged || enterOffset === empty) {
                    enterOffset = coil3.request.a_2(index, 2)
                    composer.B(enterOffset)
                }
                val transition: EnterTransition = EnterExitTransitionKt.q(enterOffset as Function1<Int, Int>)
                // The exit side repeats the index check separately, building from index and 3, so
                // each direction keeps its own stored function.
                val indexChanged1 = composer.t(index)
                var exitOffset = composer.G()
                if (indexChanged1 || exitOffset === empty) {
                    exitOffset = coil3.request.a_2(index, 3)
                    composer.B(exitOffset)
                }
                // The caller's modifier and both transitions go into scope.b. Its result is the
                // base for the semantics modifier handed to LayoutKt.a below.
                val animatedModifier: Modifier =
                    scope.b(modifier, transition, EnterExitTransitionKt.u(exitOffset as Function1<Int, Int>))
                composer.q(-1003410150)
                composer.q(212064437)
                composer.n()
                // The Density is only used when the Measurer2 is first built. A later density
                // change does not replace the stored measurer, because that check looks only for
                // Composer.Empty.
                val density = composer.y(CompositionLocalsKt.h) as Density
                var rememberedMeasurer = composer.G()
                if (rememberedMeasurer === empty) {
                    rememberedMeasurer = Measurer2(density)
                    composer.B(rememberedMeasurer)
                }
                val measurer = rememberedMeasurer as Measurer2
                // The scope, the Boolean state from SnapshotStateKt.g(false), the DSL built on
                // that scope and the Unit state are each built once and then reused. The measure
                // policy, the callback, the semantics block and the content lambda capture them,
                // so all of these see the same objects.
                var rememberedScope = composer.G()
                if (rememberedScope === empty) {
                    rememberedScope = ConstraintLayoutScope()
                    composer.B(rememberedScope)
                }
                val layoutScope = rememberedScope as ConstraintLayoutScope
                var rememberedFlag = composer.G()
                if (rememberedFlag === empty) {
                    rememberedFlag = SnapshotStateKt.g(false)
                    composer.B(rememberedFlag)
                }
                val state = rememberedFlag as MutableState<Boolean>
                var rememberedDsl = composer.G()
                if (rememberedDsl === empty) {
                    rememberedDsl = ConstraintSetForInlineDsl(layoutScope)
                    composer.B(rememberedDsl)
                }
                val dsl = rememberedDsl as ConstraintSetForInlineDsl
                var rememberedTrigger = composer.G()
                if (rememberedTrigger === empty) {
                    rememberedTrigger = SnapshotStateKt.f(Unit, SnapshotStateKt.h())
                    composer.B(rememberedTrigger)
                }
                val state1 = rememberedTrigger as MutableState<Unit>
                // The policy is rebuilt when composer.I(measurer) or composer.t(257) returns true.
                // Both calls always run, because the infix or on Booleans does not short-circuit.
                val policyChanged = composer.I(measurer) or composer.t(257)
                var rememberedPolicy = composer.G()
                if (policyChanged || rememberedPolicy === empty) {
                    rememberedPolicy = `SnackbarComponentKt$SnackbarComponent$lambda$5$$inlined$ConstraintLayout$2`(state1,
                        measurer, dsl, state)
                    composer.B(rememberedPolicy)
                }
                val policy = rememberedPolicy as MeasurePolicy
                var rememberedInvalidate = composer.G()
                // The callback is built only when nothing is stored, so it keeps the state and DSL
                // captured on the first pass.
                if (rememberedInvalidate === empty) {
                    rememberedInvalidate = `SnackbarComponentKt$SnackbarComponent$lambda$5$$inlined$ConstraintLayout$3`(state, dsl)
                    composer.B(rememberedInvalidate)
                }
                val function = rememberedInvalidate as Function0<Unit>
                val semanticsChanged = composer.I(measurer)
                var rememberedSemantics = composer.G()
                // The semantics block captures only the measurer, so it is rebuilt only when
                // composer.I(measurer) returns true or nothing is stored.
                if (semanticsChanged || rememberedSemantics === empty) {
                    rememberedSemantics = `SnackbarComponentKt$SnackbarComponent$lambda$5$$inlined$ConstraintLayout$4`(measurer)
                    composer.B(rememberedSemantics)
                }
                // The content lambda captures the trigger state, the layout scope, the callback
                // and the current SnackbarData. A new SnackbarData therefore reaches the layout
                // through this lambda; the policy does not hold it.
                LayoutKt.a(SemanticsModifierKt.b(animatedModifier, false,
                    rememberedSemantics as Function1<SemanticsPropertyReceiver, Unit>),
                    ComposableLambdaKt.c(1200550679, composer,
                        `SnackbarComponentKt$SnackbarComponent$lambda$5$$inlined$ConstraintLayout$5`(state1,
                            layoutScope, function, data)), policy, composer, 48)
                composer.n()
                return Unit
            }
            2 -> {
                // titles must really be an ArrayList<String>, or the cast fails. Each title
                // becomes one ComposeStringBuilder in order, so position i in tabs comes from
                // titles[i].
                val titles = first as ArrayList<String>
                val function = second as Function1<Int, Unit>
                val scope = p1 as CollapsingToolbarScope
                val composer = p2 as Composer
                p3 as Int
                val alignment: BiasAlignment = Alignment.Companion.g
                val modifier: Modifier = CollapsingToolbarScope.d(scope, SizeKt.e(Modifier, 1.0f), alignment,
                    alignment, null, 12)
                val tabs: List<ComposeStringBuilder> = titles.map { ComposeStringBuilder(it) }
                // The ForwardingLambda is rebuilt whenever composer.p(function) returns true or
                // nothing is stored; otherwise the stored wrapper is reused.
                val functionChanged = composer.p(function)
                var rememberedCallback = composer.G()
                if (functionChanged || rememberedCallback === empty) {
                    rememberedCallback = ForwardingLambda(function, 3)
                    composer.B(rememberedCallback)
                }
                val onTabSelected = rememberedCallback as Function1<Int, Unit>
                // this.index is passed unchanged as the second argument, next to the tab list
                // built above and the cached callback.
                TabRowComponentKt.TabRowComponent(modifier, this.index, tabs, 0L, 0L, 0L, 0L, 0L, null, 0L,
                    onTabSelected, composer, 0, 0, 1016)
                return Unit
            }
            3 -> {
                val model = first as BracketViewUiModel
                val state = second as SwipeableState<*>
                val scope = p1 as BoxScope
                val composer = p2 as Composer
                val changed = p3 as Int
                // This branch tests bits 0 and 4 with mask 0x11. Only a result of 16 makes the
                // second argument false: changed 16 or 48 gives 16, while 0 or 17 do not.
                if (composer.A(changed and 1, (changed and 0x11) != 16)) {
                    val policy: ColumnMeasurePolicy = ColumnKt.a(Arrangement.c, Alignment.Companion.m, composer, 0)
                    // The hash of composer.d(), the map from composer.f() and the modifier from
                    // ComposedModifierKt.d are read before the node is started and written into it
                    // through Updater.b.
                    val hashCode = composer.d().hashCode()
                    val map: PersistentCompositionLocalMap = composer.f()
                    val modifier: Modifier = ComposedModifierKt.d(composer, Modifier)
                    val constructor = ComposeUiNode.Companion.b
                    // When composer.x() returns null, ComposablesKt.b() is called and a
                    // NullPointerException is thrown, so nothing below runs.
                    if (composer.x() == null) {
                        ComposablesKt.b()
                        throw NullPointerException()
                    }
                    composer.k()
                    // composer.v() picks between K(constructor) and g(). The same test later also
                    // forces the hash write.
                    if (composer.v()) {
                        composer.K(constructor)
                    } else {
                        composer.g()
                    }
                    Updater.b(composer, policy, ComposeUiNode.Companion.f)
                    Updater.b(composer, map, ComposeUiNode.Companion.e)
                    val setCompositeKeyHash = ComposeUiNode.Companion.g
                    // The hash goes through rememberAndApply when composer.v() is true or the
                    // value read back differs from hashCode. An unchanged hash on a later pass
                    // skips the call.
                    if (composer.v() || composer.G() != hashCode) {
                        androidx.compose.animation.OutlinedHelpers.rememberAndApply(setCompositeKeyHash, hashCode, composer, hashCode)
                    }
                    Updater.b(composer, modifier, ComposeUiNode.Companion.d)
                    // Both paddings and the text style come from UefaTheme. The text colour is
                    // neutral.text01 passed to Color.b with 0.5f.
                    val textModifier: Modifier = PaddingKt.g(Modifier, UefaTheme.dimensions(composer).spacing.l,
                        UefaTheme.dimensions(composer).spacing.m)
                    val text: String = StringResources_androidKt.c(composer,
                        com.bradara.euro2016.R.string.simulator_bracket_disclaimer)
                    val style: TextStyle = UefaTheme.typography(composer).xs_130_System
                    TextKt.b(text, textModifier, Color.b(UefaTheme.colors(composer).neutral.text01, 0.5f), 0L, null,
                        0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 65528)
                    val dividerModifier: Modifier =
                        PaddingKt.h(Modifier, UefaTheme.dimensions(composer).spacing.l, 0.0f, 2)
                    DividerKt.a(0.0f, 0.0f, 48, 12, Color.b(Color.g, 0.15f), composer, dividerModifier)
                    val bracketModifier: Modifier =
                        PaddingKt.h(Modifier, 0.0f, UefaTheme.dimensions(composer).spacing.l, 1)
                    // model.items is passed as it is, together with the swipeable state and
                    // this.index, so the rounds follow whatever list the model holds on this pass.
                    val items: List<*> = model.items
                    SimulatorBracketPageContentKt.SimulatorBracketRounds(bracketModifier, state, this.index, items,
                        composer, 384)
                    // composer.h() runs only on the executing path, after the text, divider and
                    // rounds. The skipping path calls composer.l() instead.
                    composer.h()
                } else {
                    composer.l()
                }
                return Unit
            }
            4 -> {
                val standings = first as ArrayList<*>
                val navigation = second as StandingsNavigation
                val scope = p1 as ColumnScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.A(changed and 1, (changed and 0x11) != 16)) {
                    // standings[index] throws IndexOutOfBoundsException when index lies outside
                    // the list, and ClassCastException when that entry is not a
                    // GroupStandingUIModel.
                    StandingsCardContentKt.StandingsCardContent(null, standings[index] as GroupStandingUIModel, true,
                        false, false, false, false, false, false, UefaTheme.colors(composer).elevation.background,
                        navigation, composer, 24960, 489)
                } else {
                    composer.l()
                }
                return Unit
            }
            5 -> {
                val config = first as BracketConfig
                val state = second as AnchoredDraggableState<*>
                val scope = p1 as AnimatedVisibilityScope
                val composer = p2 as Composer
                val changed = p3 as Int
                // Branch 5 and the ones after it pass this.index as the second argument to a
                // top-level function and return that function's result instead of Unit.
                return BracketKt.animatedBracketContent(config, this.index, state, scope, composer, changed)
            }
            6 -> {
                val dispatcher = first as FormGuideDispatcher
                val state = second as State<*>
                // Here p1 to p3 are not a scope, a Composer and a mask but a Screen, a
                // MatchWithData and a FormGuideItem.Type, in that order.
                val screen = p1 as Screen
                val data = p2 as MatchWithData
                val type = p3 as FormGuideItem.Type
                return PredictionsKt.dispatchFormGuide(dispatcher, this.index, state, screen, data, type)
            }
            7 -> {
                val function = first as Function1<*, *>
                val function1 = second as Function3<*, *, *, *>
                // p3 is cast to Int?, so null passes, but a non-null value of another type fails
                // the cast.
                val struct = p1 as PredictionStruct
                val text = p2 as String
                val value = p3 as Int?
                return SecondariesKt.secondaryPredictionChanged(function, this.index, function1, struct, text, value)
            }
            else -> {
                // Every symbol outside 0 to 7 ends up here, so an unexpected symbol fails at the
                // first cast unless the captured values happen to fit this case.
                val details = first as NewJoineeLeagueDetails
                val data = second as NewJoineeData
                val scope = p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = p3 as Int
                return NewManagerAddedBottomSheetKt.newJoineeItem(details, this.index, data, scope, composer, changed)
            }
        }
    }
}
