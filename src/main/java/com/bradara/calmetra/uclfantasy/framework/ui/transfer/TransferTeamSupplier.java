/*
 * Produces a value on demand by calling one of five methods on a captured target, chosen by the id
 * fixed at construction, and returns that method's result.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.transfer;

import kotlin.jvm.functions.Function0;

/* Dispatches no-argument lambdas bound to a captured fragment or view model by their id. */
public final class TransferTeamSupplier implements Function0 {
    public final int lambdaId;
    public final Object target;

    public TransferTeamSupplier(Object target, int lambdaId) {
        this.lambdaId = lambdaId;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // Ids 0 to 3 cast the target to the fragment; every other id casts it to the view model,
        // so the target's type must agree with the id or a ClassCastException follows.
        switch (lambdaId) {
            case 0:
                return TransferTeamFragment$onResume$1$1$1.invokeForFragment((TransferTeamFragment) target);
            case 1:
                return TransferTeamFragment$setupAndBindPitchFilterState$1$3$1$1.applyFilter((TransferTeamFragment) target);
            case 2:
                return TransferTeamFragment.buildTeamCard((TransferTeamFragment) target);
            case 3:
                return TransferTeamFragment.buildPlayerCard((TransferTeamFragment) target);
            default:
                return TransferTeamViewModel.refreshTransferState((TransferTeamViewModel) target);
        }
    }
}
