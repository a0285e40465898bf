/*
 * Turns a View click into one of three actions, chosen by kind, each receiving the stored target
 * along with the clicked view.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.home.myteam;

import android.view.View;

import com.skydoves.balloon.Balloon;

import kotlin.jvm.functions.Function1;

public final class MyTeamTooltipClickListener implements View.OnClickListener {
    // Selects which click handler onClick() forwards to.
    public final int kind;
    /**
     * Its type depends on kind: a Function1 for kinds 0 and 1 and a Balloon otherwise, and it is
     * cast only when a click arrives.
     */
    public final Object target;

    public MyTeamTooltipClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                MyTeamFragment.onLabelPointsClick((Function1) obj, view);
                return;
            case 1:
                MyTeamFragment.onTotPointsClick((Function1) obj, view);
                return;
            // Any kind except 0 and 1 dismisses the stored Balloon through
            // BuildFilterTooltipBalloonKt, passing the clicked view as well.
            default:
                BuildFilterTooltipBalloonKt.dismissTooltipBalloon(view, (Balloon) obj);
                return;
        }
    }
}
