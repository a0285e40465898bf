/*
 * Holds the captured arguments of one of four composable bodies in a single Function2 and runs the
 * body picked by variant when invoked with a Composer and an Int. Each constructor fixes variant
 * and spreads its arguments over the same six fields, so a field's type depends on variant and
 * invoke casts it back before use. Variant 0 builds a full-width column holding a clickable box
 * with the label and an AnimatedVisibility whose content is wrapped in CollapsibleSlotLambda
 * variant 0. Variant 1 renders a poll card from a UIState, and variants 2 and 3 hand everything to
 * GroupInfoSection and renderPlayerInfoCardContent.
 */
package com.bradara.android.core.component.ui.compose.collapsible

import androidx.compose.animation.AnimatedVisibilityKt
import androidx.compose.animation.EnterExitTransitionKt
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.OutlinedHelpers
import androidx.compose.animation.core.AnimationSpecKt
import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnMeasurePolicy
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material.k2
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.PersistentCompositionLocalMap
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShapeKt
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.InspectableValueKt
import com.bradara.android.core.component.ui.AspectRatio
import com.bradara.android.core.component.ui.aspectRatioOf
import com.bradara.feature.common.components.paneka.loading.LoadingProgress
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.core.utils.UIState
import com.bradara.feature.pollgames.screens.PollGamesCardContent
import com.bradara.feature.pollgames.ui.models.PollCardModel
import com.bradara.feature.pollgames.vm.PollgamesCardViewModel
import com.bradara.calmetra.bracket.core.model.PointsSlot
import com.bradara.calmetra.bracket.core.model.SlotWithData
import com.bradara.calmetra.bracket.core.screens.BottomSheetDispatcher
import com.bradara.calmetra.bracket.core.ui.groups.GroupInfoSection
import com.bradara.calmetra.uclfantasy.framework.ui.feature_card.new_.common.renderPlayerInfoCardContent

/**
 * Composable lambda shared by several call sites; [variant] selects which body runs.
 */
class CollapsibleContentLambda : Function2<Any?, Any?, Any?> {
    /**
     * Only the constructors set this, to 0, 1, 2 or 3, so the else branch of invoke runs for
     * variant 3 alone.
     */
    val variant: Int
    /**
     * Holds onClick for variant 0, the MutableState for 1, the SlotWithData for 2 and the first
     * String for 3; a variant that does not match the stored type fails with a ClassCastException
     * in invoke.
     */
    val firstValue: Any?
    val secondValue: Any?
    val firstFlag: Boolean
    /**
     * Variant 0 uses this both for the clickable and as the visibility passed to
     * AnimatedVisibility; variant 1 ORs it with firstFlag.
     */
    val secondFlag: Boolean
    /**
     * Holds labelComposable for variant 0, the first text for 1, the BottomSheetDispatcher for 2
     * and the third text for 3.
     */
    val thirdValue: Any?
    val fourthValue: Any?

    constructor(
        state: MutableState<*>,
        viewModel: PollgamesCardViewModel,
        firstFlag: Boolean,
        secondFlag: Boolean,
        firstText: String,
        secondText: String
    ) {
        variant = 1
        this.firstValue = state
        this.secondValue = viewModel
        this.firstFlag = firstFlag
        this.secondFlag = secondFlag
        this.thirdValue = firstText
        this.fourthValue = secondText
    }

    constructor(
        slot: SlotWithData,
        pointsSlot: PointsSlot,
        dispatcher: BottomSheetDispatcher,
        content: Function2<Any?, Any?, Any?>,
        firstFlag: Boolean,
        secondFlag: Boolean
    ) {
        variant = 2
        this.firstValue = slot
        this.secondValue = pointsSlot
        this.thirdValue = dispatcher
        this.fourthValue = content
        this.firstFlag = firstFlag
        this.secondFlag = secondFlag
    }

    /**
     * The parameter order differs from the call in invoke, which passes (firstText, secondText,
     * thirdText, firstFlag, secondFlag, fourthText), so thirdText moves ahead of both flags.
     */
    constructor(
        firstText: String,
        secondText: String,
        firstFlag: Boolean,
        thirdText: String,
        secondFlag: Boolean,
        fourthText: String
    ) {
        variant = 3
        this.firstValue = firstText
        this.secondValue = secondText
        this.thirdValue = thirdText
        this.firstFlag = firstFlag
        this.secondFlag = secondFlag
        this.fourthValue = fourthText
    }

    constructor(
        showIcon: Boolean,
        isVisible: Boolean,
        onClick: Function0<Unit>,
        onExpanded: Function0<Unit>,
        labelComposable: ComposableLambdaImpl,
        contentComposable: Function2<Any?, Any?, Any?>
    ) {
        // In this row-click variant, firstFlag and secondFlag carry showIcon and isVisible.
        variant = 0
        this.firstFlag = showIcon
        this.secondFlag = isVisible
        this.firstValue = onClick
        this.secondValue = onExpanded
        this.thirdValue = labelComposable
        this.fourthValue = contentComposable
    }

