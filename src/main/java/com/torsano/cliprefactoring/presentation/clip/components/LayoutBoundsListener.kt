/*
 * Converts a layout's bounds into the root's coordinate space and passes the resulting Rect to the
 * callback. Because clipBounds is true, ancestor clipping is applied.
 */
package com.torsano.cliprefactoring.presentation.clip.components

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.findRootCoordinates

class LayoutBoundsListener(
    private val onBoundsChanged: (Rect) -> Unit
) : (LayoutCoordinates) -> Unit {
    override fun invoke(layoutCoordinates: LayoutCoordinates) {
        val rootCoordinates = layoutCoordinates.findRootCoordinates()
        val bounds = rootCoordinates.localBoundingBoxOf(layoutCoordinates, true)
        onBoundsChanged(bounds)
    }
}
