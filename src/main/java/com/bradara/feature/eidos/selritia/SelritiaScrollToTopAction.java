/*
 * On each call, builds a SelritiaScreenKt$Content$3$3$1$1 block from the stored list state and
 * view model, hands it with the stored coroutine scope to BuildersKt.c, and returns Unit.
 */
package com.bradara.feature.eidos.selritia;

import androidx.compose.foundation.lazy.LazyListState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class SelritiaScrollToTopAction implements Function0 {
    public final SelritiaScreenViewModel viewModel;
    public final LazyListState listState;
    public final CoroutineScope scope;

    /**
     * Parameters arrive as scope, list state, view model, which is the reverse of the field order.
     */
    public SelritiaScrollToTopAction(CoroutineScope coroutineScope, LazyListState lazyListState, SelritiaScreenViewModel selritiaScreenViewModel) {
        this.viewModel = selritiaScreenViewModel;
        this.listState = lazyListState;
        this.scope = coroutineScope;
    }

    public final Object invoke() {
        SelritiaScreenKt$Content$3$3$1$1 block = new SelritiaScreenKt$Content$3$3$1$1(this.listState, this.viewModel, null);
        BuildersKt.c(this.scope, null, null, block, 3);
        return Unit.INSTANCE;
    }
}
