package com.torsano.cliprefactoring.presentation.clip.utils;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

/**
 * Each holder creates its own event flow once. The field is final, so it is never replaced.
 */
public final class ClipEventHolder {

    public final MutableSharedFlow<ClipUiEvent> events;

    public ClipEventHolder() {
        this.events = SharedFlowKt.MutableSharedFlow(
            0,
            0,
            BufferOverflow.SUSPEND
        );
    }
}
