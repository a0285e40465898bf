/*
 * Composable body that draws the draw detail overlay. When composer.shouldExecute allows it, it
 * reads the expanded flag from the shared MutableState and passes it to DrawDetailOverlay with
 * three captured booleans and three callbacks. Otherwise it calls skipToGroupEnd.
 */
package com.bradara.feature.draw;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DrawDetailOverlayContent implements Function2 {
    public final MutableState $expandedState;
    public final boolean $isEnabled;
    public final boolean $isExpanded;
    public final boolean $isVisible;
    public final Function0 $onClick;
    public final Function0 $onDismiss;
    public final Function0 $onRetry;

    public DrawDetailOverlayContent(boolean isVisible, boolean isEnabled, boolean isExpanded, Function0 onClick, Function0 onDismiss, Function0 onRetry, MutableState expandedState) {
        this.$isVisible = isVisible;
        this.$isEnabled = isEnabled;
        this.$isExpanded = isExpanded;
        this.$onClick = onClick;
        this.$onDismiss = onDismiss;
        this.$onRetry = onRetry;
        this.$expandedState = expandedState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        // When the low two bits of intValue equal 2, e.g. 2 or 6, the skipToGroupEnd branch runs and the
        // overlay is not drawn.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            // The state is read inside invoke rather than in the constructor, so every run passes
            // the current expanded value. A null value would throw while unboxing.
            boolean booleanValue = (Boolean) this.$expandedState.getValue();
            // The first argument is null and the last is 0, whatever intValue was.
            DrawDetailScreenKt.DrawDetailOverlay(null, this.$isVisible, this.$isEnabled, this.$isExpanded, booleanValue, this.$onClick, this.$onDismiss, this.$onRetry, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
