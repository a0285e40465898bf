/*
 * Exposes a scroll check on a LazyListState as a no-argument function returning a boxed Boolean.
 * It uses the bracket check when kind is 0 and the groups check otherwise.
 */
package com.bradara.calmetra.bracket.core.screens.edit;

import androidx.compose.foundation.lazy.LazyListState;

import kotlin.jvm.functions.Function0;

public final class ListStateCheck implements Function0 {
    // Selects which of the two lambda bodies invoke() runs.
    public final int kind;
    public final LazyListState listState;

    public ListStateCheck(LazyListState lazyListState, int kind) {
        this.kind = kind;
        this.listState = lazyListState;
    }

    @Override
    public final Object invoke() {
        // Both branches produce a primitive boolean, which is boxed with Boolean.valueOf because
        // invoke() must return Object.
        boolean result;
        switch (this.kind) {
            case 0:
                result = BracketKt.isScrolledFromTop(this.listState);
                return Boolean.valueOf(result);
            default:
                result = GroupsKt.isScrolled(this.listState);
                return Boolean.valueOf(result);
        }
    }
}
