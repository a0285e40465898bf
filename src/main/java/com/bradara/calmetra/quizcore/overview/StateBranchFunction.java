/*
 * Adapts two state-update functions to Kotlin's Function1. Branch 0 sends the state to the
 * auto-enable update, and any other branch value sends it to the popup-visibility update. Both
 * receive the stored flag.
 */
package com.bradara.calmetra.quizcore.overview;

import kotlin.jvm.functions.Function1;

public final class StateBranchFunction implements Function1 {
    public final int branch;
    public final boolean flag;

    public StateBranchFunction(boolean flag, int branch) {
        this.branch = branch;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object state) {
        switch (branch) {
            case 0:
                // The cast throws ClassCastException if invoke receives anything other than a
                // ShareNotificationContract.State. The same holds in the default branch.
                return SharedNotificationViewModel$autoEnableNotificationChannel$1.updateState(flag,
                        (ShareNotificationContract.State) state);
            default:
                return SharedNotificationViewModel$checkIfNotificationPopupShouldBeShown$1.withPopupVisibility(flag,
                        (ShareNotificationContract.State) state);
        }
    }
}
