/*
 * Inspector callback that always throws NullPointerException when invoked, recording nothing.
 */
package com.torsano.cliprefactoring.presentation.clip.components

import androidx.compose.ui.platform.InspectorInfo

internal class InspectorInfoNoOp : (InspectorInfo) -> Unit {
    override fun invoke(info: InspectorInfo) {
        info.javaClass
        throw NullPointerException()
    }
}
