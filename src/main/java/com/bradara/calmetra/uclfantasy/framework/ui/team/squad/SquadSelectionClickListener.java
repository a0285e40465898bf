/*
 * Acts as the click listener for the squad selection screen's buttons. Each click is sent, with
 * the clicked view, to a static SquadSelectionFragment handler chosen by the selector given at
 * construction.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.team.squad;

import android.view.View;

public final class SquadSelectionClickListener implements View.OnClickListener {
    public final int selector;
    public final SquadSelectionFragment fragment;

    public SquadSelectionClickListener(SquadSelectionFragment squadSelectionFragment, int i) {
        this.selector = i;
        this.fragment = squadSelectionFragment;
    }

    @Override
    public final void onClick(View view) {
        // Selectors 0 to 5 pick back, next, reset, auto-fill, filter and sort. Any other value,
        // such as 6, reaches onInfoClicked. The numbers used when attaching listeners must stay in
        // step with this order.
        switch (this.selector) {
            case 0:
                SquadSelectionFragment.onBackClicked(this.fragment, view);
                return;
            case 1:
                SquadSelectionFragment.onNextClicked(this.fragment, view);
                return;
            case 2:
                SquadSelectionFragment.onResetClicked(this.fragment, view);
                return;
            case 3:
                SquadSelectionFragment.onAutoFillClicked(this.fragment, view);
                return;
            case 4:
                SquadSelectionFragment.onFilterClicked(this.fragment, view);
                return;
            case 5:
                SquadSelectionFragment.onSortClicked(this.fragment, view);
                return;
            default:
                SquadSelectionFragment.onInfoClicked(this.fragment, view);
                return;
        }
    }
}
