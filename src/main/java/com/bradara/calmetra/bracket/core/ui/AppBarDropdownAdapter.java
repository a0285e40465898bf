/*
 * Forwards three Compose-supplied arguments together with one captured object whose type depends
 * on kind: kind 0 treats it as a BoxScope for AppBarBgKt.invokeAppBarBgLambda, and any other kind
 * treats it as a Function3 that DropdownMenuKt.invokeDropdownMenuColumn renders inside a
 * ColumnScope.
 */
package com.bradara.calmetra.bracket.core.ui;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

public final class AppBarDropdownAdapter implements Function3 {
    public final Object content;
    public final int kind;

    public AppBarDropdownAdapter(Object obj, int i) {
        this.kind = i;
        this.content = obj;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                return AppBarBgKt.invokeAppBarBgLambda((BoxScope) this.content, (Integer) obj, (Composer) obj2, ((Integer) obj3).intValue());
            default:
                return DropdownMenuKt.invokeDropdownMenuColumn((Function3) this.content, (ColumnScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
        }
    }
}
