/*
 * Wraps one captured no-argument callback with an opcode, so a single class can serve as fifteen
 * different click and tap handlers across the booster, exit, start-timer, difficulty, quiz game
 * and user details screens. Calling invoke passes the captured function to the screen helper that
 * the opcode picks, and returns whatever that helper returns.
 */
package com.bradara.calmetra.quizcore.gamequiz.paresentation.game;

import kotlin.jvm.functions.Function0;

// Shared lambda class: the opcode selects which screen callback receives the captured function.
public final class ComposableCallbackThunk implements Function0 {

    /**
     * Set once in the constructor. Values 0 to 13 each pick one helper, and every other value,
     * including negatives, falls to the default branch.
     */
    public final int opcode;
    /**
     * This callback is handed to the chosen helper. The class itself never invokes it.
     */
    public final Function0 function;

    public ComposableCallbackThunk(int n, Function0 function0) {
        this.opcode = n;
        this.function = function0;
    }

    @Override
    public final Object invoke() {
        // Example: opcode 5 routes to the start-timer skip handler, while opcode 14 and opcode 99
        // both reach onActionClick through the default branch.
        switch (this.opcode) {
            case 0: {
                return BoosterViewKt.onBoosterTap(this.function);
            }
            case 1: {
                return ExitGameScreenKt.runExitFromGamePrimaryAction(this.function);
            }
            case 2: {
                return ExitGameScreenKt.runExitFromGameSecondAction(this.function);
            }
            case 3: {
                return ExitGameScreenKt.runExitFromGameTertiaryAction(this.function);
            }
            case 4: {
                return GameStartTimerKt.onTimerBoxClick(this.function);
            }
            case 5: {
                return GameStartTimerKt.onTapToSkip(this.function);
            }
            case 6: {
                return QuizDifficultyCardScreenKt.onSkipClick(this.function);
            }
            case 7: {
                return QuizGameScreenKt.invokeCircularImageClick(this.function);
            }
            case 8: {
                return QuizGameScreenKt.invokeCircularImageAction(this.function);
            }
            case 9: {
                return QuizGameScreenKt.invokeFullSizeImageClick(this.function);
            }
            case 10: {
                return QuizGameScreenKt.invokeFullSizeImageDismiss(this.function);
            }
            case 11: {
                return QuizGameScreenKt.invokeCenteredImageCallback(this.function);
            }
            case 12: {
                return QuizGameScreenKt.invokeCenteredImageClick(this.function);
            }
            case 13: {
                return UserDetailsCardScreenKt.onCloseClick(this.function);
            }
            default: {
                return UserDetailsCardScreenKt.onActionClick(this.function);
            }
        }
    }
}
