package androidx.compose.foundation.lazy;

import kotlin.jvm.functions.Function0;

public final class m_2 implements Function0 {
    public final int a;
    public final int b;
    public final int c;

    /**
     * The last int is the selector, not the first.
     */
    public m_2(int i, int i2, int i3) {
        this.a = i3;
        this.b = i;
        this.c = i2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return new LazyListState(this.b, this.c);
            default:
                // Plain int addition, so a sum past Integer.MAX_VALUE wraps to a negative number.
                return Integer.valueOf(this.b + this.c);
        }
    }
}
