/*
 * Merges one captured value into the PlayerFilterState passed to invoke, using one of five static
 * routines chosen by case id. The captured value's type depends on the id: a label string for 0, a
 * Double budget for 1, FilterOptions for 2, a SearchQuery event for 3, and an UpdateAllTeamData
 * event otherwise.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.team.filter;

import com.bradara.calmetra.uclfantasy.framework.ui.filter.FilterOptions;

import kotlin.jvm.functions.Function1;

public final class StoredValueStateFunction implements Function1 {
    public final int caseId;
    public final Object captured;

    public StoredValueStateFunction(Object captured, int i) {
        this.caseId = i;
        this.captured = captured;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p1) {
        int i = this.caseId;
        Object value = this.captured;
        switch (i) {
            case 0:
                return CreatePlayerFilterViewModel$bindFilterDropDownLabel$4.applyTeamLabel((String) value, (PlayerFilterState) p1);
            case 1:
                return CreatePlayerFilterViewModel$updateBudgetChanges$1.applyBudget((Double) value, (PlayerFilterState) p1);
            case 2:
                return CreatePlayerFilterViewModel.setFilterOptions((FilterOptions) value, (PlayerFilterState) p1);
            case 3:
                return CreatePlayerFilterViewModel.applySearchQuery((PlayerFilterEvent.SearchQuery) value, (PlayerFilterState) p1);
            // A mismatch between the stored value and the id, such as a String with id 4, throws
            // ClassCastException here.
            default:
                return CreatePlayerFilterViewModel.setTeams((PlayerFilterEvent.UpdateAllTeamData) value, (PlayerFilterState) p1);
        }
    }
}
