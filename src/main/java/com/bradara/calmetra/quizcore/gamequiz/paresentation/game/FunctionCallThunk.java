/*
 * Turns a captured one-argument callback into a no-argument action, so the exit dialog's confirm
 * and dismiss actions and a quiz screen navigation can share one class.
 */
package com.bradara.calmetra.quizcore.gamequiz.paresentation.game;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Shared lambda class: the opcode selects which screen callback receives the captured function.
public final class FunctionCallThunk implements Function0 {

    public final int opcode;
    public final Function1 function;

    /**
     * Unlike most sibling classes, the opcode is the second argument here, after the callback.
     */
    public FunctionCallThunk(Function1 function1, int n) {
        this.opcode = n;
        this.function = function1;
    }

    @Override
    public final Object invoke() {
        // Only 0 and 1 are matched. Opcode 2 and every other value go to the navigation helper.
        switch (this.opcode) {
            case 0: {
                return ExitGameScreenKt.confirmExitGameScreen(this.function);
            }
            case 1: {
                return ExitGameScreenKt.dismissExitGameScreen(this.function);
            }
            default: {
                return QuizGameScreenKt.invokeQuizGameScreenNavigate(this.function);
            }
        }
    }
}
