/*
 * Runs an anchored, draggable toast wrapper again around caller-supplied content. It stores the
 * content composable, the drag state, an interaction source, and the current-toast and visibility
 * holders. On each invoke it passes them, with a fresh Composer and flags, to the bracket
 * invokeToastAnchored for kind 0 or to the predictor toastWrapperContent for any other kind.
 */
package com.bradara.calmetra.bracket.core.ui;

import androidx.compose.foundation.gestures.AnchoredDraggableState;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function2;

public final class ToastInteractionComposable implements Function2 {
    public final int kind;
    /**
     * Two-argument composable for the toast body, forwarded here without being called.
     */
    public final Function2 content;
    public final AnchoredDraggableState dragState;
    /**
     * The same instance the caller supplied, shared rather than created here.
     */
    public final MutableInteractionSource interactionSource;
    public final MutableState currentToast;
    public final MutableState toastVisible;

    public ToastInteractionComposable(Function2 content, AnchoredDraggableState dragState, MutableInteractionSource interactionSource, MutableState currentToast,
            MutableState toastVisible, int kind) {
        this.kind = kind;
        this.content = content;
        this.dragState = dragState;
        this.interactionSource = interactionSource;
        this.currentToast = currentToast;
        this.toastVisible = toastVisible;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                // No stored change mask exists in this class, so only the live flags from invoke
                // reach the target.
                return ToastKt.invokeToastAnchored(this.content, this.dragState, this.interactionSource, this.currentToast, this.toastVisible, composer, intValue);
            }
            default: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                return com.bradara.calmetra.predictor.core.ui.ToastKt.toastWrapperContent(this.content, this.dragState, this.interactionSource, this.currentToast, this.toastVisible, composer, intValue);
            }
        }
    }
}
