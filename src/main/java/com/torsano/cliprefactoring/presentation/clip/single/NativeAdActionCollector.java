/*
 * Flow collector that writes each emitted boolean into the clip player view model's state by
 * passing a SetActionsFlagLambda to updateState.
 */
package com.torsano.cliprefactoring.presentation.clip.single;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class NativeAdActionCollector implements FlowCollector {

    public final ClipPlayerViewModel viewModel;

    public NativeAdActionCollector(ClipPlayerViewModel viewModel) {
        super();
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // Unboxing throws NullPointerException for a null emission and ClassCastException for a
        // non-Boolean one.
        boolean it = (Boolean) value;
        StateFlowUpdatesKt.updateState(viewModel.state, new SetActionsFlagLambda(it));
        // Returns without suspending once the update is applied.
        return Unit.INSTANCE;
    }
}
