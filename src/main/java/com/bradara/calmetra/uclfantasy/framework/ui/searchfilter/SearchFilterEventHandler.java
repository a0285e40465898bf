/*
 * Wraps one of three view-model refresh routines as a one-argument Kotlin function, each using the
 * MediatorLiveData and view model captured at construction. The index chooses the routine: 0
 * reacts to a player-added Event, 1 to a player-removed Event, and any other value to an
 * autocomplete Boolean.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.searchfilter;

import androidx.lifecycle.MediatorLiveData;

import com.bradara.calmetra.uclfantasy.framework.Event;

import kotlin.jvm.functions.Function1;

public final class SearchFilterEventHandler implements Function1 {
    public final int index;
    public final MediatorLiveData liveData;
    public final TransferSearchFilterViewModel viewModel;

    public SearchFilterEventHandler(MediatorLiveData mediatorLiveData, TransferSearchFilterViewModel transferSearchFilterViewModel, int caseIndex) {
        this.index = caseIndex;
        this.liveData = mediatorLiveData;
        this.viewModel = transferSearchFilterViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.index) {
            case 0:
                TransferSearchFilterViewModel transferSearchFilterViewModel = this.viewModel;
                return TransferSearchFilterViewModel.refreshPlayersOnPlayerAdded(this.liveData, transferSearchFilterViewModel, (Event) obj);
            case 1:
                TransferSearchFilterViewModel transferSearchFilterViewModel2 = this.viewModel;
                return TransferSearchFilterViewModel.refreshPlayersOnPlayerRemoved(this.liveData, transferSearchFilterViewModel2, (Event) obj);
            // Every index above 1 or below 0 lands here, and the argument is cast to Boolean
            // rather than Event, so the source feeding this handler must emit Booleans.
            default:
                TransferSearchFilterViewModel transferSearchFilterViewModel3 = this.viewModel;
                return TransferSearchFilterViewModel.refreshPlayersOnAutocomplete(this.liveData, transferSearchFilterViewModel3, (Boolean) obj);
        }
    }
}
