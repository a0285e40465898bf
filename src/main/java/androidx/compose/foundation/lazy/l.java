package androidx.compose.foundation.lazy;

import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Does nothing unless a callback is set; without one, no sizes are read.
 */
public final class l implements Function1 {
    public final Function1 a;
    public final int b;
    public final LazyListMeasureResult c;

    public l(Function1 function1, int i, LazyListMeasureResult lazyListMeasureResult) {
        this.a = function1;
        this.b = i;
        this.c = lazyListMeasureResult;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        LazyLayoutPrefetchState.PrefetchResultScope prefetchResultScope = (LazyLayoutPrefetchState.PrefetchResultScope) obj;
        Function1 function1 = this.a;
        if (function1 != null) {
            int placeableCount = prefetchResultScope.c();
            // Two items with low halves 40 and 60 give a vertical sum of 100. The int sum wraps on
            // overflow.
            int size = 0;
            // Sum the packed sizes along the main axis: height when vertical, width otherwise
            for (int i = 0; i < placeableCount; i++) {
                if (this.c.p == Orientation.Vertical) {
                    size += (int) (prefetchResultScope.a(i) & 4294967295L);
                } else {
                    size += (int) (prefetchResultScope.a(i) >> 32);
                }
            }
            // The callback receives b together with the summed size.
            function1.invoke(new LazyListPrefetchResultScopeImpl(this.b, size));
        }
        return Unit.INSTANCE;
    }
}
