/*
 * Defines a callback over InspectorInfo that writes no inspector properties; its body throws
 * NullPointerException instead.
 */
package com.torsano.cliprefactoring.presentation.clip.components

import androidx.compose.ui.platform.InspectorInfo

// Always fails when invoked.
internal class InspectableInfo protected constructor() : (InspectorInfo) -> Unit {
    override fun invoke(info: InspectorInfo) {
        throw NullPointerException()
    }
}
