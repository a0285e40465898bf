/*
 * Captures an OverviewViewModel and hands it to one of two OverviewKt lambdas when invoked with no
 * arguments.
 */
package com.bradara.calmetra.quizcore.overview.presentation;

import kotlin.jvm.functions.Function0;

public final class OverviewViewModelFunction implements Function0 {
    public final int kind;
    public final OverviewViewModel viewModel;

    public OverviewViewModelFunction(OverviewViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Only kind 0 reaches the FloatingLayout lambda; every other value goes to the
        // QuizUserAlreadyPlayedBottomSheet lambda.
        if (this.kind != 0) {
            return OverviewKt.QuizUserAlreadyPlayedBottomSheet$lambda$37$lambda$36(this.viewModel);
        }
        return OverviewKt.FloatingLayout$lambda$21$lambda$20(this.viewModel);
    }
}
