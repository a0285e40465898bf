/*
 * Stores the arguments of one MatchUnitHeaderText call and repeats that call when invoked with a
 * Composer. The incoming Integer is only null-checked. The changed value, with bit 0 set, goes
 * through updateChangedFlags, while changedBits is passed unchanged as the last argument.
 */
package com.bradara.feature.match.ui.match.matchunit.horizontal;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MatchUnitHeaderLambda implements Function2 {
    public final Modifier modifier;
    public final String text;
    /**
     * A colour packed into a long and forwarded as is.
     */
    public final long color;
    public final TextStyle style;
    public final int maxLines;
    public final int minLines;
    public final int changed;
    public final int changedBits;

    public MatchUnitHeaderLambda(Modifier modifier, String str, long color, TextStyle textStyle, int maxLines, int minLines, int changed, int changedBits) {
        this.modifier = modifier;
        this.text = str;
        this.color = color;
        this.style = textStyle;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.changed = changed;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // ORing in 1 keeps bit 0 set whatever changed held, so 0 becomes 1.
        int scopeChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        MatchUnitHeaderComponentKt.MatchUnitHeaderText(this.modifier, this.text, this.color, this.style, this.maxLines, this.minLines, composer, scopeChanged, this.changedBits);
        return Unit.INSTANCE;
    }
}
