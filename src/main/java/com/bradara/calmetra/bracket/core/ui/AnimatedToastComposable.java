/*
 * Wraps a mutable toast state and an anchored drag state as a three-argument function, which
 * receives an AnimatedVisibilityScope, a Composer and change flags. The kind field chooses the
 * target: kind 0 calls the bracket ToastKt toastVisibilityContent, and any other value calls the
 * predictor ToastKt animatedToastContent.
 */
package com.bradara.calmetra.bracket.core.ui;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.gestures.AnchoredDraggableState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function3;

public final class AnimatedToastComposable implements Function3 {
    /**
     * Fixed at construction. 0 routes to the bracket toast content and every other value routes to
     * the predictor one.
     */
    public final int kind;
    public final MutableState toastState;
    public final AnchoredDraggableState dragState;

    public AnimatedToastComposable(MutableState toastState, AnchoredDraggableState dragState, int kind) {
        this.kind = kind;
        this.toastState = toastState;
        this.dragState = dragState;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        int kind = this.kind;
        AnimatedVisibilityScope scope = (AnimatedVisibilityScope) scopeArg;
        Composer composer = (Composer) composerArg;
        // Unboxing throws if the flags argument is null or is not an Integer, and this happens
        // before either toast function runs.
        int intValue = (Integer) changedArg;
        switch (kind) {
            case 0:
                return ToastKt.toastVisibilityContent(this.toastState, this.dragState, scope, composer, intValue);
            default:
                return com.bradara.calmetra.predictor.core.ui.ToastKt.animatedToastContent(this.toastState, this.dragState, scope, composer, intValue);
        }
    }
}
