/*
 * Stateless click listener that hands every click straight to TransferSearchFilterFragment's
 * static onOverlayClick.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.searchfilter;

import android.view.View;

public final class TransferSearchClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        TransferSearchFilterFragment.onOverlayClick(view);
    }
}
