package androidx.compose.foundation.lazy;

import androidx.compose.foundation.lazy.layout.NearestRangeKeyIndexMap;
import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function0;

public final class h implements Function0 {
    public final State a;
    public final LazyListState b;
    public final LazyItemScopeImpl c;

    public h(State state, LazyListState lazyListState, LazyItemScopeImpl lazyItemScopeImpl) {
        this.a = state;
        this.b = lazyListState;
        this.c = lazyItemScopeImpl;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        LazyListIntervalContent lazyListIntervalContent = (LazyListIntervalContent) this.a.getValue();
        LazyListState lazyListState = this.b;
        return new LazyListItemProviderImpl(lazyListState, lazyListIntervalContent, this.c, new NearestRangeKeyIndexMap(lazyListState.getNearestRange$foundation(), lazyListIntervalContent));
    }
}
