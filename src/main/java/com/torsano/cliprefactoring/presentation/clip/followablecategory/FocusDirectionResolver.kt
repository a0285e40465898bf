package com.torsano.cliprefactoring.presentation.clip.followablecategory

import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusRequester

/**
 * Determines the focus direction and returns the
 * corresponding focus requester.
 */
internal val FocusDirectionResolver: (FocusDirection) -> FocusRequester = { direction ->
    when (direction) {
        // Next and Previous share one requester; every other direction maps to the other one.
        FocusDirection.Next,
        FocusDirection.Previous -> FocusRequester.Cancel

        else -> FocusRequester.Default
    }
}
