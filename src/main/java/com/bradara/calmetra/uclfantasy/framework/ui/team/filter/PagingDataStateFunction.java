/*
 * Combines the PagingData captured at construction with the PlayerFilterState passed to invoke,
 * using one of four static routines picked by case id. Ids 0 and 1 go to the two
 * updatePlayerSelectionState helpers, id 2 sets the paginated player list, and any other id sets
 * the paginated UI-state list.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.team.filter;

import androidx.paging.PagingData;

import kotlin.jvm.functions.Function1;

public final class PagingDataStateFunction implements Function1 {
    public final int caseId;
    public final PagingData pagingData;

    public PagingDataStateFunction(PagingData pagingData, int i) {
        this.caseId = i;
        this.pagingData = pagingData;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p1) {
        switch (this.caseId) {
            case 0:
                return CreatePlayerFilterViewModel$updatePlayerSelectionState$1.withPaginatedData(this.pagingData, (PlayerFilterState) p1);
            case 1:
                return CreatePlayerFilterViewModel$updatePlayerSelectionState$2.withPaginatedData(this.pagingData, (PlayerFilterState) p1);
            case 2:
                return CreatePlayerFilterViewModel.setPaginatedPlayerList(this.pagingData, (PlayerFilterState) p1);
            default:
                return CreatePlayerFilterViewModel.setPaginatedUiStateList(this.pagingData, (PlayerFilterState) p1);
        }
    }
}
