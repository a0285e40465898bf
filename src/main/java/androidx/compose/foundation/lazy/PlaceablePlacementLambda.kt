/*
 * Places the captured placeable in the PlacementScope passed to invoke, choosing the call by kind:
 * kinds 2 and 4 use placeRelative, which mirrors the position in right-to-left layouts, while 0, 1
 * and 3 use place at the origin.
 */
package androidx.compose.foundation.lazy

import androidx.compose.ui.layout.Placeable

/**
 * Merged placement lambdas: [kind] selects how [placeable] is placed.
 */
public class PlaceablePlacementLambda(
    @JvmField public val placeable: Placeable,
    @JvmField public val kind: Int,
) : Function1<Any?, Any?> {
    public override fun invoke(argument: Any?): Any? {
        val scope = argument as Placeable.PlacementScope
        when (kind) {
            0 -> {
                with(scope) { placeable.place(0, 0) }
            }

            1 -> {
                with(scope) { placeable.place(0, 0) }
            }

            2 -> {
                with(scope) { placeable.placeRelative(0, 0) }
            }

            3 -> {
                with(scope) { placeable.place(0, 0) }
            }

            4 -> {
                with(scope) { placeable.placeRelative(0, 0) }
            }

            else -> {
                // Shifts by the difference between half the width and half the height.
                val halfWidth = placeable.width / 2
                val halfHeight = placeable.height / 2
                // For width 100 and height 40 the halves are 50 and 20, giving x = -30 and y = 30;
                // integer division drops odd halves, so width 101 also gives 50.
                with(scope) { placeable.place(-(halfWidth - halfHeight), -(halfHeight - halfWidth)) }
            }
        }
        // Unit is returned for every kind.
        return Unit
    }
}
