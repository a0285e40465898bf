/*
 * Pairs the focus requesters for the pager and the like control.
 */
package com.torsano.ui.tv

import androidx.compose.ui.focus.FocusRequester

data class ClipTvFocusHolder(
    val pagerFocusRequester: FocusRequester,
    val likeFocusRequester: FocusRequester
) {
    companion object
}
