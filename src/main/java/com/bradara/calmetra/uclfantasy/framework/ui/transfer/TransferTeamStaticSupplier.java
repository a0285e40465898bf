/*
 * Produces a value on demand from one of eleven static methods, chosen by the id fixed at
 * construction; no object is captured, so the id alone decides the call, and its result is
 * returned unchanged.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.transfer;

import kotlin.jvm.functions.Function0;

/* Dispatches the non-capturing no-argument lambdas by their id. */
public final class TransferTeamStaticSupplier implements Function0 {
    public final int lambdaId;

    public TransferTeamStaticSupplier(int lambdaId) {
        this.lambdaId = lambdaId;
    }

    @Override
    public final Object invoke() {
        // Ids 0 to 4 call helpers nested under the fragment and view model, and 5 to 9 call the
        // view model's state creators; 10 and any unlisted id create the sort state.
        switch (lambdaId) {
            case 0:
                return TransferTeamFragment$onResume$1$1$1.invokeDefault();
            case 1:
                return TransferTeamViewModel$checkQualifiedOrLateOnBoardedValue$1$1.onQualified();
            case 2:
                return TransferTeamViewModel$checkQualifiedOrLateOnBoardedValue$1$1.onLateOnBoarded();
            case 3:
                return TransferTeamViewModel$observerTransferButtonDataChanges$getTransferButtonData$2.defaultButtonData();
            case 4:
                return TransferTeamViewModel$observerTransferButtonDataChanges$getTransferButtonData$2.emptyButtonData();
            case 5:
                return TransferTeamViewModel.createBoosterState();
            case 6:
                return TransferTeamViewModel.createFilterState();
            case 7:
                return TransferTeamViewModel.createTransferState();
            case 8:
                return TransferTeamViewModel.createSelectionState();
            case 9:
                return TransferTeamViewModel.createBudgetState();
            default:
                return TransferTeamViewModel.createSortState();
        }
    }
}
