/*
 * Two-argument binding callback with two setups. One constructor stores a PlayerAndPosition and
 * selects bindSelectedPlayer; the other stores a FantasyInset and selects applyInsets. Invoke
 * passes the stored value, the fragment and both bindings to the chosen method.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.searchfilter;

import com.bradara.calmetra.uclfantasy.business.domain.FantasyInset;
import com.bradara.calmetra.uclfantasy.business.domain.teammanger.PlayerAndPosition;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyFragmentTransferSearchFilterBinding;

import kotlin.jvm.functions.Function2;

public final class TransferLayoutUpdater implements Function2 {
    public final int label;
    /**
     * Holds either a PlayerAndPosition or a FantasyInset, and which one it holds is tied to the
     * label by the constructor that ran.
     */
    public final Object this$0;
    public final TransferSearchFilterFragment this$1;

    /**
     * Sets label 0, pairing this$0 with the PlayerAndPosition cast in the first branch.
     */
    public TransferLayoutUpdater(TransferSearchFilterFragment transferSearchFilterFragment, PlayerAndPosition playerAndPosition) {
        this.label = 0;
        this.this$0 = playerAndPosition;
        this.this$1 = transferSearchFilterFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.label) {
            case 0:
                return TransferSearchFilterFragment.bindSelectedPlayer((PlayerAndPosition) this.this$0, this.this$1, (UclfantasyFragmentTransferSearchFilterBinding) obj, (UclfantasyFragmentTransferSearchFilterBinding) obj2);
            default:
                return TransferSearchFilterFragment.applyInsets(this.this$1, (FantasyInset) this.this$0, (UclfantasyFragmentTransferSearchFilterBinding) obj, (UclfantasyFragmentTransferSearchFilterBinding) obj2);
        }
    }

    /**
     * Sets label 1, so the default branch casts this$0 to FantasyInset.
     */
    public TransferLayoutUpdater(TransferSearchFilterFragment transferSearchFilterFragment, FantasyInset fantasyInset) {
        this.label = 1;
        this.this$1 = transferSearchFilterFragment;
        this.this$0 = fantasyInset;
    }
}
