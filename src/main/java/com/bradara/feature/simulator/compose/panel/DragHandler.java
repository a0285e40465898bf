/*
 * Handles drag updates that carry a Float delta. Each call wraps the delta, the offset bound and
 * five MutableStates into a new onDragging block and passes it to BuildersKt.c in the captured
 * coroutine scope. invoke does nothing beyond building and handing over that block, so every drag
 * event creates a separate block object.
 */
package com.bradara.feature.simulator.compose.panel;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class DragHandler implements Function1<Float, Unit> {
    public final CoroutineScope scope;
    /**
     * Passed unchanged into each onDragging block alongside the delta.
     */
    public final float offsetBound;
    public final MutableState firstState;
    public final MutableState secondState;
    public final MutableState thirdState;
    public final MutableState fourthState;
    public final MutableState fifthState;

    public DragHandler(CoroutineScope coroutineScope, float f, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5) {
        this.scope = coroutineScope;
        this.offsetBound = f;
        this.firstState = mutableState;
        this.secondState = mutableState2;
        this.thirdState = mutableState3;
        this.fourthState = mutableState4;
        this.fifthState = mutableState5;
    }

    @Override
    public final Unit invoke(Float f) {
        // Unboxes the delta once; a null Float would throw NullPointerException here.
        float floatValue = f.floatValue();
        SimulatorPageContentKt$SimulatorPageContent$2$onDragging$1 simulatorPageContentKt$SimulatorPageContent$2$onDragging$1 = new SimulatorPageContentKt$SimulatorPageContent$2$onDragging$1(floatValue, this.offsetBound, this.firstState, this.secondState, this.thirdState, this.fourthState, this.fifthState, null);
        BuildersKt.c(this.scope, null, null, simulatorPageContentKt$SimulatorPageContent$2$onDragging$1, 3);
        return Unit.INSTANCE;
    }
}
