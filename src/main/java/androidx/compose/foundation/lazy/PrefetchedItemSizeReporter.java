/*
 * Reports the total main-axis size of a prefetched item to an optional listener. invoke takes the
 * prefetch result scope and adds up one half of each packed long it exposes. It then passes the
 * index and that sum, wrapped in a LazyListPrefetchResultScopeImpl, to onItemPrefetched.
 */
package androidx.compose.foundation.lazy;

import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PrefetchedItemSizeReporter implements Function1 {
    public final Function1 onItemPrefetched;
    public final int index;
    public final LazyListMeasureResult measureResult;

    public PrefetchedItemSizeReporter(Function1 onItemPrefetched, int index, LazyListMeasureResult measureResult) {
        this.onItemPrefetched = onItemPrefetched;
        this.index = index;
        this.measureResult = measureResult;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        LazyLayoutPrefetchState.PrefetchResultScope prefetchResultScope = (LazyLayoutPrefetchState.PrefetchResultScope) obj;
        Function1 function1 = this.onItemPrefetched;
        // A null listener skips the loop entirely, and Unit is returned in both cases.
        if (function1 != null) {
            int placeableCount = prefetchResultScope.c();
            int size = 0;
            // Sum the packed sizes along the main axis: height when vertical, width otherwise
            for (int i = 0; i < placeableCount; i++) {
                // Vertical adds the low 32 bits, and any other orientation adds the high 32 bits.
                // For example, entries with low halves of 40 and 60 sum to 100 in a vertical list.
                if (this.measureResult.p == Orientation.Vertical) {
                    size += (int) (prefetchResultScope.a(i) & 4294967295L);
                } else {
                    size += (int) (prefetchResultScope.a(i) >> 32);
                }
            }
            // The callback receives the index together with the summed size.
            function1.invoke(new LazyListPrefetchResultScopeImpl(this.index, size));
        }
        return Unit.INSTANCE;
    }
}
