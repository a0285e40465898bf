/*
 * Defers one of two view model calls as a Function0. The argument is kept in an untyped target
 * field, and its runtime type must match the chosen kind.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.matches.detail;

import com.bradara.calmetra.uclfantasy.business.domain.live.live_scores.LiveScore;

import kotlin.jvm.functions.Function0;

public final class MatchDetailViewModelCallback implements Function0 {
    /**
     * 0 casts target to MVIMatchDetailViewModel and returns the tipEffect result; any other value
     * casts it to LiveScore and returns phaseOf. A mismatched target throws ClassCastException
     * when invoke runs.
     */
    public final int kind;
    public final Object target;

    public MatchDetailViewModelCallback(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Object tipEffect;
        Object phaseOf;
        switch (this.kind) {
            case 0:
                phaseOf = this.target;
                tipEffect = MVIMatchDetailViewModel$fetchMatchDetails$1.tipEffect((MVIMatchDetailViewModel) phaseOf);
                break;
            default:
                phaseOf = MVIMatchDetailViewModel.phaseOf((LiveScore) this.target);
                tipEffect = phaseOf;
                break;
        }
        return tipEffect;
    }
}
