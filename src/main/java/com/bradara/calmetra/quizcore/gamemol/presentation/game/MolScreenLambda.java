/*
 * Wraps one Function1 callback so it can be handed on as a Function2. The variant decides what the
 * two invoke arguments mean and which MOLGameScreenParentKt function receives them.
 */
package com.bradara.calmetra.quizcore.gamemol.presentation.game;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MolScreenLambda implements Function2 {
    public final int variant;
    public final Function1 callback;

    public MolScreenLambda(final Function1 callback, final int variant) {
        this.variant = variant;
        this.callback = callback;
    }

    public final Object invoke(Object p0, Object p1) {
        switch (variant) {
            default: {
                // Here p0 is a Composer and p1 an int.
                return MOLGameScreenParentKt.renderBackButton(this.callback, (Composer)p0, (int)p1);
            }
            case 0: {
                // Here p0 is an int and p1 a CardItem, both passed after the callback; a null p0
                // fails on unboxing.
                return MOLGameScreenParentKt.handleQuestionAttempt(this.callback, (int)p0, (CardItem)p1);
            }
        }
    }
}
