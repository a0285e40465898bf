package com.torsano.ui.pager.delegates

import javax.inject.Inject
import javax.inject.Singleton

/** One for the SDK: when a story pager last asked to close (ms since the epoch, 0 before any). */
@Singleton
class AdDelegate @Inject constructor() {
    var lastRequestTime = 0L
}
