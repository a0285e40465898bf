/*
 * Hands every click straight to MyTeamFragment.consumeLoaderClick with the clicked view, and keeps
 * no state of its own.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.home.myteam;

import android.view.View;

public final class MyTeamPitchClickListener implements View.OnClickListener {
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MyTeamFragment.consumeLoaderClick(view);
    }
}
