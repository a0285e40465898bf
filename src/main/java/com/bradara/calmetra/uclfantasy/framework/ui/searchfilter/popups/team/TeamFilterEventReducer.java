/*
 * Applies the TeamFilterEvent captured at construction to a TeamFilterUiState through one of two
 * static TeamFilterViewModel callbacks, and returns the callback's result.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.searchfilter.popups.team;

import kotlin.jvm.functions.Function1;

public final class TeamFilterEventReducer implements Function1 {
    public final int caseId;
    public final TeamFilterEvent event;

    public TeamFilterEventReducer(TeamFilterEvent teamFilterEvent, int i) {
        this.caseId = i;
        this.event = teamFilterEvent;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The event's type is checked only at the cast. Id 0 requires a SelectSortMenuItem event
        // and any other id an IsFilterSelected event, and a mismatch throws ClassCastException
        // when invoked, not when constructed.
        switch (this.caseId) {
            case 0:
                return TeamFilterViewModel.updateSortMenuSelected$lambda$36((TeamFilterEvent.SelectSortMenuItem) this.event, (TeamFilterUiState) obj);
            default:
                return TeamFilterViewModel.setFilterSelected$lambda$53((TeamFilterEvent.IsFilterSelected) this.event, (TeamFilterUiState) obj);
        }
    }
}
