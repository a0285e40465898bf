/*
 * Two-argument composable callback that receives a Composer and an Integer on invoke and pairs
 * them with two values captured at construction. Variant 0 reads those values as a
 * LeagueHomeFragment and a State for composeContent; any other variant reads them as two Function0
 * callbacks for buildNavigationIcon.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.league.home;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LeagueHomeStateDispatcher implements Function2 {
    public final Object first;
    public final Object second;
    public final int variant;

    public LeagueHomeStateDispatcher(int i, Object obj, Object obj2) {
        this.variant = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                return LeagueHomeFragment.composeContent((LeagueHomeFragment) this.first, (State) this.second, (Composer) obj, (Integer) obj2);
            default:
                return LeagueHomeKt.buildNavigationIcon((Function0) this.first, (Function0) this.second, (Composer) obj, (Integer) obj2);
        }
    }
}
