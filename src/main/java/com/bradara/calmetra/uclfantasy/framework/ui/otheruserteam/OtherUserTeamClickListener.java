/*
 * Maps one View.OnClickListener class onto six click handlers, picked by the index fixed at
 * construction. The target is held as Object and cast to whatever type the chosen handler needs.
 * Indices 0 to 4 call the back, compare, points, share and close handlers on
 * OtherUserTeamFragment. Any other index dismisses the compare-team balloon through
 * OtherUserTeamTooltipHelper.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.otheruserteam;

import android.view.View;

// Shared click listener: caseIndex selects which handler runs.
public final class OtherUserTeamClickListener implements View.OnClickListener {
    /**
     * Must be an OtherUserTeamFragment for indices 0 to 4 and an OtherUserTeamTooltipHelper for
     * any other index, or onClick throws ClassCastException.
     */
    public final Object target;
    public final int caseIndex;

    public OtherUserTeamClickListener(Object target, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Every handler receives the clicked view unchanged, along with the cast target.
        int n = this.caseIndex;
        if (n != 0) {
            if (n != 1) {
                if (n != 2) {
                    if (n != 3) {
                        if (n != 4) {
                            OtherUserTeamTooltipHelper.dismissCompareTeamBalloon((OtherUserTeamTooltipHelper)this.target, view);
                            return;
                        }
                        OtherUserTeamFragment.onCloseClick((OtherUserTeamFragment)this.target, view);
                        return;
                    }
                    OtherUserTeamFragment.onShareClick((OtherUserTeamFragment)this.target, view);
                    return;
                }
                OtherUserTeamFragment.onPointsClick((OtherUserTeamFragment)this.target, view);
                return;
            }
            OtherUserTeamFragment.onCompareClick((OtherUserTeamFragment)this.target, view);
            return;
        }
        OtherUserTeamFragment.onBackClick((OtherUserTeamFragment)this.target, view);
    }
}
