/*
 * Acts as a View.OnClickListener for a TransferSummaryFragment. Each click, with the clicked view,
 * goes to one of two static handlers on the fragment, chosen by the index given at construction.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.transfersummary;

import android.view.View;

public final /* synthetic */ class FragmentNavigationListener implements View.OnClickListener {

    public final /* synthetic */ int index;
    public final /* synthetic */ TransferSummaryFragment fragment;

    public /* synthetic */ FragmentNavigationListener(TransferSummaryFragment transferSummaryFragment, int i) {
        this.index = i;
        this.fragment = transferSummaryFragment;
    }

    @Override
    public final void onClick(View view) {
        // Index 0 goes to onPrimaryClick, and any other value goes to onSecondaryClick.
        switch (index) {
            case 0:
                TransferSummaryFragment.onPrimaryClick(fragment, view);
                break;
            default:
                TransferSummaryFragment.onSecondaryClick(fragment, view);
                break;
        }
    }
}
