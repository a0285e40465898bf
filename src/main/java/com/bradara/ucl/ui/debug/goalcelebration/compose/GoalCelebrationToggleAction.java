/*
 * Wraps a call to the goal-celebration debug view model's sendTestNotification as a no-argument
 * Kotlin function, with mode choosing the boolean it passes.
 */
package com.bradara.ucl.ui.debug.goalcelebration.compose;

import com.bradara.ucl.ui.debug.goalcelebration.GoalCelebrationDebugComposeViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class GoalCelebrationToggleAction implements Function0 {
    /**
     * Mode 0 passes true; every other value passes false, so mode 1 and mode 7 behave the same.
     */
    public final int mode;
    public final GoalCelebrationDebugComposeViewModel viewModel;

    public GoalCelebrationToggleAction(GoalCelebrationDebugComposeViewModel goalCelebrationDebugComposeViewModel, int i) {
        this.mode = i;
        this.viewModel = goalCelebrationDebugComposeViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (mode) {
            case 0:
                this.viewModel.sendTestNotification(true);
                return Unit.INSTANCE;
            default:
                this.viewModel.sendTestNotification(false);
                return Unit.INSTANCE;
        }
    }
}
