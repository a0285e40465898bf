/*
 * Turns a click into one of five fragment handler calls, selected by the id fixed at construction,
 * passing the captured fragment and the clicked view.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.transfer;

import android.view.View;

/* Dispatches the fragment's click handlers by their id. */
public final class TransferTeamClickListener implements View.OnClickListener {
    public final int lambdaId;
    public final TransferTeamFragment fragment;

    public TransferTeamClickListener(TransferTeamFragment fragment, int lambdaId) {
        this.lambdaId = lambdaId;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Ids 0 to 3 map to confirm, reset, back and filter; any other id, negative included, runs
        // the info handler, so one listener class serves five buttons.
        switch (lambdaId) {
            case 0:
                TransferTeamFragment.onConfirmClick(fragment, view);
                return;
            case 1:
                TransferTeamFragment.onResetClick(fragment, view);
                return;
            case 2:
                TransferTeamFragment.onBackClick(fragment, view);
                return;
            case 3:
                TransferTeamFragment.onFilterClick(fragment, view);
                return;
            default:
                TransferTeamFragment.onInfoClick(fragment, view);
                return;
        }
    }
}
