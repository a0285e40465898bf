/*
 * Implements an inspector-info callback that ignores its InspectorInfo and ends every call with a
 * NullPointerException.
 */
package com.torsano.cliprefactoring.presentation.clip.single

import androidx.compose.ui.platform.InspectorInfo

class InspectorInfoLambda : (InspectorInfo) -> Unit {
    override fun invoke(inspectorInfo: InspectorInfo) {
        // Always throws.
        throw NullPointerException()
    }
}
