/*
 * Binds one MOLGameViewModel to a Function1. Variant 0 treats the argument as a State for
 * startCountDown$2.updateCountDown, and any other variant treats it as an Event for
 * MOLGameScreenParentKt.onGameEventSent.
 */
package com.bradara.calmetra.quizcore.gamemol.presentation.game;

import kotlin.jvm.functions.Function1;

public final class MolViewModelLambda implements Function1 {
    /**
     * The same instance is passed as the first argument to both targets.
     */
    public final MOLGameViewModel viewModel;
    public final int variant;

    public MolViewModelLambda(final MOLGameViewModel viewModel, final int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
    }

    public final Object invoke(Object p0) {
        switch (variant) {
            default: {
                return MOLGameScreenParentKt.onGameEventSent(this.viewModel, (MOLGameContractor.Event)p0);
            }
            case 0: {
                return MOLGameViewModel$startCountDown$2.updateCountDown(this.viewModel, (MOLGameContractor.State)p0);
            }
        }
    }
}
