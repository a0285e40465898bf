/*
 * Turns a captured Function2 into a three-argument Compose content lambda: kind 0 passes it with a
 * RowScope to ScreenContainerKt.topBarActions, and any other kind passes it with PaddingValues to
 * StandardBottomSheetKt.invokeContent, each also receiving the Composer and unboxed Integer.
 */
package com.bradara.calmetra.bracket.core.ui;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class RowScopeAdapter implements Function3 {
    public final Function2 content;
    public final int kind;

    public RowScopeAdapter(Function2 function2, int i) {
        this.kind = i;
        this.content = function2;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                return ScreenContainerKt.topBarActions(this.content, (RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            default:
                return StandardBottomSheetKt.invokeContent(this.content, (PaddingValues) obj, (Composer) obj2, ((Integer) obj3).intValue());
        }
    }
}
