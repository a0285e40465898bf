/*
 * One-argument callback bound to a LeagueHomeFragment, where the variant chosen at construction
 * selects which fragment handler receives the argument. Variants 0 and 1 expect a String, 2 a
 * LeagueHomeUiEvent, 3 a MenuItemEnum and the rest an Event. The cast happens inside invoke, so a
 * wrong argument type fails with ClassCastException at call time, not at construction.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.league.home;

import com.bradara.calmetra.uclfantasy.framework.Event;
import com.bradara.calmetra.uclfantasy.framework.menu.MenuItemEnum;

import kotlin.jvm.functions.Function1;

public final class FragmentEventDispatcher implements Function1 {
    public final LeagueHomeFragment fragment;
    public final int variant;

    public FragmentEventDispatcher(LeagueHomeFragment leagueHomeFragment, int i) {
        this.variant = i;
        this.fragment = leagueHomeFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                return LeagueHomeFragment$handleEffects$1$1$1.createLeague(this.fragment, (String) obj);
            case 1:
                return LeagueHomeFragment$handleEffects$1$1$1.joinLeagueByCode(this.fragment, (String) obj);
            case 2:
                return LeagueHomeFragment.sendUiEvent(this.fragment, (LeagueHomeUiEvent) obj);
            case 3:
                return LeagueHomeFragment.onMenuItemSelected(this.fragment, (MenuItemEnum) obj);
            case 4:
                return LeagueHomeFragment.onBurstEvent(this.fragment, (Event) obj);
            case 5:
                return LeagueHomeFragment.onLeagueSettingChanged(this.fragment, (Event) obj);
            case 6:
                return LeagueHomeFragment.onDeleteLeagueResult(this.fragment, (Event) obj);
            // Variant 7 and any unlisted value end up in onLeaveLeagueResult.
            default:
                return LeagueHomeFragment.onLeaveLeagueResult(this.fragment, (Event) obj);
        }
    }
}
