/*
 * Wraps one captured object as a no-argument Kotlin function. invoke() picks one of three
 * package-level handlers by kind and returns that handler's result. The target is cast to the type
 * the chosen handler takes, so whoever builds the object must pair kind and target correctly.
 */
package com.bradara.calmetra.predictor.core.screens.predictions;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

public final class IndexedFunction0Action implements Function0 {
    // Selects which body invoke() runs
    public final int kind;
    public final Object target;

    public IndexedFunction0Action(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // Any kind other than 0 or 1, such as 2 or -5, reaches the default branch, where the
        // target must be a MutableState or the cast throws ClassCastException.
        switch (this.kind) {
            case 0:
                return MatchDayKt$MatchDay$7$1.invoke$lambda$2((LazyListState) this.target);
            case 1:
                return CardNotificationsKt.invokeCallback((Function0) this.target);
            default:
                return FormGuideDialogKt.clearFormGuideState((MutableState) this.target);
        }
    }
}
