/*
 * Turns a coroutine scope and a bottom sheet state into a one-argument callback. Each invocation
 * ignores its argument, hands the scope and a new block built from the sheet state to
 * BuildersKt.c, and returns Unit.
 */
package com.bradara.android.core.component.ui.compose.switcher;

import androidx.compose.material.ModalBottomSheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class SwitcherSheetTouchHandler implements Function1 {
    public final CoroutineScope scope;
    public final ModalBottomSheetState sheetState;

    public SwitcherSheetTouchHandler(CoroutineScope coroutineScope, ModalBottomSheetState modalBottomSheetState) {
        this.scope = coroutineScope;
        this.sheetState = modalBottomSheetState;
    }

    @Override
    public final Object invoke(Object obj) {
        // The block is given the sheet state captured at construction, so every call works on that
        // same ModalBottomSheetState, and a fresh block object is created on each call.
        BuildersKt.c(this.scope, null, null, new SwitcherBottomSheetScaffoldComponentKt$MultipleSwitcherModalBottomSheetScaffoldComponent$2$1$1$1(this.sheetState, null), 3);
        return Unit.INSTANCE;
    }
}
