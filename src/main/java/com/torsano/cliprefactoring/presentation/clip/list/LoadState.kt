package com.torsano.cliprefactoring.presentation.clip.list

import com.torsano.ui.tv.ListScrollState

/** The clip list's loading state: the same four values as the TV feed's ListScrollState. */
typealias LoadState = ListScrollState
