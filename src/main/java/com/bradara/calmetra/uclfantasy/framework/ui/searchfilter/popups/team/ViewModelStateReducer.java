/*
 * Computes a result from a TeamFilterUiState by calling one of four static TeamFilterViewModel
 * callbacks, passing along the view model captured at construction.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.searchfilter.popups.team;

import kotlin.jvm.functions.Function1;

public final class ViewModelStateReducer implements Function1 {
    public final int caseId;
    public final TeamFilterViewModel viewModel;

    public ViewModelStateReducer(TeamFilterViewModel teamFilterViewModel, int i) {
        this.caseId = i;
        this.viewModel = teamFilterViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Unlike the list and event reducers, these callbacks receive the view model itself and so
        // can reach its members. Id 3 and every id outside 0 to 2 go to setSelectedSeasonsState.
        switch (this.caseId) {
            case 0:
                return TeamFilterViewModel.updateSortMenuSelected$lambda$37(this.viewModel, (TeamFilterUiState) obj);
            case 1:
                return TeamFilterViewModel.updateSortState$lambda$69(this.viewModel, (TeamFilterUiState) obj);
            case 2:
                return TeamFilterViewModel.setFilterSelected$lambda$55$lambda$51(this.viewModel, (TeamFilterUiState) obj);
            default:
                return TeamFilterViewModel.setSelectedSeasonsState$lambda$91(this.viewModel, (TeamFilterUiState) obj);
        }
    }
}
