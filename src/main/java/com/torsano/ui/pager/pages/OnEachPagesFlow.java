/*
 * Wraps a flow produced by the kotlinx onEach operator, together with a StoryPageViewModel. Each
 * collection subscribes a fresh ActionCallback, holding the downstream collector and the view
 * model, so every value first runs the onEach action and then reaches ActionCallback.
 */
package com.torsano.ui.pager.pages;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt__TransformKt$onEach$$inlined$unsafeTransform$1;

public final class OnEachPagesFlow implements Flow {
    /**
     * Stored as a plain Flow, although the constructor accepts only the onEach flow type.
     */
    public final Flow upstream;
    public final StoryPageViewModel viewModel;

    public OnEachPagesFlow(FlowKt__TransformKt$onEach$$inlined$unsafeTransform$1 upstream, StoryPageViewModel storyPageViewModel) {
        this.upstream = upstream;
        this.viewModel = storyPageViewModel;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object collect = this.upstream.collect(new ActionCallback(flowCollector, this.viewModel), continuation);
        // A suspension marker is passed through; a finished collection yields Unit.
        return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
    }
}
