/*
 * Wraps a TransferSummaryFragment as a no-argument Kotlin function. The index fixed at
 * construction picks which static handler on the fragment invoke() calls, and that handler's
 * result is returned unchanged.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.transfersummary;

import kotlin.jvm.functions.Function0;

public final /* synthetic */ class FragmentBackPressHandler2 implements Function0 {

    public final /* synthetic */ int index;
    public final /* synthetic */ TransferSummaryFragment fragment;

    public /* synthetic */ FragmentBackPressHandler2(TransferSummaryFragment transferSummaryFragment, int i) {
        this.index = i;
        this.fragment = transferSummaryFragment;
    }

    @Override
    public final Object invoke() {
        // Index 0 calls onBackPressedAction. Every other value, including negative ones, calls
        // onCloseAction.
        switch (index) {
            case 0:
                return TransferSummaryFragment.onBackPressedAction(fragment);
            default:
                return TransferSummaryFragment.onCloseAction(fragment);
        }
    }
}
