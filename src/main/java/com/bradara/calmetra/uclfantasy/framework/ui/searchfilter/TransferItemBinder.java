/*
 * Row binder that takes a position, a row binding and a row item; the label picks whether the
 * fragment binds a transfer in/out player row or a filter header row.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.searchfilter;

import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemNewFilterHeaderItemBinding;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemTransFilterPlayerInOutBinding;

import kotlin.jvm.functions.Function3;

public final class TransferItemBinder implements Function3 {
    public final int label;
    public final TransferSearchFilterFragment this$0;

    public TransferItemBinder(int i2, TransferSearchFilterFragment transferSearchFilterFragment) {
        this.label = i2;
        this.this$0 = transferSearchFilterFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The position is unboxed before the switch, so a null first argument throws
        // NullPointerException for either label.
        int intValue = ((Integer) obj).intValue();
        switch (this.label) {
            case 0:
                return TransferSearchFilterFragment.bindTransInOutPlayerItem(this.this$0, intValue, (UclfantasyItemTransFilterPlayerInOutBinding) obj2, (TransInOutPlayer) obj3);
            // Every label except 0 binds a header row.
            default:
                return TransferSearchFilterFragment.bindFilterHeaderItem(this.this$0, intValue, (UclfantasyItemNewFilterHeaderItemBinding) obj2, (TransferFilterHeader) obj3);
        }
    }
}
