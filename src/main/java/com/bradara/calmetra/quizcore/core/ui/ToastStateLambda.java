/*
 * Wraps one of three no-argument toast actions behind Function0, choosing the action by kind and
 * casting the one stored target to the type that action expects.
 */
package com.bradara.calmetra.quizcore.core.ui;

import androidx.compose.animation.core.MutableTransitionState;
import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

public final class ToastStateLambda implements Function0 {
    public final int kind;
    public final Object target;

    public ToastStateLambda(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // The target must fit the kind: a MutableTransitionState for 0, a MutableState for 1 and a
        // Function0 for any other value, or the cast throws ClassCastException.
        switch (this.kind) {
            case 0:
                return ToastTypeKt$MessageComposable$2$1.toVisibilityPair((MutableTransitionState) this.target);
            case 1:
                return ToastTypeKt.hideToastMessage((MutableState) this.target);
            default:
                return ToastTypeKt.invokeDismissCallback((Function0) this.target);
        }
    }
}
