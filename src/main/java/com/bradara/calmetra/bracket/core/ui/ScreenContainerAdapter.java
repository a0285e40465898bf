/*
 * Holds the pieces of a screen container's title area until Compose calls back with a Composer and
 * an Integer: a content Function2, a Density, a float, a title String and a MutableState. Kind 0
 * forwards them to the bracket ScreenContainerKt.titleContent, and any other kind forwards them to
 * the predictor package's function of the same name and signature.
 */
package com.bradara.calmetra.bracket.core.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.unit.Density;

import kotlin.jvm.functions.Function2;

public final class ScreenContainerAdapter implements Function2 {
    public final Density density;
    public final float elevation;
    public final int kind;
    public final Function2 val$content;
    public final MutableState val$state;
    public final String val$title;

    /**
     * The float parameter fills elevation, and kind comes last.
     */
    public ScreenContainerAdapter(Function2 function2, Density density, float f, String str, MutableState mutableState, int i) {
        this.kind = i;
        this.val$content = function2;
        this.density = density;
        this.elevation = f;
        this.val$title = str;
        this.val$state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return ScreenContainerKt.titleContent(this.val$content, this.density, this.elevation, this.val$title, this.val$state, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return com.bradara.calmetra.predictor.core.ui.ScreenContainerKt.titleContent(this.val$content, this.density, this.elevation, this.val$title, this.val$state, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
