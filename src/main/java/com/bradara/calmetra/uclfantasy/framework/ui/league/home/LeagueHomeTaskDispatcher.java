/*
 * Zero-argument callback carrying two untyped values whose types depend on the variant: a
 * LeagueInfo and a Resource.Success for 0, a Function1 and a MutableState for 1, and a
 * LeagueHomeViewModel and a deeplink payload otherwise. Invoke casts them and returns what the
 * chosen target returns.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.league.home;

import androidx.compose.runtime.MutableState;

import com.bradara.calmetra.uclfantasy.business.domain.deeplink.JoinLeagueDeeplinkDataPayload;
import com.bradara.calmetra.uclfantasy.business.domain.leagues.create.LeagueInfo;
import com.bradara.calmetra.uclfantasy.business.utils.Resource;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class LeagueHomeTaskDispatcher implements Function0 {
    public final Object first;
    public final Object second;
    public final int variant;

    public LeagueHomeTaskDispatcher(int i, Object obj, Object obj2) {
        this.variant = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return LeagueHomeViewModel$createLeague$1.toSuccessEffect((LeagueInfo) this.first, (Resource.Success) this.second);
            case 1:
                return JoinClubCardKt.setupJoinClubState((Function1) this.first, (MutableState) this.second);
            // Variant 2 and any unlisted value reach confirmDeeplinkJoin.
            default:
                return LeagueHomeViewModel.confirmDeeplinkJoin((LeagueHomeViewModel) this.first, (JoinLeagueDeeplinkDataPayload) this.second);
        }
    }
}
