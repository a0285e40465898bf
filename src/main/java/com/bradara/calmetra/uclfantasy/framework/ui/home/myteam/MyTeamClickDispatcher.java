/*
 * Turns a View click into a call on one of eight static MyTeamFragment click handlers, chosen by
 * kind and given the stored fragment plus the clicked view.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.home.myteam;

import android.view.View;

public final class MyTeamClickDispatcher implements View.OnClickListener {
    // Selects which MyTeamFragment click handler onClick() forwards to.
    public final int kind;
    public final MyTeamFragment fragment;

    /**
     * Stores kind without checking it, so any value outside 0 to 6 routes to the auto-subs help
     * handler in the default branch.
     */
    public MyTeamClickDispatcher(int i, MyTeamFragment myTeamFragment) {
        this.kind = i;
        this.fragment = myTeamFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                MyTeamFragment.onTransferClick(this.fragment, view);
                return;
            case 1:
                MyTeamFragment.onSubstitutionsClick(this.fragment, view);
                return;
            case 2:
                MyTeamFragment.onNavigationClick(this.fragment, view);
                return;
            case 3:
                MyTeamFragment.onFilterButtonClick(this.fragment, view);
                return;
            case 4:
                MyTeamFragment.onSubsLockClick(this.fragment, view);
                return;
            case 5:
                MyTeamFragment.onTransferHistoryClick(this.fragment, view);
                return;
            case 6:
                MyTeamFragment.onShareTeamClick(this.fragment, view);
                return;
            // Catches kind 7 and every other unlisted value, e.g. -1 or 20, so an unknown kind
            // still triggers a handler instead of being ignored.
            default:
                MyTeamFragment.onAutoSubsHelpClick(this.fragment, view);
                return;
        }
    }
}
