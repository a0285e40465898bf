/*
 * Captures every argument of an item wrapper composable so it can be re-run as a two-argument
 * callback given a Composer and an integer flag. Kind 0 sends the call to the bracket package's
 * recomposeItemWrapper, and any other kind sends it to the predictor package's. The captured
 * values go out in the same order either way.
 */
package com.bradara.calmetra.bracket.core.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Brush;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ItemWrapperLambda2 implements Function2 {
    public final int kind;
    public final boolean expanded;
    public final Brush startBrush;
    public final Brush endBrush;
    public final Function0 onClick;
    public final Function0 onToggle;
    public final Function3 content;
    /**
     * Bitmask captured when the callback was built. It is passed back unchanged on every
     * invocation, alongside the fresh force value from the caller; defaults is treated the same
     * way.
     */
    public final int changed;
    public final int defaults;
    public final Modifier modifier;
    public final boolean animated;

    /**
     * Parameters follow the helper's order. The one exception is kind, which only selects the
     * target and is not forwarded.
     */
    public ItemWrapperLambda2(Modifier modifier, Brush startBrush, Brush endBrush, boolean expanded, boolean animated, Function0 onClick, Function0 onToggle, Function3 content, int changed, int defaults, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.startBrush = startBrush;
        this.endBrush = endBrush;
        this.expanded = expanded;
        this.animated = animated;
        this.onClick = onClick;
        this.onToggle = onToggle;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object forceArg) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                // The second argument arrives boxed, so a null here throws on intValue before any
                // recomposition happens.
                int force = ((Integer) forceArg).intValue();
                return ItemWrapperKt.recomposeItemWrapper(this.modifier, this.startBrush, this.endBrush, this.expanded, this.animated, this.onClick, this.onToggle, this.content, this.changed, this.defaults, composer, force);
            }
            default: {
                Composer composer = (Composer) composerArg;
                int force = ((Integer) forceArg).intValue();
                return com.bradara.calmetra.predictor.core.ui.ItemWrapperKt.recomposeItemWrapper(this.modifier, this.startBrush, this.endBrush, this.expanded, this.animated, this.onClick, this.onToggle, this.content, this.changed, this.defaults, composer, force);
            }
        }
    }
}
