/*
 * Runs one of four fragment callbacks when posted as a Runnable, chosen by the index fixed at
 * construction.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.searchfilter;

public final class SearchFilterRunnable implements Runnable {
    /**
     * 0 and 1 call the load-state refresh and append handlers, 2 the pending player-list update,
     * and any other value the pending team-list update.
     */
    public final int index;
    public final TransferSearchFilterFragment fragment;

    public SearchFilterRunnable(int caseIndex, TransferSearchFilterFragment transferSearchFilterFragment) {
        this.index = caseIndex;
        this.fragment = transferSearchFilterFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.index) {
            case 0:
                TransferSearchFilterFragment$setUpPlayerAdapter$1$3$1$3.onLoadStateRefreshed(this.fragment);
                break;
            case 1:
                TransferSearchFilterFragment$setUpPlayerAdapter$1$3$1$3.onLoadStateAppended(this.fragment);
                break;
            case 2:
                TransferSearchFilterFragment.runPendingPlayerListUpdate(this.fragment);
                break;
            default:
                TransferSearchFilterFragment.runPendingTeamListUpdate(this.fragment);
                break;
        }
    }
}
