package com.torsano.ui.pager

/**
 * Represents the state where we open by delegate.
 */
data class OpenByDelegate(
    val url: String,
) : BottomSheetState2()
