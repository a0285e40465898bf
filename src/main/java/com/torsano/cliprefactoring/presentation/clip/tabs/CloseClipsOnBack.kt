/*
 * Handles a back press on the clip list. The embedded host may take it; otherwise the session gets
 * a closed reason and the list navigates back.
 */
package com.torsano.cliprefactoring.presentation.clip.tabs

import com.torsano.cliprefactoring.domain.model.clip.ClipKey
import com.torsano.cliprefactoring.presentation.clip.navigation.ClipListBackAction
import com.torsano.cliprefactoring.presentation.model.ClipScreenState
import com.torsano.domain.entities.ClosedReason
import com.torsano.ui.common.orFalse
import com.torsano.ui.compose.embedded.StorytellerEmbeddedClipsState

/** Lets the embedded host consume a top-level back; otherwise records the closed reason and navigates back. */
private class CloseClipsOnBack(
    private val state: StorytellerEmbeddedClipsState?,
    private val clipKey: ClipKey,
    private val sessionModel: ClipScreenState,
    private val navigation: ClipListBackAction
) : () -> Unit {
    override fun invoke() {
        // The host is asked only when state is non-null, topLevelBack is set and categoryId is
        // null. A true answer ends handling here; any other case falls through to recording the
        // reason and navigating.
        if (state?.topLevelBack == true && clipKey.categoryId == null &&
            state.listener?.onTopLevelBackPressed().orFalse()) {
            return
        }
        sessionModel.closedReason = ClosedReason.BACK_BUTTON_TAPPED
        navigation(false)
    }
}
