/*
 * Captures row data, a selection list, an editable flag, a slot list, two float dimensions and two
 * State values as a one-argument Kotlin function that receives a LazyListScope and adds rows to
 * it. Variant 0 uses the bracket view builder and any other value uses the home screen's slot row.
 * Both take the arguments in the same order, so changing the variant changes only the target.
 */
package com.bradara.calmetra.bracket.core.screens;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.State;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class LazyListBuilder implements Function1 {
    // Selects which target invoke() forwards to
    public final int variant;
    public final List items;
    public final SnapshotStateList selections;
    public final boolean editable;
    public final List slots;
    /**
     * The two floats and the two State values are passed by position. Swapping either pair at the
     * constructor swaps them in the target too, with no type error, since each pair shares one
     * type.
     */
    public final float firstDimension;
    public final float secondDimension;
    public final State firstState;
    public final State secondState;

    public LazyListBuilder(List items, SnapshotStateList selections, boolean editable, List slots, float firstDimension, float secondDimension, State firstState, State secondState, int variant) {
        this.variant = variant;
        this.items = items;
        this.selections = selections;
        this.editable = editable;
        this.slots = slots;
        this.firstDimension = firstDimension;
        this.secondDimension = secondDimension;
        this.firstState = firstState;
        this.secondState = secondState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object scopeArg) {
        switch (this.variant) {
            case 0:
                return ViewKt.buildBracketRow(this.items, this.selections, this.editable, this.slots, this.firstDimension, this.secondDimension, this.firstState, this.secondState, (LazyListScope) scopeArg);
            default:
                return com.bradara.calmetra.bracket.core.screens.home.HomeKt.slotRow(this.items, this.selections, this.editable, this.slots, this.firstDimension, this.secondDimension, this.firstState, this.secondState, (LazyListScope) scopeArg);
        }
    }
}
