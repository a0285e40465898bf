/*
 * Adapts a ComposableLambda into a (Composer, Int) function whose body is chosen by a fixed
 * caseIndex. Cases 0, 1, 2, 3, 4 and 8 call content directly, cases 5 and 7 hand it to
 * ScorerAnimation or DrawnColumn, and case 6, case 9 and every other value build groups around it.
 * The group-building cases share one order of steps. First they read composer.d().hashCode() and
 * composer.f() and prepare the modifier. Then they check composer.x(), call composer.k(), and pass
 * the policy, map, hash and modifier through Updater.b or OutlinedHelpers.rememberAndApply. Last,
 * they run content and call composer.h() once for each composer.k().
 */
package com.bradara.android.core.component.ui.compose

import androidx.compose.animation.OutlinedHelpers
import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.ScrollKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.PersistentCompositionLocalMap
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShapeKt
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode

import com.bradara.feature.common.components.emotivegoalcelebration.ScorerAnimation
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.match.ui.bracket.TooltipArrow
import com.bradara.feature.ticketing.ui.keysteps.DrawnColumn

/**
 * Implements Function2 so an instance can go wherever a (Composer, Int) -> Unit is expected. Both
 * content and caseIndex are vals, so every invoke on one instance takes the same branch.
 */
class ComposeContentWrapper(val content: ComposableLambda, val caseIndex: Int) :
    Function2<Composer, Int, Unit> {

    // Same as the primary constructor; the leading Int argument is not used.
    constructor(content: ComposableLambda, ignored: Int, caseIndex: Int) : this(content, caseIndex)

    /**
     * Every case except 5 and 7 first calls composer.A with changed and 1 and the test (changed
     * and 3) != 2. When composer.A returns false, only composer.l() runs and content is not
     * called.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // The branches are written out of numeric order. The else branch catches every other Int,
        // including negatives and values above 9.
        when (caseIndex) {
            0 -> {
                // Example: with changed = 6, changed and 1 is 0 and changed and 3 is 2, so the
                // second argument is false. With changed = 3 it is true.
                if (composer.A(changed and 1, changed and 3 != 2)) {
                    content.invoke(composer, 0)
                } else {
                    composer.l()
                }
            }

            // Identical to case 0: both call content with composer and 0.
            1 -> {
                if (composer.A(changed and 1, changed and 3 != 2)) {
                    content.invoke(composer, 0)
                } else {
                    composer.l()
                }
            }

            3 -> {
                if (composer.A(changed and 1, changed and 3 != 2)) {
                    // Unlike cases 2 and 4, content receives SizeKt.e(Modifier, 1.0f) instead of
                    // the bare Modifier, still with 6.
                    content.invoke(SizeKt.e(Modifier, 1.0f), composer, 6)
                } else {
                    composer.l()
                }
            }

            5 -> {
                // There is no bit check here. changed is ignored, and ScorerAnimation always
                // receives RecomposeScopeImplKt.a(439) whatever the caller passed.
                ScorerAnimation(content, composer, RecomposeScopeImplKt.a(439))
            }

            // Builds an outer group holding TooltipArrow and an inner group holding content, so
            // composer.k() and composer.h() each run twice.
            6 -> {
                if (composer.A(changed and 1, changed and 3 != 2)) {
                    val modifier =
                        PaddingKt.h(Modifier, UefaTheme.sizes.spacing.m, 0.0f, 2)
                    // c is reused for policy1 below, so both groups get the same vertical
                    // arrangement.
                    val c: Arrangement.Vertical = Arrangement.Top
                    val policy = ColumnKt.a(c, Alignment.Companion.o, composer, 48)
                    // Read before the node is opened; the check guarding
                    // OutlinedHelpers.rememberAndApply compares composer.G() against this value.
                    val hashCode: Int = composer.d().hashCode()
                    val map: PersistentCompositionLocalMap? = composer.f()
                    val modifier1: Modifier = ComposedModifierKt.d(composer, modifier)
                    val b2: Function0<ComposeUiNode> = ComposeUiNode.Companion.b
                    // When composer.x() is null, ComposablesKt.b() runs and a NullPointerException
                    // is then thrown, so composer.k() is never reached.
                    if (composer.x() == null) {
                        ComposablesKt.b()
                        throw NullPointerException()
                    }
                    composer.k()
                    // composer.K(b2) runs only when composer.v() is true, otherwise composer.g()
                    // runs. composer.v() is checked again at the hash step below.
                    if (composer.v()) {
                        composer.K(b2)
                    } else {
                        composer.g()
                    }
                    val f: Function2<ComposeUiNode, MeasurePolicy, Unit> =
                        ComposeUiNode.Companion.f
                    // The policy, the local map and the modifier each go to Updater.b with the
                    // ComposeUiNode function typed for them. The Int hash reaches
                    // OutlinedHelpers.rememberAndApply only on the composer.v() path or when
                    // composer.G() differs.
                    Updater.b(composer, policy, f)
                    val e: Function2<ComposeUiNode, PersistentCompositionLocalMap, Unit> =
                        ComposeUiNode.Companion.e
                    Updater.b(composer, map, e)
                    val g: Function2<ComposeUiNode, Int, Unit> = ComposeUiNode.Companion.g
                    // Example: when composer.v() is false and composer.G() equals hashCode,
                    // rememberAndApply is skipped. Any mismatch calls it with hashCode passed
                    // twice.
                    if (composer.v() || composer.G() != hashCode) {
                        OutlinedHelpers.rememberAndApply(g, hashCode, composer, hashCode)
                    }
                    val d: Function2<ComposeUiNode, Modifier, Unit> = ComposeUiNode.Companion.d
                    Updater.b(composer, modifier1, d)
                    // Called inside the outer group after its modifier is set and before the inner
                    // group starts, with 0 as its Int argument.
                    TooltipArrow(composer, 0)
                    // Wraps Modifier in BackgroundKt.b with elevation03 and a 10.0f corner shape.
                    // The result goes through PaddingKt.f with spacing.m, then through ScrollKt.c
                    // with ScrollKt.a(composer) and 14. Reordering these calls changes which
                    // modifier wraps which.
                    val modifier2: Modifier = ScrollKt.c(
                        PaddingKt.f(
                            BackgroundKt.b(
                                Modifier,
                                UefaTheme.colors.elevation.elevation03,
                                RoundedCornerShapeKt.b(10.0f)
                            ),
                            UefaTheme.sizes.spacing.m
                        ), ScrollKt.a(composer), 14
                    )
                    // Differs from the outer policy only in Alignment.Companion.m and the flag 0
                    // instead of 48.
                    val policy1 =
                        ColumnKt.a(c, Alignment.Companion.m, composer, 0)
                    // Read again after the outer group was entered, so hashCode1 may differ from
                    // hashCode.
                    val hashCode1: Int = composer.d().hashCode()
                    val map1: PersistentCompositionLocalMap? = composer.f()
                    val modifier3: Modifier = ComposedModifierKt.d(composer, modifier2)
                    if (composer.x() == null) {
                        ComposablesKt.b()
                        throw NullPointerException()
                    }
                    composer.k()
                    if (composer.v()) {
                        composer.K(b2)
                    } else {
                        composer.g()
                    }
                    Updater.b(composer, policy1, f)
                    Updater.b(composer, map1, e)
                    if (composer.v() || composer.G() != hashCode1) {
                        OutlinedHelpers.rememberAndApply(
                            g,
                            hashCode1,
                            composer,
                            hashCode1
                        )
                    }
                    Updater.b(composer, modifier3, d)
                    // Only the inner group calls content, passing ColumnScopeInstance, composer
                    // and 6.
                    content.invoke(ColumnScopeInstance, composer, 6)
                    // The first composer.h() matches the inner composer.k(), and the second
                    // matches the outer one.
                    composer.h()
                    composer.h()
                } else {
                    composer.l()
                }
            }

            // Calls SpacerKt.a first, outside the group built below, then builds one group for
            // content.
            9 -> {
                if (composer.A(changed and 1, changed and 3 != 2)) {
                    // The spacer's chain applies SizeKt.g and SizeKt.e with 1.0f each, then
                    // PaddingKt.h with spacing.xs. It ends with BackgroundKt.b using neutral.ui03
                    // passed through Color.b with 0.1f, and RectangleShapeKt.a.
                    SpacerKt.a(
                        composer,
                        BackgroundKt.b(
                            PaddingKt.h(
                                SizeKt.e(
                                    SizeKt.g(
                                        Modifier,
                                        1.0f
                                    ), 1.0f
                                ), UefaTheme.sizes.spacing.xs, 0.0f, 2
                            ),
                            Color.b(
                                UefaTheme.colors.neutral.ui03, 0.1f
                            ),
                            RectangleShapeKt.a
                        )
                    )
                    // Both padding calls use spacing.xs. PaddingKt.j takes it as its second Float
                    // with flag 13, and PaddingKt.h takes it as its first with flag 2.
                    val modifier = PaddingKt.h(
                        PaddingKt.j(Modifier, 0.0f, UefaTheme.sizes.spacing.xs, 0.0f, 0.0f, 13),
                        UefaTheme.sizes.spacing.xs, 0.0f, 2
                    )
                    val policy = ColumnKt.a(
                        Arrangement.Top, Alignment.Companion.m, composer, 0
                    )
                    val hashCode: Int = composer.d().hashCode()
                    val map: PersistentCompositionLocalMap? = composer.f()
                    val modifier1: Modifier = ComposedModifierKt.d(composer, modifier)
                    val b2: Function0<ComposeUiNode> = ComposeUiNode.Companion.b
                    if (composer.x() == null) {
                        ComposablesKt.b()
                        throw NullPointerException()
                    }
                    composer.k()
                    if (composer.v()) {
                        composer.K(b2)
                    } else {
                        composer.g()
                    }
                    Updater.b(composer, policy, ComposeUiNode.Companion.f)
                    Updater.b(composer, map, ComposeUiNode.Companion.e)
                    val g: Function2<ComposeUiNode, Int, Unit> = ComposeUiNode.Companion.g
                    if (composer.v() || composer.G() != hashCode) {
                        OutlinedHelpers.rememberAndApply(g, hashCode, composer, hashCode)
                    }
                    Updater.b(composer, modifier1, ComposeUiNode.Companion.d)
                    // content gets only composer and 0 here, with no scope argument, unlike in
                    // case 6.
                    content.invoke(composer, 0)
                    // A single composer.h() for the single composer.k() above.
                    composer.h()
                } else {
                    composer.l()
                }
            }

            // Like case 5, there is no bit check, and DrawnColumn receives content and
            // RecomposeScopeImplKt.a(7).
            7 -> {
                DrawnColumn(content, composer, RecomposeScopeImplKt.a(7))
            }

            // Cases 2 and 4 have identical bodies, passing the bare Modifier and 6 to content.
            2 -> {
                if (composer.A(changed and 1, changed and 3 != 2)) {
                    content.invoke(Modifier, composer, 6)
                } else {
                    composer.l()
                }
            }

            4 -> {
                if (composer.A(changed and 1, changed and 3 != 2)) {
                    content.invoke(Modifier, composer, 6)
                } else {
                    composer.l()
                }
            }

            // Same body as cases 0 and 1.
            8 -> {
                if (composer.A(changed and 1, changed and 3 != 2)) {
                    content.invoke(composer, 0)
                } else {
                    composer.l()
                }
            }

            else -> {
                // Fallback for any caseIndex without its own branch: one group with a policy from
                // BoxKt.d and the plain Modifier, then content.
                if (composer.A(changed and 1, changed and 3 != 2)) {
                    // Unlike ColumnKt.a in cases 6 and 9, BoxKt.d takes no composer argument.
                    val policy = BoxKt.d(Alignment.Companion.a, false)
                    val hashCode: Int = composer.d().hashCode()
                    val map: PersistentCompositionLocalMap? = composer.f()
                    val modifier: Modifier =
                        ComposedModifierKt.d(composer, Modifier)
                    val b2: Function0<ComposeUiNode> = ComposeUiNode.Companion.b
                    if (composer.x() == null) {
                        ComposablesKt.b()
                        throw NullPointerException()
                    }
                    composer.k()
                    if (composer.v()) {
                        composer.K(b2)
                    } else {
                        composer.g()
                    }
                    Updater.b(composer, policy, ComposeUiNode.Companion.f)
                    Updater.b(composer, map, ComposeUiNode.Companion.e)
                    val g: Function2<ComposeUiNode, Int, Unit> = ComposeUiNode.Companion.g
                    if (composer.v() || composer.G() != hashCode) {
                        OutlinedHelpers.rememberAndApply(g, hashCode, composer, hashCode)
                    }
                    Updater.b(composer, modifier, ComposeUiNode.Companion.d)
                    content.invoke(composer, 0)
                    // Closes the single group entered by composer.k() above.
                    composer.h()
                } else {
                    composer.l()
                }
            }
        }
    }
}
