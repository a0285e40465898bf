/*
 * Dispatches a three-argument call to one of two composable lambdas, chosen by the stored kind.
 */
package com.bradara.calmetra.quizcore.overview.presentation;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material.SnackbarHostState;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

public final class OverviewThreeArgFunction implements Function3 {
    public final int kind;

    public OverviewThreeArgFunction(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Any nonzero kind treats the first argument as a RowScope and only kind 0 treats it as a
        // SnackbarHostState, so a kind that does not match its argument throws ClassCastException.
        if (this.kind != 0) {
            return ComposableSingletons$QuizUserAlreadyPlayedScreenKt.lambda4$lambda0$lambda3((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
        }
        return ComposableSingletons$OverviewKt.lambda1$lambda0$lambda2((SnackbarHostState) obj, (Composer) obj2, ((Integer) obj3).intValue());
    }
}
