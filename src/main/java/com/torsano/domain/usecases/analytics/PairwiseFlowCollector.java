/*
 * Flow collector that forwards each value together with the one before it, as a Pair, to a
 * downstream collector. The previous value lives in an AtomicReference supplied by the caller, so
 * whoever builds the collector controls the starting value.
 */
package com.torsano.domain.usecases.analytics;

import java.util.concurrent.atomic.AtomicReference;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.FlowCollector;

public final class PairwiseFlowCollector implements FlowCollector {
    public final AtomicReference lastValue;

    public final FlowCollector downstream;

    public PairwiseFlowCollector(AtomicReference lastValue, FlowCollector downstream) {
        this.lastValue = lastValue;
        this.downstream = downstream;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // getAndSet stores the new value and returns the old one in one step; with values A, B, C
        // and an empty reference, A is only stored, then (A, B) and (B, C) are emitted. A null
        // value is stored too, so the value after it is not paired.
        Object prev = this.lastValue.getAndSet(value);
        if (prev != null) {
            Object co = this.downstream.emit(new Pair<>(prev, value), continuation);
            // The suspension marker must be returned as-is so the coroutine machinery resumes this
            // collector after downstream finishes.
            if (co == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return co;
            }
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
