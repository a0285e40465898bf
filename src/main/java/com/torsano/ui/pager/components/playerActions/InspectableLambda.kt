/*
 * Inspector-info callback; invoking it throws NullPointerException and records nothing.
 */
package com.torsano.ui.pager.components.playerActions

import androidx.compose.ui.platform.InspectorInfo

internal class InspectableLambda : Function1<InspectorInfo, Unit> {
    override fun invoke(info: InspectorInfo) {
        throw NullPointerException()
    }
}
