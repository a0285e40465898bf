/*
 * Applies a captured Bundle to a captured view model when invoked, either as arguments or as saved
 * state depending on the id fixed at construction.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.transfer;

import android.os.Bundle;

import kotlin.jvm.functions.Function0;

/* Dispatches the view model's bundle lambdas by their id. */
public final class TransferTeamViewModelBundleSupplier implements Function0 {
    public final int lambdaId;
    public final TransferTeamViewModel viewModel;
    public final Bundle bundle;

    public TransferTeamViewModelBundleSupplier(TransferTeamViewModel viewModel, Bundle bundle, int lambdaId) {
        this.lambdaId = lambdaId;
        this.viewModel = viewModel;
        this.bundle = bundle;
    }

    @Override
    public final Object invoke() {
        // Only id 0 applies arguments; every other id applies saved state.
        switch (lambdaId) {
            case 0:
                return TransferTeamViewModel.applyArguments(viewModel, bundle);
            default:
                return TransferTeamViewModel.applySavedState(viewModel, bundle);
        }
    }
}
