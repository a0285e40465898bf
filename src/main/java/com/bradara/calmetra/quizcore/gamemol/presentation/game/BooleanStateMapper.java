/*
 * Adapts one stored flag into a Function1 over MOLGameContractor.State. Each invoke casts its
 * argument to State and forwards it, with the flag, to one of two updateCompleted methods chosen
 * by variant.
 */
package com.bradara.calmetra.quizcore.gamemol.presentation.game;

import kotlin.jvm.functions.Function1;

public final class BooleanStateMapper implements Function1 {
    public final int variant;
    public final boolean completed;

    public BooleanStateMapper(final boolean completed, final int variant) {
        this.variant = variant;
        this.completed = completed;
    }

    public final Object invoke(Object p0) {
        switch (variant) {
            // Every variant other than 0, including negatives, lands here.
            default: {
                return MOLGameViewModel.updateCompleted(this.completed, (MOLGameContractor.State)p0);
            }
            case 0:
                return MOLGameViewModel$2.updateCompleted(this.completed, (MOLGameContractor.State)p0);
        }
    }
}
