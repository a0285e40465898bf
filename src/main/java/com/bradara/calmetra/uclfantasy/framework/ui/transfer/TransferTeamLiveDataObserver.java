/*
 * Forwards a mediator source's emitted value to one of four view model handlers, chosen by the id
 * fixed at construction, passing the captured MediatorLiveData and view model along with the
 * value.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.transfer;

import androidx.lifecycle.MediatorLiveData;

import com.bradara.calmetra.uclfantasy.framework.Event;

import kotlin.jvm.functions.Function1;

/* Dispatches the view model's mediator source observers by their id. */
public final class TransferTeamLiveDataObserver implements Function1 {
    public final int lambdaId;
    public final MediatorLiveData liveData;
    public final TransferTeamViewModel viewModel;

    public TransferTeamLiveDataObserver(MediatorLiveData liveData, TransferTeamViewModel viewModel, int lambdaId) {
        this.lambdaId = lambdaId;
        this.liveData = liveData;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object o) {
        // Ids 0 to 2 cast the value to Event for the transfer, booster and filter handlers; any
        // other id treats it as a Boolean loading flag.
        switch (lambdaId) {
            case 0:
                return TransferTeamViewModel.onTransferEvent(liveData, viewModel, (Event) o);
            case 1:
                return TransferTeamViewModel.onBoosterEvent(liveData, viewModel, (Event) o);
            case 2:
                return TransferTeamViewModel.onFilterEvent(liveData, viewModel, (Event) o);
            default:
                return TransferTeamViewModel.onLoadingChanged(liveData, viewModel, (Boolean) o);
        }
    }
}
