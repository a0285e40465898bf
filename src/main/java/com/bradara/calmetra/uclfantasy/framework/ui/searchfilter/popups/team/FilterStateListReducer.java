/*
 * Passes a TeamFilterUiState, together with a List captured at construction, to one of three
 * static TeamFilterViewModel callbacks chosen by id, and returns what that callback gives back.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.searchfilter.popups.team;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class FilterStateListReducer implements Function1 {
    public final int caseId;
    public final List list;

    public FilterStateListReducer(List list, int i) {
        this.caseId = i;
        this.list = list;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Id 0 goes to updateFilterList, id 1 to updateSortMenuList, and every other id to
        // tryReduce. The stored list reference is shared by all calls on this instance.
        switch (this.caseId) {
            case 0:
                return TeamFilterViewModel.updateFilterList$lambda$10$lambda$9(this.list, (TeamFilterUiState) obj);
            case 1:
                return TeamFilterViewModel.updateSortMenuList$lambda$25$lambda$24(this.list, (TeamFilterUiState) obj);
            default:
                return TeamFilterViewModel.tryReduce$lambda$96$lambda$95(this.list, (TeamFilterUiState) obj);
        }
    }
}
