/*
 * Tab click handler. When invoked, it builds a block from the pager state and the target page
 * index (with null as the block's last argument) and passes it to BuildersKt.c on the stored
 * scope. It then returns Unit.a at once.
 */
package com.bradara.feature.standings.compose.all;

import com.google.accompanist.pager.PagerState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class ScrollToPageAction implements Function0 {
    public final CoroutineScope scope;
    public final PagerState pagerState;
    /**
     * The tab position assigned by StandingsTabsContent when it builds one of these per tab.
     */
    public final int scrollToPage;

    public ScrollToPageAction(CoroutineScope scope, PagerState pagerState, int scrollToPage) {
        this.scope = scope;
        this.pagerState = pagerState;
        this.scrollToPage = scrollToPage;
    }

    @Override
    public final Object invoke() {
        CompetitionHorizontalTabsKt$CompetitionHorizontalTabs$1$2$1$1$1$1 block = new CompetitionHorizontalTabsKt$CompetitionHorizontalTabs$1$2$1$1$1$1(pagerState,
                scrollToPage, null);
        // The two nulls and the trailing 3 are passed as is, and Unit.a is returned without
        // waiting on the block.
        BuildersKt.c(scope, null, null, block, 3);
        return Unit.a;
    }
}
