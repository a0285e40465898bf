/*
 * Deferred value source: invoke runs one of two static methods, selected by label, on the single
 * captured object and returns that method's result unchanged.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.searchfilter;

import com.bradara.calmetra.uclfantasy.business.domain.teammanger.PlayerAndPosition;

import kotlin.jvm.functions.Function0;

public final class PlayerStatsSupplier implements Function0 {
    public final int label;
    public final Object this$0;

    public PlayerStatsSupplier(Object obj, int i2) {
        this.label = i2;
        this.this$0 = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.label) {
            case 0:
                return PlayerStatsItemViewHolder.onItemClick((PlayerStatsItemViewHolder) this.this$0);
            // Labels other than 0 require this$0 to be a PlayerAndPosition.
            default:
                return TransferSearchFilterFragment.describePlayerAndPosition((PlayerAndPosition) this.this$0);
        }
    }
}
