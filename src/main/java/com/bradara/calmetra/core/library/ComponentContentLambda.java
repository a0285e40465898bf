/*
 * Holds the inputs of a composable (text, modifier, optional resource id, secondary text, content
 * and a changed mask) so that invoke can rerun it with a fresh Composer. Which constructor builds
 * the object fixes kind and so the target: componentWrapperContent or PkAppError.
 */
package com.bradara.calmetra.core.library;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.bradara.feature.common.components.paneka.error.PkAppErrorKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Composable restart callback; the constructor used decides which composable is run.
public final class ComponentContentLambda implements Function2 {

    public final String text;

    public final int kind;

    public final Modifier modifier;

    public final Integer resId;

    public final String secondaryText;

    public final Function2 content;

    public final int changed;

    /**
     * The overload whose first parameter is a String always sets kind 0. The overload whose first
     * parameter is a Modifier sets kind 1, so the parameter order decides the target.
     */
    public ComponentContentLambda(String str, Modifier modifier, Integer num, String str2, Function2 function2, int changed) {
        this.kind = 0;
        this.text = str;
        this.modifier = modifier;
        this.resId = num;
        this.secondaryText = str2;
        this.content = function2;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // Passes the raw changed mask and the incoming Integer through unchanged, leaving
                // flag handling to componentWrapperContent.
                return CalmeTraComponentKt.componentWrapperContent(this.text, this.modifier, this.resId, this.secondaryText, this.content, this.changed, (Composer) obj, ((Integer) obj2).intValue());
            default:
                ((Integer) obj2).getClass();
                // Bit 0 of the captured mask is set before updateChangedFlags normalises it, for
                // example 0 becomes 0 | 1 = 1. The Integer argument is only type-checked on the
                // line above and never feeds the flags.
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                PkAppErrorKt.PkAppError(this.text, this.modifier, this.resId, this.secondaryText, this.content, (Composer) obj, flags);
                return Unit.INSTANCE;
        }
    }

    public ComponentContentLambda(Modifier modifier, String str, Integer num, String str2, Function2 function2, int changed) {
        this.kind = 1;
        this.modifier = modifier;
        this.text = str;
        this.resId = num;
        this.secondaryText = str2;
        this.content = function2;
        this.changed = changed;
    }
}
