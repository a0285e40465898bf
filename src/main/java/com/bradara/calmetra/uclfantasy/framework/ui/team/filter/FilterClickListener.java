/*
 * Routes a click to one of nine static handlers on CreatePlayerFilterFragment, chosen by the case
 * id given at construction, so one listener class can serve many views. Each handler receives the
 * stored fragment and the clicked view, and the listener holds that fragment reference from
 * construction on.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.team.filter;

import android.view.View;

public final class FilterClickListener implements View.OnClickListener {
    /**
     * Ids 0 to 7 each map to their own handler; any other value reaches the default.
     */
    public final int caseId;
    public final CreatePlayerFilterFragment fragment;

    public FilterClickListener(CreatePlayerFilterFragment createPlayerFilterFragment, int i) {
        this.caseId = i;
        this.fragment = createPlayerFilterFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.caseId) {
            case 0:
                CreatePlayerFilterFragment.handleBackClick(this.fragment, view);
                return;
            case 1:
                CreatePlayerFilterFragment.handleSearchCloseClick(this.fragment, view);
                return;
            case 2:
                CreatePlayerFilterFragment.handleSearchButtonClick(this.fragment, view);
                return;
            case 3:
                CreatePlayerFilterFragment.handleCloseSearchClick(this.fragment, view);
                return;
            case 4:
                CreatePlayerFilterFragment.handlePriceFilterClick(this.fragment, view);
                return;
            case 5:
                CreatePlayerFilterFragment.handleTeamFilterClick(this.fragment, view);
                return;
            case 6:
                CreatePlayerFilterFragment.handlePositionFilterClick(this.fragment, view);
                return;
            case 7:
                CreatePlayerFilterFragment.handleNavigateBack(this.fragment, view);
                return;
            // Ids outside 0 to 7, such as 8 or -1, all land here.
            default:
                CreatePlayerFilterFragment.handleAutoCompleteClick(this.fragment, view);
                return;
        }
    }
}
