/*
 * A no-argument Kotlin function that dispatches on caseIndex over ten outcomes. Indices 0 to 5
 * return labels from MVITransferHistoryViewModel, 6 to 8 return texts from
 * MdTransferPointViewHolder, and any other value builds a player in/out adapter with default
 * arguments.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.transferhistory;

import kotlin.jvm.functions.Function0;

public final class TransferHistorySupplier implements Function0 {
    public final int caseIndex;

    public TransferHistorySupplier(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0: {
                return MVITransferHistoryViewModel.getFreeLabel();
            }
            case 1: {
                return MVITransferHistoryViewModel.getWildcardLabel();
            }
            case 2: {
                return MVITransferHistoryViewModel.getLimitlessLabel();
            }
            case 3: {
                return MVITransferHistoryViewModel.getUnlimitedFreeTransfersLabel();
            }
            case 4: {
                return MVITransferHistoryViewModel.getDeductedLabel();
            }
            case 5: {
                return MVITransferHistoryViewModel.getNoTransfersMadeLabel();
            }
            case 6: {
                return MdTransferPointViewHolder.getDidNotPlayText();
            }
            case 7: {
                return MdTransferPointViewHolder.getWildcardPlayedText();
            }
            case 8: {
                return MdTransferPointViewHolder.getLimitlessPlayedText();
            }
        }
        // Every index outside 0 to 8, such as 9 or -1, reaches this call.
        return MdTransferPointViewHolder.createPlayerInOutAdapter$default();
    }
}
