/*
 * Defers an app-bar background recomposition until Compose supplies a Composer and an Integer;
 * invoke forwards the held BoxScope and flags with those two arguments to the bracket AppBarBgKt
 * for kind 0, or to the predictor package's AppBarBgKt for any other kind.
 */
package com.bradara.calmetra.bracket.core.ui;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class AppBarBgBoxAdapter implements Function2 {
    public final int flags;
    public final int kind;
    public final BoxScope scope;

    /**
     * Arguments arrive as scope, flags, kind, so callers must put the flags int before the kind
     * int.
     */
    public AppBarBgBoxAdapter(BoxScope boxScope, int i, int i2) {
        this.kind = i2;
        this.scope = boxScope;
        this.flags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                return AppBarBgKt.invokeAppBarBgRecompose(this.scope, this.flags, composer, intValue);
            default:
                return com.bradara.calmetra.predictor.core.ui.AppBarBgKt.recomposeAppBarBackground(this.scope, this.flags, composer, intValue);
        }
    }
}
