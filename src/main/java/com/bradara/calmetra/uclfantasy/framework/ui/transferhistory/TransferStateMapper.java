/*
 * A one-argument Kotlin function over TransferSummaryUiState. Index 0 maps a state to its
 * loading-shown form.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.transferhistory;

import kotlin.jvm.functions.Function1;

public final class TransferStateMapper implements Function1 {
    public final int caseIndex;

    public TransferStateMapper(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke(Object state) {
        switch (this.caseIndex) {
            case 0: {
                return MVITransferHistoryViewModel$fetchTransferPointSummary$1.showLoading((TransferSummaryUiState)state);
            }
        }
        // Any index other than 0 maps to the loading-hidden form; a non-TransferSummaryUiState
        // argument throws ClassCastException.
        return MVITransferHistoryViewModel$fetchTransferPointSummary$1.hideLoading((TransferSummaryUiState)state);
    }
}
