package com.bradara.feature.presentation.main

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates

/**
 * Layout callback that stores the measured height of a composable in [widthState].
 */
class WidthUpdater(
    val widthState: MutableState<Float>
) : Function1<LayoutCoordinates, Unit> {

    /**
     * Called when the layout of the composable changes.
     *
     * @param coordinates The layout coordinates of the composable.
     */
    override fun invoke(coordinates: LayoutCoordinates) {
        // The value is the height in pixels, converted to Float, and it is overwritten on every
        // layout pass.
        val height = coordinates.size.height
        widthState.value = height.toFloat()
    }
}
