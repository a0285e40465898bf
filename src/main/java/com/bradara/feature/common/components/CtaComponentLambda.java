/*
 * Stores every argument of CTAComponent and, when invoked with a Composer and an Integer, calls it
 * again with those values in the same order.
 */
package com.bradara.feature.common.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CtaComponentLambda implements Function2 {
    public final Modifier modifier;
    public final Modifier titleModifier;
    public final String title;
    public final long iconColor;
    public final float maxWidth;
    public final Function0 onClick;
    public final boolean enabled;
    public final boolean selected;
    /**
     * This is the base of the flags passed through a(); invoke sets its lowest bit first, so 4
     * becomes 5.
     */
    public final int changed;
    /**
     * It is passed to CTAComponent unchanged as the last argument, after the composer and the
     * flags.
     */
    public final int defaults;

    public CtaComponentLambda(Modifier modifier, Modifier titleModifier, String title, long iconColor, float maxWidth, Function0 onClick, boolean enabled, boolean selected, int changed, int defaults) {
        this.modifier = modifier;
        this.titleModifier = titleModifier;
        this.title = title;
        this.iconColor = iconColor;
        this.maxWidth = maxWidth;
        this.onClick = onClick;
        this.enabled = enabled;
        this.selected = selected;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The Integer argument is only cast and checked, so null or a non-Integer makes this call
        // throw.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int a = RecomposeScopeImplKt.a(this.changed | 1);
        CTAComponentKt.CTAComponent(this.modifier, this.titleModifier, this.title, this.iconColor, this.maxWidth, this.onClick, this.enabled, this.selected, composer, a, this.defaults);
        return Unit.a;
    }
}
