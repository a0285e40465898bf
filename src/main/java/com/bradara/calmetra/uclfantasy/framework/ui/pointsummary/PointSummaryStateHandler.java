/*
 * Adapts one of two view-model callbacks to Kotlin's single-argument function type, carrying the
 * view model so the callback can use it.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.pointsummary;

import kotlin.jvm.functions.Function1;

public final class PointSummaryStateHandler implements Function1 {
    public final int lambdaId;
    public final MVIPointSummaryViewModel viewModel;

    public PointSummaryStateHandler(MVIPointSummaryViewModel mVIPointSummaryViewModel, int i) {
        this.lambdaId = i;
        this.viewModel = mVIPointSummaryViewModel;
    }

    // Dispatches to the lambda selected by lambdaId.
    @Override
    public final Object invoke(Object obj) {
        // Id 0 picks invokeSuspend$lambda$1, and any other id picks lambda$2. An argument that is
        // not a PointSummaryUiState throws ClassCastException.
        switch (this.lambdaId) {
            case 0:
                return MVIPointSummaryViewModel$fetchPointSummary$1.invokeSuspend$lambda$1(this.viewModel, (PointSummaryUiState) obj);
            default:
                return MVIPointSummaryViewModel$fetchPointSummary$1.invokeSuspend$lambda$2(this.viewModel, (PointSummaryUiState) obj);
        }
    }
}
