/*
 * No-argument Kotlin function that passes a stored pair to a stored callback when invoked and
 * returns Unit. The kind chosen at construction selects what is passed: kinds 0 and 1 pass the
 * whole pair, and any other kind passes only its second element.
 */
package com.bradara.android.core.component.eidosliveblog;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PairCallbackAction implements Function0 {
    public final int kind;
    public final Pair pair;
    public final Function1 callback;

    public PairCallbackAction(Function1 callback, Pair pair, int i) {
        this.kind = i;
        this.callback = callback;
        this.pair = pair;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Pair pair = this.pair;
        Function1 callback = this.callback;
        switch (i) {
            case 0:
            case 1:
                callback.invoke(pair);
                return Unit.INSTANCE;
            default:
                callback.invoke(pair.getSecond());
                return Unit.INSTANCE;
        }
    }
}
