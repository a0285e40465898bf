/*
 * Shares two MutableIntState holders between several one-argument callbacks, and kind chooses the
 * callback. Kinds 0 and 3 take a Density and compute an offset. Kind 1 and any kind above 3 take
 * LayoutCoordinates. Kind 2 takes an int for a match-day focus reset. Kinds 0 and 1 use the
 * bracket CollapsableOnScrollKt and kinds 3 and above use the predictor one. Because the states
 * are held by reference, an offset callback and a placement callback built from the same pair see
 * the same values.
 */
package com.bradara.calmetra.bracket.core.ui;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.unit.Density;

import com.bradara.calmetra.predictor.core.screens.predictions.MatchDayKt;

import kotlin.jvm.functions.Function1;

public final class CollapsibleScrollLambda implements Function1 {
    public final int kind;
    /**
     * Passed as the first argument to every target function.
     */
    public final MutableIntState heightState;
    /**
     * Passed as the second argument to every target function.
     */
    public final MutableIntState offsetState;

    public CollapsibleScrollLambda(MutableIntState heightState, MutableIntState offsetState, int kind) {
        this.kind = kind;
        this.heightState = heightState;
        this.offsetState = offsetState;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.kind) {
            case 0: {
                MutableIntState offsetState = this.offsetState;
                Density density = (Density) arg;
                return CollapsableOnScrollKt.collapsedOffset(this.heightState, offsetState, density);
            }
            case 1: {
                MutableIntState offsetState = this.offsetState;
                LayoutCoordinates coordinates = (LayoutCoordinates) arg;
                return CollapsableOnScrollKt.onContentPlaced(this.heightState, offsetState, coordinates);
            }
            case 2: {
                // This branch needs a boxed Integer. Passing a Density or LayoutCoordinates, as
                // the other kinds expect, throws ClassCastException.
                int intValue = (Integer) arg;
                return MatchDayKt.resetFocus(this.heightState, this.offsetState, intValue);
            }
            case 3: {
                MutableIntState offsetState = this.offsetState;
                Density density = (Density) arg;
                return com.bradara.calmetra.predictor.core.ui.CollapsableOnScrollKt.combinedOffset(this.heightState, offsetState, density);
            }
            // Any kind outside 0 to 3 lands here, so an unexpected value is treated as the
            // predictor placement callback rather than rejected.
            default: {
                MutableIntState offsetState = this.offsetState;
                LayoutCoordinates coordinates = (LayoutCoordinates) arg;
                return com.bradara.calmetra.predictor.core.ui.CollapsableOnScrollKt.onContentPositioned(this.heightState, offsetState, coordinates);
            }
        }
    }
}
