/*
 * Defers the selection of an item at a captured index. invoke() passes the main callback, the
 * index, a second callback and the item list to one of two SecondariesKt handlers and returns that
 * handler's result. Kind 0 goes to notifyItemSelected, and every other kind goes to
 * notifyItemSelectedFromList.
 */
package com.bradara.calmetra.predictor.core.screens.predictions.match.advanced;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SecondariesListThunk implements Function0 {
    // Selects which body invoke() runs
    public final int kind;
    public final Function1 callback;
    /**
     * The index is fixed at construction and does not follow later changes to the list. Nothing
     * here checks it against the size of items; the handlers receive it as given.
     */
    public final int index;
    public final Function1 secondaryCallback;
    public final List items;

    public SecondariesListThunk(Function1 callback, int index, Function1 secondaryCallback, List items, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.index = index;
        this.secondaryCallback = secondaryCallback;
        this.items = items;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                Function1 callback = this.callback;
                int index = this.index;
                Function1 secondaryCallback = this.secondaryCallback;
                return SecondariesKt.notifyItemSelected(callback, index, secondaryCallback, this.items);
            }
            default: {
                Function1 callback = this.callback;
                int index = this.index;
                Function1 secondaryCallback = this.secondaryCallback;
                return SecondariesKt.notifyItemSelectedFromList(callback, index, secondaryCallback, this.items);
            }
        }
    }
}
