/*
 * Zero-argument callback bound to one LeagueHomeFragment, whose variant picks one of four fragment
 * operations; the fragment is passed as the only argument and the operation's result is returned.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.league.home;

import kotlin.jvm.functions.Function0;

public final class FragmentActionDispatcher implements Function0 {
    public final LeagueHomeFragment fragment;
    public final int variant;

    public FragmentActionDispatcher(LeagueHomeFragment leagueHomeFragment, int i) {
        this.variant = i;
        this.fragment = leagueHomeFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return LeagueHomeFragment$handleEffects$1$1$1.trackDeclineLeague(this.fragment);
            case 1:
                return LeagueHomeFragment.getHomeViewModelStore(this.fragment);
            case 2:
                return LeagueHomeFragment.openRulesArticle(this.fragment);
            // Variant 3 and every value above 3 or below 0 fall through to the back-press
            // dispatch.
            default:
                return LeagueHomeFragment.dispatchBackPress(this.fragment);
        }
    }
}
