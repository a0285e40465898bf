/*
 * Adapts a countdown-unit render to a two-argument Compose lambda. It forwards the captured text,
 * count and size to HFHublotCardComponentKt.countdownUnit, together with the Composer it is
 * invoked with.
 */
package com.bradara.feature.homefeed.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HublotCardLambda implements Function2 {
    public final String text;
    public final int count;
    public final float size;

    /**
     * The fourth constructor argument is not stored, so only text, count and size reach the
     * render.
     */
    public HublotCardLambda(String text, int count, float size, int i) {
        this.text = text;
        this.count = count;
        this.size = size;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        // The changed flags come from the fixed value 385, not from p2, which is only cast.
        int changed = RecomposeScopeImplKt.updateChangedFlags(385);
        HFHublotCardComponentKt.countdownUnit(this.text, this.count, this.size, composer, changed);
        return Unit.INSTANCE;
    }
}
