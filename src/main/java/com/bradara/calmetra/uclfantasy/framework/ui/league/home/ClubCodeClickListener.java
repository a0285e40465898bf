/*
 * Click listener that hands the clicked view, together with a code string fixed at construction,
 * to LeagueRejoinReactivateKt.showTooltip.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.league.home;

import android.view.View;

public final class ClubCodeClickListener implements View.OnClickListener {
    public final String code;

    public ClubCodeClickListener(String str) {
        this.code = str;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        LeagueRejoinReactivateKt.showTooltip(view, this.code);
    }
}
