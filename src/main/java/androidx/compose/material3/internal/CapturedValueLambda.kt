/*
 * Dispatches on the integer kind to run one of several callback bodies, each casting the single
 * captured value and the call argument to the types that body needs. Kind 0 hands a tooltip state
 * to a dispose helper, kind 1 updates a semantics node during traversal, kind 2 works on a measure
 * scope, and every other kind places a placeable. Callers pick the body once, at construction, so
 * one instance always runs the same body.
 */
package androidx.compose.material3.internal

import androidx.compose.material3.TooltipState
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.node.DelegatableNodeKt
import androidx.compose.ui.node.TraversableNode
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/**
 * Runs one of several lambda bodies, chosen by [kind], with the captured value [value].
 */
class CapturedValueLambda(@JvmField val value: Any?, @JvmField val kind: Int) : (Any?) -> Any? {

    /**
     * Keeps only the measure scope as the captured value and fixes the kind at 2; the anchors node
     * and placeable are accepted but not stored, so branch 2 sees nothing but the scope.
     */
    constructor(measureScope: MeasureScope, anchorsNode: DraggableAnchorsNodeV2, placeable: Placeable) : this(measureScope, 2)

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                // A value or argument of the wrong type fails here with ClassCastException, while
                // null passes these nullable casts.
                val state = value as TooltipState?
                val `$this$DisposableEffect` = p1 as DisposableEffectScope?
                `BasicTooltipKt$BasicTooltipBox$lambda$4$lambda$3$$inlined$onDispose$1`(state)
            }

            // Expects value to be a semantics receiver and p1 a ParentSemanticsNode, else the
            // casts throw. The flag r is set before o runs on the receiver, and the branch then
            // returns false.
            1 -> {
                val `$this$semantics` = value as SemanticsPropertyReceiver?
                val `it` = p1 as TraversableNode?
                `it` as ParentSemanticsNode
                `it`.r = true
                `it`.o.invoke(`$this$semantics`)
                DelegatableNodeKt.g(`it`).X()
                false
            }

            2 -> {
                val `$this$layout`: IntrinsicMeasureScope = value as MeasureScope
                val `$this$place` = p1 as Placeable.PlacementScope?
                if (`$this$layout`.o1()) {
                    throw NullPointerException()
                }
                throw NullPointerException()
            }

            else -> {
                // Reached for any kind other than 0, 1 or 2. The placeable goes at (0, 0) with no
                // offset.
                val placeable = value as Placeable?
                val `$this$layout` = p1 as Placeable.PlacementScope?
                val textFieldPadding = TextFieldImplKt.a
                Placeable.PlacementScope.m(`$this$layout`, placeable, 0, 0)
                kotlin.Unit
            }
        }
    }
}
