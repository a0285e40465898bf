/*
 * Feeds one value into CreatePlayerFilterViewModel through one of three static routines picked by
 * case id. Id 0 takes a PlayerFilterState and applies the placeholder list. Id 1 and all other ids
 * take PagingData, which goes to the player-list handler for 1 and to the UI-state handler
 * otherwise.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.team.filter;

import androidx.paging.PagingData;

import kotlin.jvm.functions.Function1;

public final class ModelPagingFunction implements Function1 {
    public final int caseId;
    public final CreatePlayerFilterViewModel viewModel;

    public ModelPagingFunction(int i, CreatePlayerFilterViewModel createPlayerFilterViewModel) {
        this.caseId = i;
        this.viewModel = createPlayerFilterViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p1) {
        switch (this.caseId) {
            case 0:
                return CreatePlayerFilterViewModel$1.applyPlaceholderList(this.viewModel, (PlayerFilterState) p1);
            case 1:
                return CreatePlayerFilterViewModel.onPlayerListPaged(this.viewModel, (PagingData) p1);
            default:
                return CreatePlayerFilterViewModel.onPlayerUiStatePaged(this.viewModel, (PagingData) p1);
        }
    }
}
