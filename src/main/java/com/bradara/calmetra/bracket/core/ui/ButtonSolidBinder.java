/*
 * Defers a solid button labelled by an int, textRes, rather than a String, and without the color
 * pair ButtonSolidAdapter carries. Fields set once in the constructor are forwarded, with the
 * Composer and Integer from Compose, to a ButtonSolidKt chosen by kind: bracket renderButtonSolid
 * for 0, core library rerenderButtonSolid for 1, predictor invokeButtonSolidRes for every other
 * kind.
 */
package com.bradara.calmetra.bracket.core.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ButtonSolidBinder implements Function2 {
    public final int changed;
    public final int changedSecond;
    public final boolean enabled;
    public final int kind;
    public final boolean loading;
    public final Modifier modifier;
    public final Function0 onClick;
    public final boolean pressed;
    public final boolean selected;
    public final int style;
    public final int textRes;

    /**
     * The first int is textRes and the last is kind; the four booleans are enabled, loading,
     * pressed and selected in that order, and every target call receives them in the same
     * sequence.
     */
    public ButtonSolidBinder(int i, Modifier modifier, int i2, boolean z, boolean z2, boolean z3, boolean z4, Function0 function0, int i3, int i4, int i5) {
        this.kind = i5;
        this.textRes = i;
        this.modifier = modifier;
        this.style = i2;
        this.enabled = z;
        this.loading = z2;
        this.pressed = z3;
        this.selected = z4;
        this.onClick = function0;
        this.changed = i3;
        this.changedSecond = i4;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                return ButtonSolidKt.renderButtonSolid(this.textRes, this.modifier, this.style, this.enabled, this.loading, this.pressed, this.selected, this.onClick, this.changed, this.changedSecond, composer, intValue);
            case 1:
                return com.bradara.calmetra.core.library.ui.components.ButtonSolidKt.rerenderButtonSolid(this.textRes, this.modifier, this.style, this.enabled, this.loading, this.pressed, this.selected, this.onClick, this.changed, this.changedSecond, composer, intValue);
            default:
                return com.bradara.calmetra.predictor.core.ui.ButtonSolidKt.invokeButtonSolidRes(this.textRes, this.modifier, this.style, this.enabled, this.loading, this.pressed, this.selected, this.onClick, this.changed, this.changedSecond, composer, intValue);
        }
    }
}
