/*
 * Flow over a combine source that puts an AdFilteringCollector between the source and each
 * downstream collector; every collect call makes its own wrapper.
 */
package com.torsano.data;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt__ZipKt$combine$$inlined$unsafeFlow$1;

public final class CombinedFlow implements Flow {

    public final FlowKt__ZipKt$combine$$inlined$unsafeFlow$1 source;
    public CombinedFlow(FlowKt__ZipKt$combine$$inlined$unsafeFlow$1 source) {
        this.source = source;
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        AdFilteringCollector filter = new AdFilteringCollector(collector);
        Object collect = this.source.collect(filter, continuation);
        // Returns the suspension marker when the source suspends, so the caller's coroutine
        // suspends; a finished collection yields Unit.
        return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
    }
}
