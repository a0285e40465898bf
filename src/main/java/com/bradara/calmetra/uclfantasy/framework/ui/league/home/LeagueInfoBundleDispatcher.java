/*
 * Zero-argument callback that holds one LeagueInfoBundle and, when invoked, passes it to one of
 * five static LeagueHomeViewModel functions selected by the variant, returning that function's
 * result.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.league.home;

import com.bradara.calmetra.uclfantasy.framework.ui.league.LeagueInfoBundle;

import kotlin.jvm.functions.Function0;

public final class LeagueInfoBundleDispatcher implements Function0 {
    public final LeagueInfoBundle bundle;
    /**
     * Fixed at construction, so one bundle can back several instances that differ only in variant.
     */
    public final int variant;

    public LeagueInfoBundleDispatcher(LeagueInfoBundle leagueInfoBundle, int i) {
        this.variant = i;
        this.bundle = leagueInfoBundle;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return LeagueHomeViewModel.toDashboardEffect(this.bundle);
            case 1:
                return LeagueHomeViewModel.toStandingEffect(this.bundle);
            case 2:
                return LeagueHomeViewModel.toDashboardEffectAlt(this.bundle);
            case 3:
                return LeagueHomeViewModel.toStandingEffectNav(this.bundle);
            // Variant 4 and any value outside 0 to 3 go to toStandingEffectDeferred.
            default:
                return LeagueHomeViewModel.toStandingEffectDeferred(this.bundle);
        }
    }
}
