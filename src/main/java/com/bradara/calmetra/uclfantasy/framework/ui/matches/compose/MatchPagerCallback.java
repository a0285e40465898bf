/*
 * Exposes a page value from a PagerState, or a page count from a List, as a Function0 result.
 * Kinds 1 and 2 box the int themselves, while kind 0 returns whatever pagerPage yields.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.matches.compose;

import androidx.compose.foundation.pager.PagerState;

import java.util.List;

import kotlin.jvm.functions.Function0;

// Supplies an int derived from the receiver; kind selects the source.
public final class MatchPagerCallback implements Function0 {
    public final Object receiver;
    public final int kind;

    public MatchPagerCallback(Object obj, int i) {
        this.kind = i;
        this.receiver = obj;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return MatchesKt$MatchesPager$3$1.pagerPage((PagerState) this.receiver);
            case 1:
                return Integer.valueOf(MatchesKt.matchesPagerPage((PagerState) this.receiver));
            default:
                // Any kind other than 0 or 1 needs the receiver to be a List; a PagerState here
                // throws ClassCastException.
                return Integer.valueOf(MatchesKt.matchesPageCount((List) this.receiver));
        }
    }
}
