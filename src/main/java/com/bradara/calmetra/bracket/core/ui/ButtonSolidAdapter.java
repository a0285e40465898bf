/*
 * Defers a solid button with a String label and explicit container and content colors until
 * Compose supplies a Composer and an Integer. The constructor captures every button argument, and
 * invoke forwards them unchanged and in the same order to one of three ButtonSolidKt
 * implementations chosen by kind: the bracket one for 0, the core library one for 1, and the
 * predictor one for any other value.
 */
package com.bradara.calmetra.bracket.core.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ButtonSolidAdapter implements Function2 {
    public final int changed;
    public final int changedSecond;
    public final Color contentColor;
    public final boolean enabled;
    public final int kind;
    public final String label;
    public final boolean loading;
    public final Modifier modifier;
    public final Function0 onClick;
    public final boolean pressed;
    public final boolean selected;
    public final int style;
    public final Color containerColor;

    /**
     * Both arguments are cast before the switch, so a wrong type throws ClassCastException before
     * any target runs.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        switch (this.kind) {
            case 0:
                return ButtonSolidKt.renderSolidButtonText(this.label, this.modifier, this.style, this.enabled, this.loading, this.pressed, this.selected, this.containerColor, this.contentColor, this.onClick, this.changed, this.changedSecond, composer, intValue);
            case 1:
                return com.bradara.calmetra.core.library.ui.components.ButtonSolidKt.rerenderButtonSolidText(this.label, this.modifier, this.style, this.enabled, this.loading, this.pressed, this.selected, this.containerColor, this.contentColor, this.onClick, this.changed, this.changedSecond, composer, intValue);
            default:
                return com.bradara.calmetra.predictor.core.ui.ButtonSolidKt.invokeButtonSolidText(this.label, this.modifier, this.style, this.enabled, this.loading, this.pressed, this.selected, this.containerColor, this.contentColor, this.onClick, this.changed, this.changedSecond, composer, intValue);
        }
    }

    /**
     * Parameters follow the order of the target calls, with kind appended last; the four booleans
     * and the two colors share types, so swapping neighbours compiles but changes the button.
     */
    public ButtonSolidAdapter(String str, Modifier modifier, int i, boolean z, boolean z2, boolean z3, boolean z4, Color color, Color color2, Function0 function0, int i2, int i3, int i4) {
        this.kind = i4;
        this.label = str;
        this.modifier = modifier;
        this.style = i;
        this.enabled = z;
        this.loading = z2;
        this.pressed = z3;
        this.selected = z4;
        this.containerColor = color;
        this.contentColor = color2;
        this.onClick = function0;
        this.changed = i2;
        this.changedSecond = i3;
    }
}
