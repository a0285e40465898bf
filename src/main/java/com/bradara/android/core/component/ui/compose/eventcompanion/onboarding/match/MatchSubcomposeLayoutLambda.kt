/*
 * Measures three composable slots (leading, center and trailing) in a SubcomposeMeasureScope, or
 * recomposes ECOMatchLayout with the same slots when built with changed flags. Each slot is first
 * measured against W = Constraints.i(constraints.a). One or both side slots may then be measured
 * again with a smaller value so that they fit around the center. The result uses W and the first
 * leading height, and a DispatchingLambda receives the final placeables through Ref holders.
 */
package com.bradara.android.core.component.ui.compose.eventcompanion.onboarding.match

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints
import app.compose.dispatch.DispatchingLambda
import kotlin.jvm.internal.Ref

/**
 * Kind 0 makes invoke a measure policy taking (SubcomposeMeasureScope, Constraints); kind 1 makes
 * it a restart lambda taking (Composer, Int).
 */
class MatchSubcomposeLayoutLambda private constructor(
    val kind: Int,
    val leadingContent: ComposableLambdaImpl,
    val centerContent: ComposableLambdaImpl,
    val trailingContent: ComposableLambdaImpl,
) : Function2<Any?, Any?, Any?> {

    constructor(
        leadingContent: ComposableLambdaImpl,
        centerContent: ComposableLambdaImpl,
        trailingContent: ComposableLambdaImpl,
    ) : this(
        kind = 0,
        leadingContent = leadingContent,
        centerContent = centerContent,
        trailingContent = trailingContent,
    )

    // Restart lambda of the composable; the passed flags are not used.
    constructor(
        leadingContent: ComposableLambdaImpl,
        centerContent: ComposableLambdaImpl,
        trailingContent: ComposableLambdaImpl,
        changed: Int,
    ) : this(
        kind = 1,
        leadingContent = leadingContent,
        centerContent = centerContent,
        trailingContent = trailingContent,
    )

    override fun invoke(p1: Any?, p2: Any?) = when (kind) {
        0 -> {
            invokeMeasureScopeBody(
                leadingContent = leadingContent,
                centerContent = centerContent,
                trailingContent = trailingContent,
                measureScope = p1 as SubcomposeMeasureScope,
                constraints = p2 as Constraints,
            )
        }
        else -> {
            // Takes the composer from p1 and builds the flags from updateChangedFlags(439); p2 is
            // not read.
            ECOMatchLayout(
                leadingContent,
                centerContent,
                trailingContent,
                p1 as Composer,
                updateChangedFlags(439),
            )
            Unit
        }
    }

    private fun invokeMeasureScopeBody(
        leadingContent: ComposableLambdaImpl,
        centerContent: ComposableLambdaImpl,
        trailingContent: ComposableLambdaImpl,
        measureScope: SubcomposeMeasureScope,
        constraints: Constraints,
    ): MeasureResult {
        // One IntRef is passed to every initializeIndexSlot call, and centerSlot below is the same
        // object under another name.
        val indexSlot = Ref.IntRef()
        val leading = Ref.ObjectRef<Placeable?>()
        leading.element = initializeIndexSlot(
            measureScope,
            indexSlot,
            constraints,
            Constraints.i(constraints.a),
            leadingContent,
        )
        val centerSlot = indexSlot
        val centerPlaceable = initializeIndexSlot(
            measureScope,
            centerSlot,
            constraints,
            Constraints.i(constraints.a),
            centerContent,
        )
        val trailing = Ref.ObjectRef<Placeable?>()
        trailing.element = initializeIndexSlot(
            measureScope,
            centerSlot,
            constraints,
            Constraints.i(constraints.a),
            trailingContent,
        )
        // Width left on each side of the center slot.
        val flex = (Constraints.i(constraints.a) - centerPlaceable.a) / 2
        // Read before any remeasure, so the height comes from the leading slot's first
        // measurement.
        val layoutHeight = leading.element!!.b
        // With W = 300 and a center of 100, flex is 100; with leading 150 and trailing 120 both
        // exceed 100, so both sides are measured again with 100.
        if (leading.element!!.a > flex && trailing.element!!.a > flex) {
            leading.element = initializeIndexSlot(measureScope, centerSlot, constraints, flex, leadingContent)
            trailing.element = initializeIndexSlot(measureScope, centerSlot, constraints, flex, trailingContent)
        } else if (trailing.element!!.a < Constraints.i(constraints.a) / 2 &&
            leading.element!!.a > trailing.element!!.a
        ) {
            // With W = 300, center 100, leading 180 and trailing 60, the first branch fails
            // because 60 is not above 100, so leading is measured again with 300 - 60 - 100 = 140.
            leading.element =
                initializeIndexSlot(measureScope, centerSlot, constraints, Constraints.i(constraints.a) - trailing.element!!.a - centerPlaceable.a, leadingContent)
        } else if (leading.element!!.a < Constraints.i(constraints.a) / 2 &&
            trailing.element!!.a > leading.element!!.a
        ) {
            // Mirrors the branch above; if no branch matches, all three first measurements are
            // kept.
            trailing.element =
                initializeIndexSlot(measureScope, centerSlot, constraints, Constraints.i(constraints.a) - leading.element!!.a - centerPlaceable.a, trailingContent)
        }

        // The ObjectRef holders are passed rather than their elements, and at this point they hold
        // the final leading and trailing placeables.
        return MeasureScope.V1(
            measureScope,
            Constraints.i(constraints.a),
            layoutHeight,
            DispatchingLambda(10, leading, centerPlaceable, trailing),
        )
    }
}
