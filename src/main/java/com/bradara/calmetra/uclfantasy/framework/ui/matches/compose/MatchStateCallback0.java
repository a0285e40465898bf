/*
 * Wraps a MutableState in a Function0 so it can be handed on as a no-argument callback. Each
 * invoke passes the held state to MatchScreenKt.refreshingValue when kind is 0 and to
 * refreshingFlag otherwise.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.matches.compose;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

// Reads from the held state; kind selects the reader.
public final class MatchStateCallback0 implements Function0 {
    public final int kind;
    public final MutableState refreshing$delegate;

    public MatchStateCallback0(MutableState mutableState, int i) {
        this.kind = i;
        this.refreshing$delegate = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return MatchScreenKt.refreshingValue(refreshing$delegate);
            default:
                return MatchScreenKt.refreshingFlag(refreshing$delegate);
        }
    }
}
