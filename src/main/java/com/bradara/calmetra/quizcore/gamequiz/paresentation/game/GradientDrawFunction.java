/*
 * Supplies draw-with-content lambdas that all paint with one captured LinearGradient. The opcode
 * picks which quiz screen drawing helper receives the gradient and the ContentDrawScope passed to
 * invoke.
 */
package com.bradara.calmetra.quizcore.gamequiz.paresentation.game;

import androidx.compose.ui.graphics.LinearGradient;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;

import kotlin.jvm.functions.Function1;

// Shared lambda class: the opcode selects which draw body uses the captured gradient.
public final class GradientDrawFunction implements Function1 {

    public final int opcode;
    /**
     * Every call on this instance uses this field, so each redraw paints with the same gradient
     * object.
     */
    public final LinearGradient gradient;

    public GradientDrawFunction(LinearGradient object, int n) {
        this.opcode = n;
        this.gradient = object;
    }

    @Override
    public final Object invoke(Object object) {
        // Opcodes 0 and 1 are explicit. Opcode 2 and any other value draw the overlay variant.
        switch (this.opcode) {
            case 0: {
                return ComposableSingletons$QuizGameScreenKt.drawGradientContent(this.gradient, (ContentDrawScope)object);
            }
            case 1: {
                return QuizGameScreenKt.invokeQuestionBrushDraw(this.gradient, (ContentDrawScope)object);
            }
            default: {
                return QuizGameScreenKt.drawGradientOverlay(this.gradient, (ContentDrawScope)object);
            }
        }
    }
}
