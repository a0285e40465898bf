/*
 * A no-argument Kotlin function that picks one of three fragment lambdas by caseIndex and calls it
 * with the stored fragment.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.transferhistory;

import kotlin.jvm.functions.Function0;

public final class TransferFragmentSupplier implements Function0 {
    public final int caseIndex;
    public final TransferHistoryFragment fragment;

    public TransferFragmentSupplier(TransferHistoryFragment fragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0: {
                return TransferHistoryFragment.consumeBackPress$lambda$0(this.fragment);
            }
            case 1: {
                return TransferHistoryFragment.showFantasyPopup$lambda$1(this.fragment);
            }
        }
        // Any index other than 0 or 1, for example 2 or -1, falls through to the transfer-history
        // fetch.
        return TransferHistoryFragment.fetchTransferHistory$lambda$2(this.fragment);
    }
}
