/*
 * Supplies either a fresh LazyListState or the sum of two stored ints, chosen by kind. Nothing is
 * cached between calls.
 */
package androidx.compose.foundation.lazy;

import kotlin.jvm.functions.Function0;

public final class IntPairSupplier implements Function0 {
    public final int kind;
    public final int first;
    public final int second;

    public IntPairSupplier(int first, int second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // first and second become the initial first visible item index and its scroll
                // offset.
                return new LazyListState(this.first, this.second);
            default:
                // Taken for any kind other than 0. For example, 3 and 4 give 7, and an overflowing
                // sum wraps as int arithmetic does.
                return Integer.valueOf(this.first + this.second);
        }
    }
}
