/*
 * Click listener for the transfer search screen: the label chooses one of eleven static click
 * handlers, ten on TransferSearchFilterFragment and one on PlayerListingPOTeamFilterToolTipHelper,
 * and passes the captured owner plus the clicked view. Because the owner is held as Object, its
 * real type has to fit the label.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.searchfilter;

import android.view.View;

public final class TransferFilterClickListener implements View.OnClickListener {
    public final int label;
    public final Object this$0;

    /**
     * The owner comes first and the label second here; labels 0 to 9 expect a
     * TransferSearchFilterFragment.
     */
    public TransferFilterClickListener(Object obj, int i2) {
        this.label = i2;
        this.this$0 = obj;
    }

    @Override
    public final void onClick(View view) {
        // Each handler runs only for its side effects, because onClick returns nothing to the
        // view.
        switch (this.label) {
            case 0:
                TransferSearchFilterFragment.onBackClick((TransferSearchFilterFragment) this.this$0, view);
                return;
            case 1:
                TransferSearchFilterFragment.onCloseClick((TransferSearchFilterFragment) this.this$0, view);
                return;
            case 2:
                TransferSearchFilterFragment.onFilterClick((TransferSearchFilterFragment) this.this$0, view);
                return;
            case 3:
                TransferSearchFilterFragment.onSortClick((TransferSearchFilterFragment) this.this$0, view);
                return;
            case 4:
                TransferSearchFilterFragment.onSearchClick((TransferSearchFilterFragment) this.this$0, view);
                return;
            case 5:
                TransferSearchFilterFragment.onClearSearchClick((TransferSearchFilterFragment) this.this$0, view);
                return;
            case 6:
                TransferSearchFilterFragment.onResetClick((TransferSearchFilterFragment) this.this$0, view);
                return;
            case 7:
                TransferSearchFilterFragment.onApplyClick((TransferSearchFilterFragment) this.this$0, view);
                return;
            case 8:
                TransferSearchFilterFragment.onConfirmClick((TransferSearchFilterFragment) this.this$0, view);
                return;
            case 9:
                TransferSearchFilterFragment.onInfoClick((TransferSearchFilterFragment) this.this$0, view);
                return;
            // Labels 10 and above, and negative ones, reach this branch, which casts the owner to
            // PlayerListingPOTeamFilterToolTipHelper instead of the fragment.
            default:
                PlayerListingPOTeamFilterToolTipHelper.onOkGotItClick((PlayerListingPOTeamFilterToolTipHelper) this.this$0, view);
                return;
        }
    }
}
