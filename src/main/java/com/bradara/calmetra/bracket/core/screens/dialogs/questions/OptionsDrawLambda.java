/*
 * Wraps a selection flag and two colour values as a one-argument draw callback that passes them,
 * with the DrawScope it receives, to drawOptionBehind. The constructor takes the colours first,
 * but the call passes selected first.
 */
package com.bradara.calmetra.bracket.core.screens.dialogs.questions;

import androidx.compose.ui.graphics.drawscope.DrawScope;

import kotlin.jvm.functions.Function1;

public final class OptionsDrawLambda implements Function1 {
    public final boolean selected;
    public final long colorStart;
    public final long colorEnd;

    public OptionsDrawLambda(long colorStart, long colorEnd, boolean selected) {
        this.selected = selected;
        this.colorStart = colorStart;
        this.colorEnd = colorEnd;
    }

    @Override
    public final Object invoke(Object p0) {
        return OptionsKt.drawOptionBehind(this.selected, this.colorStart, this.colorEnd, (DrawScope) p0);
    }
}
