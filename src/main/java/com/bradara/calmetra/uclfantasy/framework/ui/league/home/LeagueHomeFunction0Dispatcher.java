/*
 * Zero-argument callback holding one untyped argument whose expected type depends on the variant:
 * a String for 0, a Function1 for 1, a LeagueSettingButtonClick event for 2 and an
 * InviteFriendClick event otherwise.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.league.home;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class LeagueHomeFunction0Dispatcher implements Function0 {
    public final Object arg;
    public final int variant;

    public LeagueHomeFunction0Dispatcher(Object obj, int i) {
        this.variant = i;
        this.arg = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return LeagueHomeViewModel$updateFavTeam$1.trackFavTeamUpdateEffect((String) this.arg);
            case 1:
                return LeagueHomeKt.invokePullToRefresh((Function1) this.arg);
            case 2:
                return LeagueHomeViewModel.toLeagueSettingEffect((LeagueHomeUiEvent.LeagueSettingButtonClick) this.arg);
            // Variant 3 and all unlisted values call invitePopupEffect, so the stored argument
            // must then be an InviteFriendClick.
            default:
                return LeagueHomeViewModel.invitePopupEffect((LeagueHomeUiEvent.InviteFriendClick) this.arg);
        }
    }
}