    /**
     * The unchecked casts are needed because every field is typed Any? and only variant tells
     * which concrete type it holds.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Every branch casts p1 to Composer and p2 to Int, so a caller passing other types gets a
        // ClassCastException before any UI work.
        when (variant) {
            0 -> {
                val onClick = firstValue as Function0<Unit>
                val onExpanded = secondValue as Function0<Unit>
                val labelComposable = thirdValue as ComposableLambdaImpl
                val contentComposable = fourthValue as Function2<Any?, Any?, Any?>
                val composer = p1 as Composer
                val intValue = p2 as Int
                // Both arguments come from the low bits of p2. For p2 = 3 they are 1 and true, for
                // p2 = 2 they are 0 and false, and for p2 = 0 they are 0 and true. When A returns
                // false, only composer.l() runs.
                if (composer.A(intValue and 1, (intValue and 3) != 2)) {
                    val companion = Modifier.Companion
                    val modifier = SizeKt.x(SizeKt.e(companion, 1.0f), 3)
                    // The policy, the hash of composer.d(), the composer.f() map and the modifier
                    // are all read before the node setup, so the Updater calls below can apply
                    // them.
                    val policy: ColumnMeasurePolicy = ColumnKt.a(Arrangement.c, Alignment.Companion.m, composer, 0)
                    val hashCode = composer.d().hashCode()
                    val map: PersistentCompositionLocalMap = composer.f()
                    val modifier1 = ComposedModifierKt.d(composer, modifier)
                    val constructor = ComposeUiNode.Companion.b
                    if (composer.x() == null) {
                        ComposablesKt.b()
                    }
                    composer.k()
                    if (composer.v()) {
                        composer.K(constructor)
                    } else {
                        composer.g()
                    }
                    val setMeasurePolicy = ComposeUiNode.Companion.f
                    Updater.b(composer, policy, setMeasurePolicy)
                    val setLocals = ComposeUiNode.Companion.e
                    Updater.b(composer, map, setLocals)
                    val setKeyHash = ComposeUiNode.Companion.g
                    // rememberAndApply runs when composer.v() is true or when composer.G() differs
                    // from the hash read above, so an unchanged hash skips it.
                    if (composer.v() || composer.G() != hashCode) {
                        OutlinedHelpers.rememberAndApply(setKeyHash, hashCode, composer, hashCode)
                    }
                    val setModifier = ComposeUiNode.Companion.d
                    Updater.b(composer, modifier1, setModifier)
                    val modifier2 = SizeKt.x(companion, 3)
                    // The clickable receives the negation of firstFlag: with showIcon the header
                    // click is off and the title's icon does the toggling.
                    val clickEnabled = !this.firstFlag
                    val isVisible: Boolean
                    // isVisible is assigned inside the argument list through also, so the same
                    // secondFlag value reaches both this clickable and AnimatedVisibility below.
                    val clickable = `CollapsibleContentContainerKt$CollapsibleContentContainer_88mDfTA$lambda$2$0$$inlined$noRippleClickable$default$1`(
                        clickEnabled,
                        this.secondFlag.also { isVisible = it },
                        onClick,
                        onExpanded
                    )
                    val modifier3 = ComposedModifierKt.b(modifier2, InspectableValueKt.a, clickable)
                    val policy1: MeasurePolicy = BoxKt.d(Alignment.Companion.a, false)
                    val hashCode1 = composer.d().hashCode()
                    val map1: PersistentCompositionLocalMap = composer.f()
                    val modifier4 = ComposedModifierKt.d(composer, modifier3)
                    if (composer.x() == null) {
                        ComposablesKt.b()
                    }
                    composer.k()
                    if (composer.v()) {
                        composer.K(constructor)
                    } else {
                        composer.g()
                    }
                    Updater.b(composer, policy1, setMeasurePolicy)
                    Updater.b(composer, map1, setLocals)
                    if (composer.v() || composer.G() != hashCode1) {
                        OutlinedHelpers.rememberAndApply(setKeyHash, hashCode1, composer, hashCode1)
                    }
                    Updater.b(composer, modifier4, setModifier)
                    // The label runs after the inner box's setup and before the first
                    // composer.h(), so it is the box's only content; it gets 0 rather than p2 as
                    // its Int.
                    labelComposable.invoke(composer, 0)
                    composer.h()
                    // Enter and exit transitions use identical AnimationSpecKt.f arguments, so
                    // showing and hiding share the same spec.
                    val transition: EnterTransition = EnterExitTransitionKt.c(AnimationSpecKt.f(300, 0, null, 6), 12)
                    val transition1: ExitTransition = EnterExitTransitionKt.m(AnimationSpecKt.f(300, 0, null, 6), 12)
                    // contentComposable is wrapped in CollapsibleSlotLambda variant 0, which sets
                    // up a column-policy node and passes the content, with composer and 0, to
                    // invokeAndEndNode.
                    val impl = ComposableLambdaKt.c(-1197121509, composer, CollapsibleSlotLambda(contentComposable, 0))
                    AnimatedVisibilityKt.d(
                        ColumnScopeInstance, isVisible, null, transition, transition1, null, impl,
                        composer, 1600518, 18
                    )
                    // This second composer.h() pairs with the outer column's setup and follows the
                    // AnimatedVisibility call, matching the two setups in reverse order.
                    composer.h()
                } else {
                    composer.l()
                }
                return Unit
            }
            1 -> {
                // Only state.value is read here; this branch never writes the stored MutableState.
                val state: State<*> = firstValue as MutableState<*>
                val viewModel = secondValue as PollgamesCardViewModel
                val firstText = thirdValue as String
                val secondText = fourthValue as String
                val composer = p1 as Composer
                val intValue = p2 as Int
                if (composer.A(intValue and 1, (intValue and 3) != 2)) {
                    // A value that is not a UIState fails this cast. Null passes it but then
                    // matches none of the branches below and ends in the throw.
                    val value = state.value as UIState?
                    if (value is UIState.Success<*>) {
                        composer.q(1745198217)
                        // data must be a non-null PollCardModel; null or any other type fails this
                        // cast.
                        val pollCardModel = value.data as PollCardModel
                        // An empty items list renders nothing but still makes its own composer.q
                        // call, so every Success path calls composer.q twice and composer.n twice.
                        if (!pollCardModel.items.isEmpty()) {
                            composer.q(1745251599)
                            // The two flags are merged with OR: firstFlag false and secondFlag
                            // true pass true, and only both false passes false.
                            PollGamesCardContent(
                                pollCardModel, viewModel, this.firstFlag || this.secondFlag,
                                firstText, secondText, composer, 8
                            )
                        } else {
                            composer.q(1740495207)
                        }
                        composer.n()
                        composer.n()
                    } else if (value is UIState.Loading) {
                        composer.q(471951949)
                        // The loading placeholder keeps the wide-screen aspect ratio and paints
                        // the theme's elevation background with RectangleShapeKt.a behind
                        // LoadingProgress.
                        val modifier = BackgroundKt.b(
                            aspectRatioOf(Modifier.Companion, AspectRatio.WIDE_SCREEN),
                            UefaTheme.colors(composer).elevation.background, RectangleShapeKt.a
                        )
                        val policy: MeasurePolicy = BoxKt.d(Alignment.Companion.a, false)
                        val hashCode = composer.d().hashCode()
                        val map: PersistentCompositionLocalMap = composer.f()
                        val modifier1 = ComposedModifierKt.d(composer, modifier)
                        val constructor = ComposeUiNode.Companion.b
                        if (composer.x() == null) {
                            ComposablesKt.b()
                        }
                        composer.k()
                        if (composer.v()) {
                            composer.K(constructor)
                        } else {
                            composer.g()
                        }
                        Updater.b(composer, policy, ComposeUiNode.Companion.f)
                        Updater.b(composer, map, ComposeUiNode.Companion.e)
                        val setKeyHash = ComposeUiNode.Companion.g
                        if (composer.v() || composer.G() != hashCode) {
                            OutlinedHelpers.rememberAndApply(setKeyHash, hashCode, composer, hashCode)
                        }
                        Updater.b(composer, modifier1, ComposeUiNode.Companion.d)
                        LoadingProgress(null, composer, 0, 1)
                        composer.h()
                        composer.n()
                    } else {
                        // Error renders nothing between its q and n calls.
                        if (value !is UIState.Error) {
                            throw k2.v(composer, 471936943)
                        }
                        composer.q(471960543)
                        composer.n()
                    }
                } else {
                    composer.l()
                }
                return Unit
            }
            2 -> {
                val slot = firstValue as SlotWithData
                val pointsSlot = secondValue as PointsSlot
                val dispatcher = thirdValue as BottomSheetDispatcher
                val content = fourthValue as Function2<Any?, Any?, Any?>
                val composer = p1 as Composer
                val intValue = p2 as Int
                // Returns whatever GroupInfoSection returns and passes p2 through unchecked,
                // unlike variants 0 and 1, which test its bits first.
                return GroupInfoSection(slot, pointsSlot, dispatcher, content, this.firstFlag, this.secondFlag, composer, intValue)
            }
            else -> {
                val firstText = firstValue as String
                val secondText = secondValue as String
                val thirdText = thirdValue as String
                val fourthText = fourthValue as String
                val composer = p1 as Composer
                val intValue = p2 as Int
                return renderPlayerInfoCardContent(
                    firstText, secondText, thirdText, this.firstFlag, this.secondFlag, fourthText,
                    composer, intValue
                )
            }
        }
    }
}
