/*
 * Answers a question about a LazyListState relative to a captured index, chosen by the variant.
 * Variant 0 checks whether the first visible item lies before the index. Variant 1 returns
 * NumberPickerKt.computeFocusedIndex, and the rest return
 * LeaderBoardRankingScreenKt.isSelfItemVisible.
 */
package com.bradara.feature.simulator.compose.panel;

import androidx.compose.foundation.lazy.LazyListState;

import com.bradara.calmetra.predictor.core.ui.NumberPickerKt;
import com.bradara.calmetra.quizcore.leaderboard.presentation.LeaderBoardRankingScreenKt;

import kotlin.jvm.functions.Function0;

public final class ListScrollProvider implements Function0<Object> {
    // selects which computation this instance performs
    public final int variant;
    public final int index;
    public final LazyListState listState;

    /**
     * The two-argument constructor fixes variant 2, the leaderboard check.
     */
    public ListScrollProvider(int i, LazyListState lazyListState) {
        this.variant = 2;
        this.index = i;
        this.listState = lazyListState;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // With index 5, a first visible index of 3 yields true, and 5 yields false.
                return Boolean.valueOf(this.listState.getFirstVisibleItemIndex() < this.index);
            case 1:
                return NumberPickerKt.computeFocusedIndex(this.index, this.listState);
            default:
                return LeaderBoardRankingScreenKt.isSelfItemVisible(this.index, this.listState);
        }
    }

    public ListScrollProvider(LazyListState lazyListState, int i, int i2) {
        this.variant = i2;
        this.listState = lazyListState;
        this.index = i;
    }
}
