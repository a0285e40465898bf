/*
 * Bundles one of three view-model paging steps into a one-argument Kotlin function; the untyped
 * target and argument are cast according to the index.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.searchfilter;

import androidx.lifecycle.MediatorLiveData;
import androidx.paging.PagingData;

import kotlin.jvm.functions.Function1;

public final class SearchFilterViewModelCallback implements Function1 {
    public final int index;
    /**
     * Holds the view model for indices 0 and 1 but a MediatorLiveData for any other index, so a
     * mismatched pair fails with a ClassCastException only when invoke runs.
     */
    public final Object target;

    public SearchFilterViewModelCallback(Object obj, int caseIndex) {
        this.index = caseIndex;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.index) {
            case 0:
                Object uiState = TransferSearchFilterViewModel.mapToPlayerUiState((TransferSearchFilterViewModel) this.target, (PagingData) obj);
                return uiState;
            case 1:
                Object players = TransferSearchFilterViewModel.loadPaginatedPlayers((TransferSearchFilterViewModel) this.target, (String) obj);
                return players;
            default:
                Object forwarded = TransferSearchFilterViewModel.forwardPlayersPagingData((MediatorLiveData) this.target, (PagingData) obj);
                return forwarded;
        }
    }
}
