/*
 * Lazy-list item function: Compose supplies the item scope, an item index, the Composer and change
 * flags, and each call forwards them to NumberPickerKt.numberItem after the captured int and
 * State.
 */
package com.bradara.calmetra.predictor.core.ui;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function4;

public final class LazyItemStateInvoker implements Function4 {
    public final int value;
    public final State state;

    /**
     * The constructor takes state before value, the opposite of the order in which numberItem
     * receives them.
     */
    public LazyItemStateInvoker(State state, int value) {
        this.value = value;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        return NumberPickerKt.numberItem(this.value, this.state, (LazyItemScope) p1, ((Integer) p2).intValue(), (Composer) p3, ((Integer) p4).intValue());
    }
}
