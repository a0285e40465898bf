/*
 * Click handler that runs the wrapped action first and then hands a block, built from the list
 * state and the selected-index state, to a coroutine builder in the captured scope. invoke returns
 * Unit right after the hand-off.
 */
package com.bradara.feature.draw.result;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.MutableIntState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class DrawResultScrollAction implements Function0 {
    public final Function0 action;
    public final CoroutineScope scope;
    public final LazyListState listState;
    public final MutableIntState selectedIndex;

    public DrawResultScrollAction(Function0 function0, CoroutineScope coroutineScope, LazyListState lazyListState, MutableIntState mutableIntState) {
        this.action = function0;
        this.scope = coroutineScope;
        this.listState = lazyListState;
        this.selectedIndex = mutableIntState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The action runs before the block is created, so any state it changes is already in place
        // when the block is built.
        this.action.invoke();
        BuildersKt.c(this.scope, null, null, new DrawResultScreenKt$DrawResultComponent$7$3$1$1$1$1(this.listState, this.selectedIndex, null), 3);
        return Unit.INSTANCE;
    }
}
