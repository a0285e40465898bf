/*
 * Text-layout callback that records in a nullable state whether the latest layout result visually
 * overflows.
 */
package com.torsano.cliprefactoring.presentation.clip.single

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextLayoutResult

class OverflowStateUpdater(
    private val overflowState: MutableState<Boolean?>
) : (TextLayoutResult) -> Unit {
    override fun invoke(result: TextLayoutResult) {
        overflowState.value = result.hasVisualOverflow
    }
}
