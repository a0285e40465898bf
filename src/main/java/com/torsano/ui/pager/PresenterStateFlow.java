/*
 * Exposes a MutableStateFlow as a Flow and routes each collector through a SpacerAddingCollector
 * that also holds the StoryPagerViewModel passed in.
 */
package com.torsano.ui.pager;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class PresenterStateFlow implements Flow {
    public final MutableStateFlow stateFlow;
    public final StoryPagerViewModel presenter;

    public PresenterStateFlow(MutableStateFlow stateFlow, StoryPagerViewModel presenter) {
        this.stateFlow = stateFlow;
        this.presenter = presenter;
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        Object collect = this.stateFlow.collect(new SpacerAddingCollector(collector, this.presenter), continuation);
        // This follows the same suspend convention as the one-line form in the sibling flows. The
        // marker is kept so the caller suspends, and any other result is replaced by Unit.
        if (collect != CoroutineSingletons.COROUTINE_SUSPENDED) {
            collect = Unit.INSTANCE;
        }
        return collect;
    }
}
