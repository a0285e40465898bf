/*
 * Delivers a laid-out node's LayoutCoordinates, together with a captured Density, float offset and
 * MutableState, to one of three handlers picked by kind. The bracket
 * ScreenContainerKt.onTitleLaidOut handles 0, the predictor ScreenContainerKt.updateTitlePadding
 * handles 1, and FilterViewFragmentKt.updateWidth handles any other value, all with the same
 * argument order.
 */
package com.bradara.calmetra.bracket.core.ui;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.unit.Density;

import com.bradara.calmetra.uclfantasy.framework.ui.splash.FilterViewFragmentKt;

import kotlin.jvm.functions.Function1;

public final class LayoutCoordinatesAdapter implements Function1 {
    public final Density density;
    public final int kind;
    public final float offset;
    public final MutableState state;

    /**
     * kind is the last parameter even though it is assigned first.
     */
    public LayoutCoordinatesAdapter(Density density, float f, MutableState mutableState, int i) {
        this.kind = i;
        this.density = density;
        this.offset = f;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return ScreenContainerKt.onTitleLaidOut(this.density, this.offset, this.state, (LayoutCoordinates) obj);
            case 1:
                return com.bradara.calmetra.predictor.core.ui.ScreenContainerKt.updateTitlePadding(this.density, this.offset, this.state, (LayoutCoordinates) obj);
            default:
                return FilterViewFragmentKt.updateWidth(this.density, this.offset, this.state, (LayoutCoordinates) obj);
        }
    }
}
