/*
 * Adapts three-argument Compose content lambdas, whose first argument is a layout scope receiver,
 * to the exit dialog's two buttons, a quiz question card and the user details submit button.
 */
package com.bradara.calmetra.quizcore.gamequiz.paresentation.game;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

// Shared lambda class: the opcode selects which scoped composable content is emitted.
public final class ScopedSlotFunction implements Function3 {

    public final int opcode;

    public ScopedSlotFunction(int n) {
        this.opcode = n;
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3) {
        // Opcodes 0, 1 and the default expect a RowScope, and opcode 2 expects a ColumnScope. The
        // cast throws if the receiver does not match. Opcode 3 and any other unmatched value
        // render the submit button.
        switch (this.opcode) {
            case 0: {
                return ComposableSingletons$ExitGameScreenKt.exitButtonContent((RowScope)object, (Composer)object2, (Integer)object3);
            }
            case 1: {
                return ComposableSingletons$ExitGameScreenKt.cancelButtonContent((RowScope)object, (Composer)object2, (Integer)object3);
            }
            case 2: {
                return ComposableSingletons$QuizGameScreenKt.questionCardContent((ColumnScope)object, (Composer)object2, (Integer)object3);
            }
            default: {
                return ComposableSingletons$UserDetailsCardScreenKt.submitButtonContent((RowScope)object, (Composer)object2, (Integer)object3);
            }
        }
    }
}
