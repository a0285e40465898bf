/*
 * Holds the clip UI event stream and, once bound, the followable overlay state that the clip and
 * tabs screens share.
 */
package com.torsano.cliprefactoring.presentation.clip.utils;

import com.torsano.ui.util.followablelayout.FollowableState;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

public final class ClipEventHolder {

    public final MutableSharedFlow<ClipUiEvent> events;

    /** The clip screen's category overlay, once the tabs screen has bound it; null before. */
    public FollowableState followableState;

    public ClipEventHolder() {
        // No replay, no extra buffer, SUSPEND. emit waits until every current subscriber takes the
        // event, and an event emitted with no subscribers is lost.
        this.events = SharedFlowKt.MutableSharedFlow(
            0,
            0,
            BufferOverflow.SUSPEND
        );
    }

    /**
     * Overwrites any earlier binding.
     */
    public void bindFollowableState(FollowableState state) {
        this.followableState = state;
    }
}
