package com.torsano.cliprefactoring.presentation.clip.components

import androidx.compose.ui.platform.InspectorInfo

/**
 * Supplied as the inspectorInfo of debounceClickable.
 */
internal class DebounceInspectorInfo : (InspectorInfo) -> Unit {
    // Inspection is unsupported for this modifier.
    override fun invoke(info: InspectorInfo) {
        throw NullPointerException()
    }
}
