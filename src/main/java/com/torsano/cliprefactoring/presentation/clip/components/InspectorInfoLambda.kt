package com.torsano.cliprefactoring.presentation.clip.components

import androidx.compose.ui.platform.InspectorInfo

/**
 * Inspector-info lambda; invoking it always fails with a [NullPointerException].
 */
class InspectorInfoLambda protected constructor() : Function1<InspectorInfo, Unit> {
    /**
     * The constructor is protected, so only a subclass can create one. The `info` argument is
     * ignored.
     */
    override fun invoke(info: InspectorInfo) {
        // Every call throws, and the info argument is never read.
        throw NullPointerException()
    }
}
