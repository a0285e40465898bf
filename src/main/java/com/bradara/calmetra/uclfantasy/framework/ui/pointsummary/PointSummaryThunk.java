/*
 * Wraps one of four no-argument callbacks as a Kotlin Function0, storing the object each callback
 * needs in target.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.pointsummary;

import com.bradara.calmetra.uclfantasy.business.domain.summary.MDPointSummary;

import kotlin.jvm.functions.Function0;

public final class PointSummaryThunk implements Function0 {
    public final int lambdaId;
    public final Object target;

    public PointSummaryThunk(Object obj, int i) {
        this.lambdaId = i;
        this.target = obj;
    }

    // Dispatches to the lambda selected by lambdaId.
    @Override
    public final Object invoke() {
        // Ids 0 to 2 cast target to ComposePointSummaryFragment and call the back-press, popup or
        // fetch handler. Any other id treats target as an MDPointSummary for the match day string.
        // A target of the wrong type throws ClassCastException.
        switch (this.lambdaId) {
            case 0:
                return ComposePointSummaryFragment.onBackPressed$lambda$1((ComposePointSummaryFragment) this.target);
            case 1:
                return ComposePointSummaryFragment.showFantasyPopup$lambda$6((ComposePointSummaryFragment) this.target);
            case 2:
                return ComposePointSummaryFragment.fetchPointSummary$lambda$7((ComposePointSummaryFragment) this.target);
            default:
                return MVIPointSummaryViewModel.getMatchDayString$lambda$1((MDPointSummary) this.target);
        }
    }
}
