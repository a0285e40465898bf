/*
 * Result callback that delivers values observed or clicked on the transfer search screen to the
 * fragment. Invoke casts its single argument to the type the labelled handler takes, such as a
 * list, FilterOptions, a Boolean flag, a View, an Event or a ChipButtonState, and returns that
 * handler's result.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.searchfilter;

import android.view.View;

import com.bradara.calmetra.uclfantasy.framework.Event;
import com.bradara.calmetra.uclfantasy.framework.ui.filter.FilterOptions;
import com.bradara.calmetra.uclfantasy.framework.ui.transfer.ChipButtonState;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class TransferFilterResultHandler implements Function1 {
    public final int label;
    public final TransferSearchFilterFragment this$0;

    public TransferFilterResultHandler(int i2, TransferSearchFilterFragment transferSearchFilterFragment) {
        this.label = i2;
        this.this$0 = transferSearchFilterFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // Labels 0, 2 and the default branch all take a List, so the label alone decides whether
        // the fragment treats it as players, headers or transfer in/out players.
        switch (this.label) {
            case 0:
                return TransferSearchFilterFragment.onPlayersChanged(this.this$0, (List) obj);
            case 1:
                return TransferSearchFilterFragment.onFilterOptionsChanged(this.this$0, (FilterOptions) obj);
            case 2:
                return TransferSearchFilterFragment.onHeadersChanged(this.this$0, (List) obj);
            case 3:
                // A null argument passes the Boolean cast unchanged and reaches onLoadingChanged
                // as null.
                return TransferSearchFilterFragment.onLoadingChanged(this.this$0, (Boolean) obj);
            case 4:
                return TransferSearchFilterFragment.onSortViewClick(this.this$0, (View) obj);
            case 5:
                return TransferSearchFilterFragment.onFilterViewClick(this.this$0, (View) obj);
            case 6:
                return TransferSearchFilterFragment.onEvent(this.this$0, (Event) obj);
            case 7:
                return TransferSearchFilterFragment.onWildcardStateChanged(this.this$0, (ChipButtonState) obj);
            case 8:
                return TransferSearchFilterFragment.onFreeHitStateChanged(this.this$0, (ChipButtonState) obj);
            default:
                return TransferSearchFilterFragment.onTransInOutPlayersChanged(this.this$0, (List) obj);
        }
    }
}
