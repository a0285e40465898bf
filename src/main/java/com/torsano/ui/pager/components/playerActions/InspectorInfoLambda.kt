/*
 * Defines a function object over InspectorInfo whose protected constructor keeps outside code from
 * creating instances.
 */
package com.torsano.ui.pager.components.playerActions

import androidx.compose.ui.platform.InspectorInfo

internal class InspectorInfoLambda protected constructor() : (InspectorInfo) -> Unit{
    override fun invoke(info: InspectorInfo){
        throw NullPointerException()
    }
}
