/*
 * A single Function3 that stands in for three different composable callbacks, with the int given
 * at construction deciding which target receives the three arguments. Each branch casts the
 * untyped arguments to that target's parameter types, so the caller must pass them in the matching
 * order and types, or the cast throws ClassCastException.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.league.home;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

public final class ComposableSlotDispatcher implements Function3 {
    public final int variant;

    public ComposableSlotDispatcher(int i) {
        this.variant = i;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.variant) {
            case 0:
                return ComposableSingletons$JoinClubCardKt.invokeTrendIndicator((Boolean) obj, (Composer) obj2, (Integer) obj3);
            case 1:
                return ComposableSingletons$LeagueCardKt.invokeInviteLabel((RowScope) obj, (Composer) obj2, (Integer) obj3);
            // Any variant other than 0 or 1, including negatives, lands here.
            default:
                return ComposableSingletons$LeagueHomeKt.invokeLeaguesHomePlaceholderShimmer((AnimatedVisibilityScope) obj, (Composer) obj2, (Integer) obj3);
        }
    }
}
