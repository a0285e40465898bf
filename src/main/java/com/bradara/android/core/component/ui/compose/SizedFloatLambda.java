/*
 * Composable Kotlin lambda that takes a Composer and change flags and renders
 * ExtKt.ForceBrightness with the stored size and spacing. The incoming Integer is only unboxed.
 */
package com.bradara.android.core.component.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SizedFloatLambda implements Function2 {
    public final Float size;
    public final float spacing;

    public SizedFloatLambda(Float size, float spacing, int i) {
        this.size = size;
        this.spacing = spacing;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // Passes updateChangedFlags(1), the low bit Compose restart lambdas set, instead of any
        // flags from the caller.
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        ExtKt.ForceBrightness(this.size, this.spacing, composer, flags);
        return Unit.INSTANCE;
    }
}
