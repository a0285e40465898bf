/*
 * Adapts a layout callback to a one-argument function. Each call takes a LayoutCoordinates
 * argument and forwards it, with the two mutable states and three callbacks captured at
 * construction, to one of two onImpressionPositioned functions that share a name but live in
 * different packages. The object keeps no state beyond these final fields, so one instance can be
 * invoked on every layout pass. It returns whatever the chosen function returns.
 */
package com.bradara.calmetra.quizcore.core.eventtracking;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.layout.LayoutCoordinates;

import kotlin.jvm.functions.Function1;

/** Layout positioning callback shared by the quiz core and the UCL fantasy impression providers. */
public final class ImpressionLayoutListener implements Function1 {
    // 0 dispatches to the quiz core provider, any other value to the UCL fantasy one
    public final int variant;
    public final MutableState impressionState;
    public final Function1 visibilityEventTriggerCheck;
    public final Function1 onImpression;
    public final Function1 onLayout;
    public final MutableState logImpressionList;

    public ImpressionLayoutListener(MutableState impressionState, Function1 visibilityEventTriggerCheck,
            Function1 onImpression, Function1 onLayout, MutableState logImpressionList, int variant) {
        this.variant = variant;
        this.impressionState = impressionState;
        this.visibilityEventTriggerCheck = visibilityEventTriggerCheck;
        this.onImpression = onImpression;
        this.onLayout = onLayout;
        this.logImpressionList = logImpressionList;
    }

    @Override
    public final Object invoke(Object o) {
        // The variant is fixed at construction, so every call on one instance goes to the same
        // provider. The argument is cast to LayoutCoordinates, which throws ClassCastException for
        // any other type.
        switch (variant) {
            case 0:
                {
                    MutableState logImpressionList = this.logImpressionList;
                    LayoutCoordinates coordinates = (LayoutCoordinates) o;
                    return ImpressionProviderKt.onImpressionPositioned(impressionState, visibilityEventTriggerCheck,
                            onImpression, onLayout, logImpressionList, coordinates);
                }
            default:
                {
                    MutableState logImpressionList = this.logImpressionList;
                    LayoutCoordinates coordinates = (LayoutCoordinates) o;
                    return com.bradara.calmetra.uclfantasy.framework.ui.common.impression.ImpressionProviderKt
                            .onImpressionPositioned(impressionState, visibilityEventTriggerCheck, onImpression,
                                    onLayout, logImpressionList, coordinates);
                }
        }
    }
}
