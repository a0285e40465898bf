/*
 * Captures one value and, when invoked with a Composer and an Integer, passes all three to a
 * render function of MOLGameScreenParentKt chosen by variant.
 */
package com.bradara.calmetra.quizcore.gamemol.presentation.game;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class MolParamLambda implements Function2 {
    public final int variant;
    /**
     * Must be an Integer for the default variant and a MOLGameContractor.State for variant 0.
     */
    public final Object value;

    public MolParamLambda(final Object value, final int variant) {
        this.variant = variant;
        this.value = value;
    }

    public final Object invoke(Object p0, Object p1) {
        switch (variant) {
            default: {
                // p1 is cast to Integer and passed boxed, so a null p1 reaches the target
                // unchanged.
                return MOLGameScreenParentKt.renderStreakValueText((Integer)this.value, (Composer)p0, (Integer)p1);
            }
            case 0: {
                return MOLGameScreenParentKt.renderGameTitle((MOLGameContractor.State)this.value, (Composer)p0, (Integer)p1);
            }
        }
    }
}
