/*
 * Click listener for one filter header row. At bind time it captures the header, the fragment, the
 * row position and the row binding, and on click it passes all four, with the clicked view, to the
 * fragment's static onFilterHeaderClick.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.searchfilter;

import android.view.View;

import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemNewFilterHeaderItemBinding;

public final class TransferHeaderClickListener implements View.OnClickListener {
    public final TransferFilterHeader header;
    public final TransferSearchFilterFragment this_with;
    public final int position;
    public final UclfantasyItemNewFilterHeaderItemBinding binding;

    /**
     * The parameter order differs from the field order: fragment, position, binding, then header.
     */
    public TransferHeaderClickListener(TransferSearchFilterFragment transferSearchFilterFragment, int i2, UclfantasyItemNewFilterHeaderItemBinding uclfantasyItemNewFilterHeaderItemBinding, TransferFilterHeader transferFilterHeader) {
        this.header = transferFilterHeader;
        this.this_with = transferSearchFilterFragment;
        this.position = i2;
        this.binding = uclfantasyItemNewFilterHeaderItemBinding;
    }

    @Override
    public final void onClick(View it) {
        TransferSearchFilterFragment.onFilterHeaderClick(this.header, this.this_with, this.position, this.binding, it);
    }
}
