/*
 * Stores each reported Rect in a nullable MutableState, overwriting the previous one so readers
 * recompose.
 */
package com.torsano.cliprefactoring.presentation.clip.tabs

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Rect

internal class RectStateUpdater(
    private val rectState: MutableState<Rect?>,
) : (Rect) -> Unit {
    override fun invoke(rect: Rect) { rectState.value = rect }
}
