/*
 * A no-argument callback that passes a coroutine scope, a snapshot list of toasts, the drag state
 * and the current-toast and visibility holders to an openNextToast function. Kind 0 uses the
 * bracket ToastKt and any other kind uses the predictor ToastKt. All five objects are held by
 * reference, so the target works on the same state objects that were handed to the constructor.
 */
package com.bradara.calmetra.bracket.core.ui;

import androidx.compose.foundation.gestures.AnchoredDraggableState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

public final class ToastActionCallback implements Function0 {
    public final int kind;
    /**
     * Not used by this class directly; it is only forwarded.
     */
    public final CoroutineScope scope;
    /**
     * Shared snapshot list, so any change the target makes is visible wherever the same list is
     * read.
     */
    public final SnapshotStateList toasts;
    public final AnchoredDraggableState dragState;
    public final MutableState currentToast;
    public final MutableState toastVisible;

    public ToastActionCallback(CoroutineScope scope, SnapshotStateList toasts, AnchoredDraggableState dragState, MutableState currentToast,
            MutableState toastVisible, int kind) {
        this.kind = kind;
        this.scope = scope;
        this.toasts = toasts;
        this.dragState = dragState;
        this.currentToast = currentToast;
        this.toastVisible = toastVisible;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                MutableState currentToast = this.currentToast;
                MutableState toastVisible = this.toastVisible;
                return ToastKt.openNextToast(this.scope, this.toasts, this.dragState, currentToast, toastVisible);
            }
            default: {
                MutableState currentToast = this.currentToast;
                MutableState toastVisible = this.toastVisible;
                return com.bradara.calmetra.predictor.core.ui.ToastKt.openNextToast(this.scope, this.toasts, this.dragState, currentToast, toastVisible);
            }
        }
    }
}
