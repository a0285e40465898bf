/*
 * Packs four unrelated behaviours into one single-argument callable, chosen by kind, and uses
 * factor as a number in each of them. Kind 0 advances a Transition from a Long frame value, kind 1
 * sets progress range semantics, and kind 2 adds lazy list content; any other kind draws with a
 * Brush. Each branch casts payload and the argument to the types it needs, so a mismatched pair
 * fails the cast. Every branch returns Unit.
 */
package androidx.compose.animation.core

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.SnapshotMutableLongStateImpl
import androidx.compose.runtime.SnapshotMutableStateImpl
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.SemanticsPropertiesKt
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

import com.bradara.feature.core.utils.density
import com.bradara.feature.eidos.selritia.multimatch.`ComposableSingletons$MultiMatchSelritiaScreenKt`
import com.bradara.feature.eidos.selritia.multimatch.MultiMatchItemContent

import kotlin.math.roundToLong
import kotlin.ranges.ClosedFloatingPointRange
import kotlin.ranges.coerceIn

class ActionLambda(val factor: Float, val kind: Int, val payload: Any?) : (Any?) -> Any? {
    /**
     * Fixes kind at 1 and stores the range as payload, so only the semantics branch can read it.
     */
    constructor(factor: Float, range: ClosedFloatingPointRange<Float>) : this(factor, 1, range)

    override fun invoke(p1: Any?): Any? {
        val b = factor
        when (kind) {
            0 -> {
                val transition = payload as Transition<*>
                val longValue = p1 as Long
                // When j() returns true, nothing below runs and the frame value is ignored.
                if (!transition.j()) {
                    val state = transition.g as SnapshotMutableLongStateImpl
                    // The first frame records the start time and marks the transition as running.
                    if (state.d() == Long.MIN_VALUE) {
                        state.x(longValue)
                        @Suppress("UNCHECKED_CAST")
                        (transition.a.a as SnapshotMutableStateImpl<Boolean>).value = true
                    }
                    // The elapsed value is the frame value minus the stored one, then divided by
                    // factor and rounded. For example, 1,000,000 minus 400,000 with factor 2 gives
                    // 300,000.
                    var j = longValue - state.d()
                    // A zero factor skips the division, so no infinite or NaN result reaches
                    // roundToLong. The raw difference is then passed on with true as the second
                    // argument of k.
                    if (b.toDouble() != 0.0) {
                        j = (j.toDouble() / b.toDouble()).roundToLong()
                    }
                    transition.q(j)
                    transition.k(j, b.toDouble() == 0.0)
                }
                return Unit
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val range = payload as ClosedFloatingPointRange<Float>
                SemanticsPropertiesKt.n(
                    p1 as SemanticsPropertyReceiver,
                    ProgressBarRangeInfo(b.coerceIn(range), range)
                )
                return Unit
            }
            2 -> {
                // A null payload is accepted here and passed on together with factor.
                val integer = payload as Int?
                val scope = p1 as LazyListScope
                val content = MultiMatchItemContent(integer, b)
                LazyListScope.f(
                    scope,
                    "header",
                    ComposableLambdaImpl(1492989946, content, true),
                    2
                )
                LazyListScope.i(scope, 20, null, `ComposableSingletons$MultiMatchSelritiaScreenKt`.placeholderLambda, 6)
                return Unit
            }
            else -> {
                val brush = payload as Brush
                val scope = p1 as DrawScope
                // The factor is scaled by density before it reaches d1. For example, 2 with
                // density 3 gives 6.
                DrawScope.d1(scope, brush, b * density, null, 124)
                return Unit
            }
        }
    }
}
