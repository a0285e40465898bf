package androidx.compose.foundation.lazy;

import androidx.compose.foundation.OverscrollEffect;
import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Repeats the LazyListKt.a call with the arguments captured at construction, so running it again
 * reuses exactly those values.
 */
public final class i implements Function2 {
    public final Modifier a;
    public final LazyListState b;
    public final PaddingValues c;
    public final boolean d;
    public final boolean e;
    public final FlingBehavior f;
    public final boolean g;
    public final OverscrollEffect h;
    public final Alignment.Horizontal i;
    public final Arrangement.Vertical j;
    public final Alignment.Vertical k;
    public final Arrangement.Horizontal l;
    public final Function1 m;
    public final int n;
    public final int o;
    public final int r;

    public i(Modifier modifier, LazyListState lazyListState, PaddingValues paddingValues, boolean z, boolean z2, FlingBehavior flingBehavior, boolean z3, OverscrollEffect overscrollEffect, Alignment.Horizontal horizontal, Arrangement.Vertical vertical, Alignment.Vertical vertical2, Arrangement.Horizontal horizontal2, Function1 function1, int i, int i2, int i3) {
        this.a = modifier;
        this.b = lazyListState;
        this.c = paddingValues;
        this.d = z;
        this.e = z2;
        this.f = flingBehavior;
        this.g = z3;
        this.h = overscrollEffect;
        this.i = horizontal;
        this.j = vertical;
        this.k = vertical2;
        this.l = horizontal2;
        this.m = function1;
        this.n = i;
        this.o = i2;
        this.r = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // OR-ing 1 sets the lowest bit of the first flags word before it is updated. The second
        // word gets no extra bit, and r is passed as given.
        LazyListKt.a(this.a, this.b, this.c, this.d, this.e, this.f, this.g, this.h, this.i, this.j, this.k, this.l, this.m, composer, RecomposeScopeImplKt.updateChangedFlags(this.n | 1), RecomposeScopeImplKt.updateChangedFlags(this.o), this.r);
        return Unit.INSTANCE;
    }
}
