/*
 * Hands a TeamFilterUiState, together with an ArrayList captured at construction, to one of three
 * static TeamFilterViewModel callbacks selected by id, and returns that callback's result.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.searchfilter.popups.team;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class FilterStateArrayListReducer implements Function1 {
    public final int caseId;
    /**
     * The constructor stores this reference as given. The same list object is therefore passed on
     * every invocation, and later calls see any change made to it.
     */
    public final ArrayList list;

    public FilterStateArrayListReducer(ArrayList arrayList, int i) {
        this.caseId = i;
        this.list = arrayList;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Id 0 selects the updateSortState callback, id 1 the updateAllSeasonsState callback, and
        // any other id the setSelectedSeasonsState callback. An argument that is not a
        // TeamFilterUiState throws ClassCastException at the cast.
        switch (this.caseId) {
            case 0:
                return TeamFilterViewModel.updateSortState$lambda$68$lambda$61(this.list, (TeamFilterUiState) obj);
            case 1:
                return TeamFilterViewModel.updateAllSeasonsState$lambda$74$lambda$73(this.list, (TeamFilterUiState) obj);
            default:
                return TeamFilterViewModel.setSelectedSeasonsState$lambda$90$lambda$89(this.list, (TeamFilterUiState) obj);
        }
    }
}
