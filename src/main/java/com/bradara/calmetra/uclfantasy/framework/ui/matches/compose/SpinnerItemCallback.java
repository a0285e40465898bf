/*
 * Captures a SpinnerItem, an update function and a MutableState so a spinner item click can be
 * handled later as a Function0. invoke hands all three to a static click handler, MatchScreenKt's
 * for kind 0 and MatchDetailScreenKt's for any other kind, and returns its result.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.matches.compose;

import androidx.compose.runtime.MutableState;

import com.bradara.calmetra.uclfantasy.framework.ui.filter.adapter.SpinnerItem;
import com.bradara.calmetra.uclfantasy.framework.ui.matches.detail.compose.MatchDetailScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Click action on a spinner item; kind selects the screen that handles it.
public final class SpinnerItemCallback implements Function0 {
    public final int kind;
    public final SpinnerItem spinnerItem;
    public final MutableState state$delegate;
    public final Function1 updateState;

    /**
     * The kind int comes last, after the three captured values; the constructor does no checks, so
     * nulls are stored as given.
     */
    public SpinnerItemCallback(SpinnerItem spinnerItem, Function1 function1, MutableState mutableState, int i) {
        this.kind = i;
        this.spinnerItem = spinnerItem;
        this.updateState = function1;
        this.state$delegate = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return MatchScreenKt.callOnSpinnerItemClick(spinnerItem, updateState, state$delegate);
            default:
                return MatchDetailScreenKt.callOnMenuItemClick(spinnerItem, updateState, state$delegate);
        }
    }
}
