/*
 * Serves as a one-argument layout callback that holds a Density and a MutableState and dispatches
 * by variant. Variant 0 takes an IntSize and passes a value derived from its lower half, together
 * with the state, to n.y. Variants 1, 2 and higher each hand a LayoutCoordinates to a
 * screen-specific handler in the bracket or predictor packages.
 */
package com.bradara.feature.simulator.compose.panel;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.IntSize;
import androidx.media3.exoplayer.hls.n;

import com.bradara.calmetra.bracket.core.screens.TutorialKt;
import com.bradara.calmetra.bracket.core.screens.dialogs.questions.SelectorKt;

import kotlin.jvm.functions.Function1;

public final class DensityLayoutCallback implements Function1<Object, Object> {
    // selects which callback body this instance runs
    public final int variant;
    public final Density density;
    public final MutableState state;

    public DensityLayoutCallback(Density density, MutableState mutableState, int i) {
        this.variant = i;
        this.density = density;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                // the lower 32 bits of the packed size hold the height
                n.y(this.state, this.density.z0((int) (((IntSize) obj).a & 4294967295L)));
                // Variant 0 returns Unit, while the other branches return whatever their handler
                // returns.
                return kotlin.Unit.INSTANCE;
            case 1:
                // For variants 1 and up the argument must be a LayoutCoordinates, or the cast
                // throws ClassCastException.
                return TutorialKt.onImageSizeChanged(this.density, this.state, (LayoutCoordinates) obj);
            case 2:
                return SelectorKt.onPositioned(this.density, this.state, (LayoutCoordinates) obj);
            default:
                // This TutorialKt shares its simple name with the one imported above but lives in
                // the predictor package, so it is written with its full name.
                return com.bradara.calmetra.predictor.core.screens.TutorialKt.onTryClicked(this.density, this.state, (LayoutCoordinates) obj);
        }
    }
}
