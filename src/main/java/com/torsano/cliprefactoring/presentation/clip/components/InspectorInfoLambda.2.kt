package com.torsano.cliprefactoring.presentation.clip.components

import androidx.compose.ui.platform.InspectorInfo

/**
 * Inspector-info lambda whose body always throws a [NullPointerException].
 */
class InspectorInfoLambda : (InspectorInfo) -> Unit {
    override fun invoke(info: InspectorInfo) {
        // Every call throws, and the info argument is never read.
        throw NullPointerException()
    }
}
