/*
 * Lazy supplier for objects the transfer search fragment needs: each instance is fixed to one
 * label, calls one of ten static create methods with the captured fragment, and returns that
 * method's result.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.searchfilter;

import kotlin.jvm.functions.Function0;

public final class TransferFilterSupplier implements Function0 {
    public final int label;
    public final TransferSearchFilterFragment this$0;

    public TransferFilterSupplier(int i2, TransferSearchFilterFragment transferSearchFilterFragment) {
        this.label = i2;
        this.this$0 = transferSearchFilterFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.label) {
            case 0:
                return TransferSearchFilterFragment.createPlayerAdapter(this.this$0);
            case 1:
                return TransferSearchFilterFragment.createHeaderAdapter(this.this$0);
            case 2:
                return TransferSearchFilterFragment.createInOutAdapter(this.this$0);
            case 3:
                return TransferSearchFilterFragment.createSortPopup(this.this$0);
            case 4:
                return TransferSearchFilterFragment.createTeamPopup(this.this$0);
            case 5:
                return TransferSearchFilterFragment.createPricePopup(this.this$0);
            case 6:
                return TransferSearchFilterFragment.createPositionPopup(this.this$0);
            case 7:
                return TransferSearchFilterFragment.createToolTipHelper(this.this$0);
            case 8:
                return TransferSearchFilterFragment.createLayoutManager(this.this$0);
            // Label 9 and any value outside 0 to 8 end here.
            default:
                return TransferSearchFilterFragment.createConcatAdapter(this.this$0);
        }
    }
}
