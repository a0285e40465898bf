/*
 * Builds a navigation icon or action inside a BoxScope once Compose passes a Composer and an
 * Integer, handing it the held zero-argument callback. The kind chooses among four targets with
 * the same argument list: 0 and 2 reach the bracket and predictor BasicScreenContainerKt, 1 and 3
 * the bracket and predictor ScreenContainerKt.
 */
package com.bradara.calmetra.bracket.core.ui;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BoxScopeAdapter implements Function2 {
    public final int kind;
    public final Function0 onAction;
    public final BoxScope scope;

    public BoxScopeAdapter(Function0 function0, BoxScope boxScope, int i) {
        this.kind = i;
        this.onAction = function0;
        this.scope = boxScope;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                return BasicScreenContainerKt.navigationIcon(this.onAction, this.scope, composer, intValue);
            case 1:
                return ScreenContainerKt.navigationIcon(this.onAction, this.scope, composer, intValue);
            case 2:
                return com.bradara.calmetra.predictor.core.ui.BasicScreenContainerKt.navigationAction(this.onAction, this.scope, composer, intValue);
            // Reached for kind 3 and for any value above it, since default catches every unmatched
            // kind.
            default:
                return com.bradara.calmetra.predictor.core.ui.ScreenContainerKt.navigationIcon(this.onAction, this.scope, composer, intValue);
        }
    }
}
