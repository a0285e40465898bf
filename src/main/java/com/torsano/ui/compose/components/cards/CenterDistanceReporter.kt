/*
 * Computes the straight-line distance, in window pixels, from a node's bounds center to the center
 * of the host View's width and height, caching the last value in shared state.
 */
package com.torsano.ui.compose.components.cards

import android.view.View
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow
import kotlin.math.abs
import kotlin.math.sqrt

class CenterDistanceReporter(
    private val view: View,
    private val state: MutableState<Float?>,
    private val onDistance: (String, Float) -> Unit,
    private val key: String
) : (LayoutCoordinates) -> Unit {
    override fun invoke(coords: LayoutCoordinates) {
        val bounds = coords.boundsInWindow()
        val pos = bounds.center
        val vc = Offset(view.width / 2f, view.height / 2f)
        val dx = pos.x - vc.x
        val dy = pos.y - vc.y
        // Example: view 1080×1920 has center (540, 960); a card centered at (540, 1260) gives 300.
        val dist = sqrt(dy * dy + dx * dx)
        // Only report when the distance changed noticeably
        if (state.value == null || abs(state.value!! - dist) >= 10f) {
            state.value = dist
            onDistance(key, dist)
        }
    }
}
