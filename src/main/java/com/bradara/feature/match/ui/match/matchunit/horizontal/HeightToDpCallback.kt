/*
 * Converts a layout's measured pixel height to dp with the given density, adds extraHeight as dp
 * and hands the sum to callback.
 */
package com.bradara.feature.match.ui.match.matchunit.horizontal

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

data class HeightToDpCallback(
    private val density: Density,
    private val callback: (height: Dp) -> Unit,
    private val extraHeight: Float,
) : (LayoutCoordinates) -> Unit {

    override fun invoke(coordinate: LayoutCoordinates) {
        // Reports the measured height in dp plus the extra offset
        val heightDp = with(density) {
            // Example: 300 px at density 2 gives 150 dp, and an extraHeight of 8 makes the
            // callback receive 158.dp.
            coordinate.size.height.toDp().value + extraHeight
        }.dp
        callback.invoke(heightDp)
    }
}
