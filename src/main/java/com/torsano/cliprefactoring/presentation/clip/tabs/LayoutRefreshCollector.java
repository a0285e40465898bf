/*
 * Flow collector that closes the followable layout once per emitted clip UI event; the emitter
 * waits until each close finishes.
 */
package com.torsano.cliprefactoring.presentation.clip.tabs;

import com.torsano.cliprefactoring.presentation.clip.utils.ClipUiEvent;
import com.torsano.ui.util.followablelayout.FollowableState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.FlowCollector;

public final class LayoutRefreshCollector implements FlowCollector {

    public final FollowableState layout;

    public LayoutRefreshCollector(FollowableState layout) {
        super();
        this.layout = layout;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // The cast throws ClassCastException for any value that is not a ClipUiEvent.
        ClipUiEvent clipEvent = (ClipUiEvent) value;
        Object close = this.layout.close(continuation);
        // Passing the suspension marker back lets the caller's coroutine suspend while close runs;
        // otherwise the emission completes with Unit.
        return close == CoroutineSingletons.COROUTINE_SUSPENDED ? close : Unit.INSTANCE;
    }
}
