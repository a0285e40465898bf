/*
 * Wraps one captured value as a Composer-and-Integer callback whose meaning depends on kind: kind
 * 0 casts it to a String and renders it through BasicScreenContainerKt.titleText, and any other
 * kind casts it to a Function3 and passes it to DropdownMenuKt.invokeDropdownMenuItems.
 */
package com.bradara.calmetra.bracket.core.ui;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ContentAdapter implements Function2 {
    public final Object value;
    public final int kind;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return BasicScreenContainerKt.titleText((String) this.value, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return DropdownMenuKt.invokeDropdownMenuItems((Function3) this.value, (Composer) obj, ((Integer) obj2).intValue());
        }
    }

    public ContentAdapter(Object obj, int i) {
        this.kind = i;
        this.value = obj;
    }
}
