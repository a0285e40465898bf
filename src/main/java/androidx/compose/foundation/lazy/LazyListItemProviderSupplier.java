/*
 * Each invoke builds a new LazyListItemProviderImpl from the current interval content, the list
 * state, the item scope and a key-index map built over the state's nearest range.
 */
package androidx.compose.foundation.lazy;

import androidx.compose.foundation.lazy.layout.NearestRangeKeyIndexMap;
import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function0;

public final class LazyListItemProviderSupplier implements Function0 {
    public final State intervalContentState;
    public final LazyListState state;
    public final LazyItemScopeImpl itemScope;

    public LazyListItemProviderSupplier(State intervalContentState, LazyListState state, LazyItemScopeImpl itemScope) {
        this.intervalContentState = intervalContentState;
        this.state = state;
        this.itemScope = itemScope;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The content is read on every call rather than captured, so each provider uses the
        // content current at that call; the cast throws if the state holds another type.
        LazyListIntervalContent lazyListIntervalContent = (LazyListIntervalContent) this.intervalContentState.getValue();
        LazyListState lazyListState = this.state;
        return new LazyListItemProviderImpl(lazyListState, lazyListIntervalContent, this.itemScope, new NearestRangeKeyIndexMap(lazyListState.getNearestRange$foundation(), lazyListIntervalContent));
    }
}
