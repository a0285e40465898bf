/*
 * Maps one argument through a routine chosen by case id. Id 0 reads the refresh load state from
 * CombinedLoadStates, id 1 expands search on a PlayerFilterState, and any other id clears the
 * search query; only id 0 expects CombinedLoadStates.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.team.filter;

import androidx.paging.CombinedLoadStates;

import kotlin.jvm.functions.Function1;

public final class PlayerFilterStateFunction implements Function1 {
    public final int caseId;

    public PlayerFilterStateFunction(int i) {
        this.caseId = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p1) {
        switch (this.caseId) {
            case 0:
                return CreatePlayerFilterFragment$handlePlayerEmptyState$1$1.getRefreshLoadState((CombinedLoadStates) p1);
            case 1:
                return CreatePlayerFilterViewModel.expandSearch((PlayerFilterState) p1);
            default:
                return CreatePlayerFilterViewModel.clearSearchQuery((PlayerFilterState) p1);
        }
    }
}
