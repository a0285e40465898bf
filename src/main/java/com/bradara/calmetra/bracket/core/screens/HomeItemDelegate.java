/*
 * Adapts a four-argument function call into a call to one of two slot-item renderers, passing
 * eight values captured at construction: two lists, a snapshot state list, a flag, two floats and
 * two states. invoke() casts its arguments to a LazyItemScope, an Integer, a Composer and an
 * Integer, and appends them after the captured values. A classId of 0 routes to renderSlotItem in
 * this package and any other value to slotItem in the home package. All fields are final, so each
 * call reuses the same captured values.
 */
package com.bradara.calmetra.bracket.core.screens;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import java.util.List;

import kotlin.jvm.functions.Function4;

public final class HomeItemDelegate implements Function4 {
    // Selects which of the shared lambda bodies invoke() runs
    public final int classId;
    public final List items;
    public final SnapshotStateList stateList;
    public final boolean flag;
    public final List otherItems;
    public final float floatValue;
    public final float floatValue2;
    public final State state;
    public final State state2;

    /**
     * The final int becomes classId, and every other parameter is stored unchanged in the field of
     * the same position.
     */
    public HomeItemDelegate(List list, SnapshotStateList snapshotStateList, boolean z, List list2, float f, float f2, State state, State state2, int i) {
        this.classId = i;
        this.items = list;
        this.stateList = snapshotStateList;
        this.flag = z;
        this.otherItems = list2;
        this.floatValue = f;
        this.floatValue2 = f2;
        this.state = state;
        this.state2 = state2;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.classId) {
            case 0:
                // The second and fourth arguments are unboxed from Integer, so a null or
                // non-Integer there throws before the renderer runs.
                return ViewKt.renderSlotItem(this.items, this.stateList, this.flag, this.otherItems, this.floatValue, this.floatValue2, this.state, this.state2, (LazyItemScope) obj, ((Integer) obj2).intValue(), (Composer) obj3, ((Integer) obj4).intValue());
            // Any classId other than 0, negatives included, reaches this branch.
            default:
                return com.bradara.calmetra.bracket.core.screens.home.HomeKt.slotItem(this.items, this.stateList, this.flag, this.otherItems, this.floatValue, this.floatValue2, this.state, this.state2, (LazyItemScope) obj, ((Integer) obj2).intValue(), (Composer) obj3, ((Integer) obj4).intValue());
        }
    }
}
