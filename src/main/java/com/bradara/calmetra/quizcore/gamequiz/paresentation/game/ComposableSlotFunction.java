/*
 * Adapts a Compose slot lambda that takes a Composer and an int to one of six pieces of fixed
 * screen content, picked by the opcode given at construction. It unpacks the two untyped arguments
 * and forwards them unchanged.
 */
package com.bradara.calmetra.quizcore.gamequiz.paresentation.game;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

// Shared lambda class: the opcode selects which composable slot content is emitted.
public final class ComposableSlotFunction implements Function2 {

    public final int opcode;

    public ComposableSlotFunction(int n) {
        this.opcode = n;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer)object;
        // The second argument is unboxed here, so a null or non-Integer value throws before any
        // content is emitted.
        int n = ((Integer)object2).intValue();
        // Opcodes 0 to 4 are matched explicitly. Opcode 5 and any other value emit the user
        // details close icon.
        switch (this.opcode) {
            case 0: {
                return ComposableSingletons$ExitGameScreenKt.closeIconContent(composer, n);
            }
            case 1: {
                return ComposableSingletons$GameStartTimerKt.gameStartTimerContent(composer, n);
            }
            case 2: {
                return ComposableSingletons$QuizDifficultyCardScreenKt.quizDifficultyCardContent(composer, n);
            }
            case 3: {
                return ComposableSingletons$QuizGameScreenKt.emptyContent(composer, n);
            }
            case 4: {
                return ComposableSingletons$QuizGameScreenKt.backIconContent(composer, n);
            }
            default: {
                return ComposableSingletons$UserDetailsCardScreenKt.closeIconContent(composer, n);
            }
        }
    }
}
