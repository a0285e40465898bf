/*
 * One-argument callback that pairs a value captured at construction with the argument supplied on
 * invoke, routing both to one of four targets picked by the variant. For 0 and 1, the captured
 * value is combined with an incoming LeagueHomeUiState; for 2, a ClubList and a LazyListScope go
 * to buildClubListItems; otherwise a Context and a String create a help button.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.league.home;

import android.content.Context;

import androidx.compose.foundation.lazy.LazyListScope;

import com.bradara.calmetra.uclfantasy.business.domain.User;
import com.bradara.calmetra.uclfantasy.framework.ui.home.KebabMenuData;

import kotlin.jvm.functions.Function1;

public final class LeagueHomeItemDispatcher implements Function1 {
    public final Object target;
    public final int variant;

    public LeagueHomeItemDispatcher(Object obj, int i) {
        this.variant = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                return LeagueHomeViewModel$1.withUser((User) this.target, (LeagueHomeUiState) obj);
            case 1:
                return LeagueHomeViewModel$1$2.withMenuItems((KebabMenuData) this.target, (LeagueHomeUiState) obj);
            case 2:
                return JoinClubCardKt.buildClubListItems((LeagueUiItem.ClubList) this.target, (LazyListScope) obj);
            default:
                String str = (String) this.target;
                // Argument order is swapped here: the invoke argument goes first and the captured
                // string second.
                return LeagueRejoinReactivateKt.createHelpButton((Context) obj, str);
        }
    }
}
