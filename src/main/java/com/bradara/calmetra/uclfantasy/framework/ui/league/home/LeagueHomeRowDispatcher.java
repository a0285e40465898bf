/*
 * Three-argument callback whose captured target and argument types switch with the variant.
 * Variant 0 treats the target as a LeagueHomeFragment and the arguments as an Integer, a Match and
 * a Score. Any other variant treats the target as a SpinnerItem and builds a menu label from a
 * RowScope, a Composer and an Integer.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.league.home;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;

import com.bradara.calmetra.uclfantasy.business.domain.fixture.Match;
import com.bradara.calmetra.uclfantasy.business.domain.live.player_points.Score;
import com.bradara.calmetra.uclfantasy.framework.ui.filter.adapter.SpinnerItem;

import kotlin.jvm.functions.Function3;

public final class LeagueHomeRowDispatcher implements Function3 {
    public final Object target;
    public final int variant;

    public LeagueHomeRowDispatcher(Object obj, int i) {
        this.variant = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.variant) {
            case 0:
                return LeagueHomeFragment.onMatchScored((LeagueHomeFragment) this.target, (Integer) obj, (Match) obj2, (Score) obj3);
            default:
                return LeagueHomeKt.buildMenuItemLabel((SpinnerItem) this.target, (RowScope) obj, (Composer) obj2, (Integer) obj3);
        }
    }
}
