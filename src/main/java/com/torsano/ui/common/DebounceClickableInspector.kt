/*
 * Supplies an InspectorInfo callback whose invoke always throws a NullPointerException.
 */
package com.torsano.ui.common

import androidx.compose.ui.platform.InspectorInfo

internal class DebounceClickableInspector : (InspectorInfo) -> Unit {
    override fun invoke(info: InspectorInfo) {
        throw NullPointerException()
    }
}
