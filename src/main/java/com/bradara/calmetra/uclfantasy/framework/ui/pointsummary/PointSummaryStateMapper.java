/*
 * Wraps one of two state-transforming callbacks that need no captured object as a single-argument
 * function over PointSummaryUiState.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.pointsummary;

import kotlin.jvm.functions.Function1;

public final class PointSummaryStateMapper implements Function1 {
    public final int lambdaId;

    public PointSummaryStateMapper(int i) {
        this.lambdaId = i;
    }

    // Dispatches to the lambda selected by lambdaId.
    @Override
    public final Object invoke(Object obj) {
        // Note the order: id 0 maps to lambda$4 and every other id maps to lambda$3.
        switch (this.lambdaId) {
            case 0:
                return MVIPointSummaryViewModel$fetchPointSummary$1.invokeSuspend$lambda$4((PointSummaryUiState) obj);
            default:
                return MVIPointSummaryViewModel$fetchPointSummary$1.invokeSuspend$lambda$3((PointSummaryUiState) obj);
        }
    }
}
