/*
 * Produces one value derived from a LazyListState each time it is called, with classId choosing
 * which value. The options are an end-of-list check, the layout info or its i() list, the first
 * visible index, a set of visible indices, the scrolling flag, or one of two deriveFromListState
 * helpers. Nothing is cached, so every call reads the state again.
 */
package com.bradara.feature.common.components.lazylist;

import androidx.compose.foundation.lazy.LazyListItemInfo;
import androidx.compose.foundation.lazy.LazyListLayoutInfo;
import androidx.compose.foundation.lazy.LazyListState;

import com.bradara.calmetra.predictor.core.screens.dialogs.TotalScoresKt;
import com.bradara.calmetra.quizcore.core.ui.utils.ViewExtsKt;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptySet;
import kotlin.jvm.functions.Function0;

public final class LazyListStateProvider implements Function0 {
    // Selects which value of the list state this instance computes
    public final int classId;
    public final LazyListState listState;

    public LazyListStateProvider(LazyListState lazyListState, int i) {
        this.classId = i;
        this.listState = lazyListState;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                LazyListLayoutInfo layoutInfo = this.listState.getLayoutInfo();
                int itemCount = layoutInfo.d();
                LazyListItemInfo lazyListItemInfo = (LazyListItemInfo) CollectionsKt.S(layoutInfo.i());
                // Returns true when the chosen item's index plus one exceeds itemCount minus 5.
                // With itemCount 20, index 15 gives 16 > 15, which is true, and index 14 gives 15
                // > 15, which is false. When no item is found, index 0 is used, so the result is
                // true only when itemCount is below 6.
                return Boolean.valueOf(((lazyListItemInfo != null ? lazyListItemInfo.getIndex() : 0) + 1) > itemCount - 5);
            case 1:
                return this.listState.getLayoutInfo();
            case 2:
                return this.listState.getLayoutInfo().i();
            case 3:
                return Integer.valueOf(this.listState.getFirstVisibleItemIndex());
            case 4:
                Iterable<LazyListItemInfo> visibleItems = this.listState.getLayoutInfo().i();
                // Any visible item whose b() is 0 yields an empty set instead of the visible indices
                for (LazyListItemInfo visibleItem : visibleItems) {
                    if (visibleItem.b() == 0) {
                        return EmptySet.INSTANCE;
                    }
                }
                // Reached only after the first loop has checked every visible item, so this list
                // gathers all their indices in iteration order.
                ArrayList arrayList = new ArrayList(CollectionsKt.s(visibleItems, 10));
                for (LazyListItemInfo lazyListItemInfo2 : visibleItems) {
                    arrayList.add(Integer.valueOf(lazyListItemInfo2.getIndex()));
                }
                return CollectionsKt.G0(arrayList);
            case 5:
                return Boolean.valueOf(this.listState.isScrollInProgress());
            case 6:
                return TotalScoresKt.deriveFromListState(this.listState);
            default:
                // Any classId of 7 or above, or below 0, lands here and uses the quiz-core helper
                // rather than the predictor one used for id 6.
                return ViewExtsKt.deriveFromListState(this.listState);
        }
    }
}
