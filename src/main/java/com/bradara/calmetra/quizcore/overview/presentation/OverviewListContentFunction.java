/*
 * Captures a list, a MutableState and a callback so that a later Function2 call with a Composer
 * and an Integer can pass all five values to OverviewKt.dropdownMenuPopup$lambda$13.
 */
package com.bradara.calmetra.quizcore.overview.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class OverviewListContentFunction implements Function2 {
    public final List items;
    public final MutableState state;
    public final Function1 callback;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The argument order differs from the field order: state comes first, then items, then
        // callback.
        return OverviewKt.dropdownMenuPopup$lambda$13(this.state, this.items, this.callback, (Composer) obj, ((Integer) obj2).intValue());
    }

    public OverviewListContentFunction(List list, MutableState mutableState, Function1 function1) {
        this.items = list;
        this.state = mutableState;
        this.callback = function1;
    }
}
