/*
 * Routes a Function2 call to one of several composable lambdas in ComposableSingletons$OverviewKt
 * or ComposableSingletons$QuizUserAlreadyPlayedScreenKt, chosen by the kind value fixed at
 * construction.
 */
package com.bradara.calmetra.quizcore.overview.presentation;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class OverviewComposerFunction implements Function2 {
    public final int kind;

    public OverviewComposerFunction(int kind) {
        this.kind = kind;
    }

    /**
     * The first argument must be a Composer and the second an Integer, which is unboxed before
     * dispatch; a wrong type throws ClassCastException and a null second argument throws
     * NullPointerException.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        if (i == 0) {
            return ComposableSingletons$OverviewKt.lambda10$lambda0$lambda5((Composer) obj, ((Integer) obj2).intValue());
        }
        if (i == 1) {
            return ComposableSingletons$OverviewKt.lambda11$lambda0$lambda7((Composer) obj, ((Integer) obj2).intValue());
        }
        if (i == 2) {
            return ComposableSingletons$OverviewKt.lambda9$lambda0$lambda4((Composer) obj, ((Integer) obj2).intValue());
        }
        if (i == 3) {
            return ComposableSingletons$OverviewKt.Overview$lambda$4$lambda$3((Composer) obj, ((Integer) obj2).intValue());
        }
        if (i == 4) {
            return ComposableSingletons$OverviewKt.lambda12$lambda0$lambda10((Composer) obj, ((Integer) obj2).intValue());
        }
        // Any kind outside 0 to 4, negatives included, lands here, so an unexpected kind runs this
        // lambda instead of failing.
        return ComposableSingletons$QuizUserAlreadyPlayedScreenKt.lambda2$lambda0$lambda1((Composer) obj, ((Integer) obj2).intValue());
    }
}
