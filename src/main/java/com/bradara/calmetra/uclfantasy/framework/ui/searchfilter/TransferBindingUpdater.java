/*
 * Two-argument callback that updates the transfer search screen's view binding. The label, fixed
 * at construction, picks which one of sixteen static bind methods on TransferSearchFilterFragment
 * runs, and invoke returns whatever that method returns. The fragment is captured once and passed
 * as the first argument to the chosen method, so one instance of this class covers exactly one
 * part of the screen.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.searchfilter;

import com.bradara.calmetra.uclfantasy.databinding.UclfantasyFragmentTransferSearchFilterBinding;

import kotlin.jvm.functions.Function2;

public final class TransferBindingUpdater implements Function2 {
    public final int label;
    public final TransferSearchFilterFragment this$0;

    /**
     * Label values 0 to 14 each pick a named bind method, and any other value, negative ones
     * included, falls through to bindPriceFilter.
     */
    public TransferBindingUpdater(int i2, TransferSearchFilterFragment transferSearchFilterFragment) {
        this.label = i2;
        this.this$0 = transferSearchFilterFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.label) {
            case 0:
                // Example: an updater built with label 0 calls bindSearchBar with the fragment and
                // both bindings, while label 7 calls bindBudgetView with the same three values.
                return TransferSearchFilterFragment.bindSearchBar(this.this$0, (UclfantasyFragmentTransferSearchFilterBinding) obj, (UclfantasyFragmentTransferSearchFilterBinding) obj2);
            case 1:
                return TransferSearchFilterFragment.bindFilterButton(this.this$0, (UclfantasyFragmentTransferSearchFilterBinding) obj, (UclfantasyFragmentTransferSearchFilterBinding) obj2);
            case 2:
                return TransferSearchFilterFragment.bindSortButton(this.this$0, (UclfantasyFragmentTransferSearchFilterBinding) obj, (UclfantasyFragmentTransferSearchFilterBinding) obj2);
            case 3:
                return TransferSearchFilterFragment.bindPlayerList(this.this$0, (UclfantasyFragmentTransferSearchFilterBinding) obj, (UclfantasyFragmentTransferSearchFilterBinding) obj2);
            case 4:
                return TransferSearchFilterFragment.bindHeaderList(this.this$0, (UclfantasyFragmentTransferSearchFilterBinding) obj, (UclfantasyFragmentTransferSearchFilterBinding) obj2);
            case 5:
                return TransferSearchFilterFragment.bindEmptyView(this.this$0, (UclfantasyFragmentTransferSearchFilterBinding) obj, (UclfantasyFragmentTransferSearchFilterBinding) obj2);
            case 6:
                return TransferSearchFilterFragment.bindToolbar(this.this$0, (UclfantasyFragmentTransferSearchFilterBinding) obj, (UclfantasyFragmentTransferSearchFilterBinding) obj2);
            case 7:
                return TransferSearchFilterFragment.bindBudgetView(this.this$0, (UclfantasyFragmentTransferSearchFilterBinding) obj, (UclfantasyFragmentTransferSearchFilterBinding) obj2);
            case 8:
                return TransferSearchFilterFragment.bindChipView(this.this$0, (UclfantasyFragmentTransferSearchFilterBinding) obj, (UclfantasyFragmentTransferSearchFilterBinding) obj2);
            case 9:
                return TransferSearchFilterFragment.bindClearButton(this.this$0, (UclfantasyFragmentTransferSearchFilterBinding) obj, (UclfantasyFragmentTransferSearchFilterBinding) obj2);
            case 10:
                return TransferSearchFilterFragment.bindLoadingView(this.this$0, (UclfantasyFragmentTransferSearchFilterBinding) obj, (UclfantasyFragmentTransferSearchFilterBinding) obj2);
            case 11:
                return TransferSearchFilterFragment.bindTransferSummary(this.this$0, (UclfantasyFragmentTransferSearchFilterBinding) obj, (UclfantasyFragmentTransferSearchFilterBinding) obj2);
            case 12:
                return TransferSearchFilterFragment.bindConfirmButton(this.this$0, (UclfantasyFragmentTransferSearchFilterBinding) obj, (UclfantasyFragmentTransferSearchFilterBinding) obj2);
            case 13:
                return TransferSearchFilterFragment.bindTeamFilter(this.this$0, (UclfantasyFragmentTransferSearchFilterBinding) obj, (UclfantasyFragmentTransferSearchFilterBinding) obj2);
            case 14:
                return TransferSearchFilterFragment.bindPositionFilter(this.this$0, (UclfantasyFragmentTransferSearchFilterBinding) obj, (UclfantasyFragmentTransferSearchFilterBinding) obj2);
            // Reached for label 15 and for every label outside 0 to 14.
            default:
                return TransferSearchFilterFragment.bindPriceFilter(this.this$0, (UclfantasyFragmentTransferSearchFilterBinding) obj, (UclfantasyFragmentTransferSearchFilterBinding) obj2);
        }
    }
}
