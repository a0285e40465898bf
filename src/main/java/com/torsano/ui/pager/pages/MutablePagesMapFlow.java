/*
 * Cold Flow over a mutable state flow that also holds a PageViewModel. Each collection hands the
 * upstream a new PagesMapCollector, built from the downstream collector and that view model, so
 * every emitted value is routed through it. MappedPagesFlow uses this class as its upstream.
 */
package com.torsano.ui.pager.pages;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class MutablePagesMapFlow implements Flow {
    public final MutableStateFlow upstream;
    public final PageViewModel viewModel;

    public MutablePagesMapFlow(MutableStateFlow mutableStateFlow, PageViewModel pageViewModel) {
        this.upstream = mutableStateFlow;
        this.viewModel = pageViewModel;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object collect = this.upstream.collect(new PagesMapCollector(flowCollector, this.viewModel), continuation);
        // COROUTINE_SUSPENDED is returned unchanged so the caller suspends; completion is reported
        // as Unit.
        return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
    }
}
