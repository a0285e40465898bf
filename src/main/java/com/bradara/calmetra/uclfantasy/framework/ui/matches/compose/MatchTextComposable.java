/*
 * Bundles a modifier, text, style and int so a text call can be replayed later as a Function2
 * taking a Composer and a boxed int. The four-argument constructor sets kind 0, which routes
 * invoke to MatchItemKt.recomposeBoxText. The five-argument one sets kind 1, which calls HspText
 * directly and returns Unit.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.matches.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import com.bradara.hospitality.predictor.core.ui.HspTextKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Composable text lambda; kind selects between the match item text and HspText.
public final class MatchTextComposable implements Function2 {
    public final Modifier $modifier;
    public final TextStyle $style;
    /**
     * Its role depends on kind: for kind 0 it is passed before the Composer, for kind 1 it is
     * passed after it as HspText's last argument.
     */
    public final int flags;
    public final int kind;
    public final String text;

    // The first argument is not used.
    public MatchTextComposable(int i, int flags, Modifier modifier, TextStyle textStyle, String str) {
        this.kind = 1;
        this.text = str;
        this.$modifier = modifier;
        this.$style = textStyle;
        this.flags = flags;
    }

    public MatchTextComposable(Modifier modifier, String str, TextStyle textStyle, int i) {
        this.kind = 0;
        this.$modifier = modifier;
        this.text = str;
        this.$style = textStyle;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                return MatchItemKt.recomposeBoxText(this.$modifier, this.text, this.$style, this.flags, composer, intValue);
            default:
                Composer composer2 = (Composer) obj;
                // This branch ignores the second invoke argument and passes updateChangedFlags(1)
                // in its place, so the caller's int has no effect for kind 1.
                HspTextKt.HspText(this.$modifier, this.text, this.$style, RecomposeScopeImplKt.updateChangedFlags(1), composer2, this.flags);
                return Unit.INSTANCE;
        }
    }
}
