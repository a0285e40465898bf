/*
 * Wraps static calls as a Kotlin Function0 so they can be passed where a no-argument lambda is
 * expected; invoke returns whatever the chosen call returns.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.matches;

import com.bradara.calmetra.uclfantasy.business.domain.live.player_points.Score;

import kotlin.jvm.functions.Function0;

// No-argument callback bound to a receiver; kind selects the target.
public final class MatchesFragmentCallback0 implements Function0 {
    public final int kind;
    public final Object receiver;

    public MatchesFragmentCallback0(Object obj, int i) {
        this.kind = i;
        this.receiver = obj;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return MatchesFragment.matchesAdapterThirdAction((MatchesFragment) receiver);
            case 1:
                return MatchesFragment.matchesAdapterFirstAction((MatchesFragment) receiver);
            case 2:
                return MatchesFragment.matchesAdapterSecondAction((MatchesFragment) receiver);
            default:
                // Every kind other than 0, 1 or 2 lands here, so the receiver must then be a Score
                // or the cast throws ClassCastException.
                return FixturesToMatchesCard.phaseOf((Score) receiver);
        }
    }
}
