/*
 * When invoked, packages the snackbar data, its state and the dismiss and action callbacks into
 * one block object and passes it with the stored coroutine scope to BuildersKt.c, then returns
 * Unit.a.
 */
package com.bradara.feature.common.components.snackbar;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class SnackbarShowAction implements Function0 {
    public final CoroutineScope scope;
    public final SnackbarData snackbarData;
    public final SnackbarState snackbarState;
    public final Function0 onDismiss;
    public final Function1 onAction;

    public SnackbarShowAction(CoroutineScope scope, SnackbarData snackbarData,
                        SnackbarState snackbarState, Function0 onDismiss,
                        Function1 onAction) {
        this.scope = scope;
        this.snackbarData = snackbarData;
        this.snackbarState = snackbarState;
        this.onDismiss = onDismiss;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke() {
        float padding = SnackbarComponentKt.snackbarPadding;
        // The block is constructed with null as its last argument; the four stored values it
        // captures are the only inputs it receives from here.
        SnackbarComponentKt$SnackbarComponent$4$1$1 block = new SnackbarComponentKt$SnackbarComponent$4$1$1(
                this.snackbarData, this.snackbarState, this.onDismiss, this.onAction, null);
        BuildersKt.c(
            this.scope,
            null,
            null,
            block,
            3
        );
        return Unit.a;
    }
}
