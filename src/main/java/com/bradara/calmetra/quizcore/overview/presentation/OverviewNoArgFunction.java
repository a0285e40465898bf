/*
 * Lets one Function0 class stand for several no-argument lambdas from the overview files, selected
 * by the kind passed at construction.
 */
package com.bradara.calmetra.quizcore.overview.presentation;

import kotlin.jvm.functions.Function0;

public final class OverviewNoArgFunction implements Function0 {
    public final int kind;

    public OverviewNoArgFunction(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        if (i == 0) {
            return ComposableSingletons$OverviewKt.lambda3$lambda0$lambda1$lambda3$lambda2();
        }
        if (i == 1) {
            return ComposableSingletons$OverviewKt.lambda3$lambda0$lambda1$lambda5$lambda4();
        }
        if (i == 2) {
            return OverviewKt.createTabItems$lambda$9();
        }
        if (i == 3) {
            return OverviewKt.NotificationStatusCard$lambda$15$lambda$14();
        }
        // Every kind other than 0 to 3 reaches this call, so kind 4 and any unexpected value
        // behave the same.
        return QuizUserAlreadyPlayedScreenKt.access$QuizUserAlreadyPlayedScreen$lambda$0();
    }
}
