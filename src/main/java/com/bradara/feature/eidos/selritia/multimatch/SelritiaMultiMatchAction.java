/*
 * Computes one of two values from a float distance and a source whose type depends on variant: 0
 * turns a LazyListState's scroll position into a fraction, and any other variant maps a
 * BracketViewUiModel's column progression to negated offsets.
 */
package com.bradara.feature.eidos.selritia.multimatch;

import androidx.compose.foundation.lazy.LazyListState;

import com.bradara.feature.match.ui.bracket.data.BracketViewUiModel;

import java.util.Iterator;
import java.util.LinkedHashMap;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntProgressionIterator;
import kotlin.ranges.RangesKt;

public final class SelritiaMultiMatchAction implements Function0 {
    public final int variant;
    public final Object source;
    public final float distance;

    public SelritiaMultiMatchAction(float f, int i2, Object obj) {
        this.variant = i2;
        this.source = obj;
        this.distance = f;
    }

    public final Object invoke() {
        switch (this.variant) {
            case 0:
                LazyListState lazyListState = (LazyListState) this.source;
                // Past the first item the result is 1; on the first item, for example, offset 50
                // with distance 200 gives 0.25, and offset 300 gives 1.5, which is clamped to 1.
                return lazyListState.getFirstVisibleItemIndex() <= 0 ? RangesKt.coerceIn(((float) lazyListState.getFirstVisibleItemScrollOffset()) / this.distance, 0.0f, 1.0f) : 1.0f;
            default:
                IntProgression progression = RangesKt.o(0, ((BracketViewUiModel) this.source).columns.size());
                float f = this.distance;
                // Capacity comes from collectionSizeOrDefault with a default of 10, passed through
                // mapCapacity and raised to at least 16.
                int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(progression, 10));
                if (capacity < 16) {
                    capacity = 16;
                }
                LinkedHashMap linkedHashMap = new LinkedHashMap(capacity);
                Iterator it = progression.iterator();
                while (true) {
                    IntProgressionIterator intProgressionIterator = (IntProgressionIterator) it;
                    if (!intProgressionIterator.hasNext()) {
                        return linkedHashMap;
                    }
                    Object next = intProgressionIterator.next();
                    // each index maps from its negative offset
                    linkedHashMap.put(Float.valueOf(((Number) next).intValue() * -f), next);
                }
        }
    }
}
