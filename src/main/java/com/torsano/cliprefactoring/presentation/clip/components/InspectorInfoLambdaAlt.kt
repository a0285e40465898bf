package com.torsano.cliprefactoring.presentation.clip.components

import androidx.compose.ui.platform.InspectorInfo

/**
 * Inspector-info lambda whose body always throws a [NullPointerException].
 */
class InspectorInfoLambdaAlt : (InspectorInfo) -> Unit {
    /**
     * Every call throws, and the info argument is never read.
     */
    override fun invoke(info: InspectorInfo) {
        throw NullPointerException()
    }
}
