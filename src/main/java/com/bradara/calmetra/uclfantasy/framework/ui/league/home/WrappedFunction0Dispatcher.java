/*
 * Zero-argument callback wrapping another Function0 and passing it, on invoke, to one of eight
 * helpers selected by the variant. Branches 0 to 3 reach JoinClubCardKt, LeagueCardKt and
 * LeagueHomeKt, branch 4 reaches LeagueRejoinReactivateKt, and 5 onward reach the NoMemeberCardKt
 * helpers.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.league.home;

import kotlin.jvm.functions.Function0;

public final class WrappedFunction0Dispatcher implements Function0 {
    public final int variant;
    public final Function0 action;

    public WrappedFunction0Dispatcher(int i, Function0 function0) {
        this.variant = i;
        this.action = function0;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return JoinClubCardKt.invokeOnClick(this.action);
            case 1:
                return LeagueCardKt.invokePublicLeagueCardClick(this.action);
            case 2:
                return LeagueHomeKt.invokeNavigationAction(this.action);
            case 3:
                return LeagueHomeKt.invokeSecondaryAction(this.action);
            case 4:
                return LeagueRejoinReactivateKt.invokeClick(this.action);
            case 5:
                return NoMemeberCardKt.invokeFirstAction(this.action);
            case 6:
                return NoMemeberCardKt.invokeShareAction(this.action);
            // Variant 7 and any value outside 0 to 6 go to invokeInviteAction.
            default:
                return NoMemeberCardKt.invokeInviteAction(this.action);
        }
    }
}
