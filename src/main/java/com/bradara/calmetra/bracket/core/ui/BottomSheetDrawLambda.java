/*
 * Carries a size and a list of gradient colours into a one-argument draw callback. The argument
 * type depends on which constructor built the object: the (size, colors) constructor sets kind 0
 * and expects a DrawScope for the bottom-sheet border gradient, and the (colors, size) constructor
 * sets kind 1 and expects a CacheDrawScope for the quiz gradient overlay.
 */
package com.bradara.calmetra.bracket.core.ui;

import androidx.compose.ui.draw.CacheDrawScope;
import androidx.compose.ui.graphics.drawscope.DrawScope;

import com.bradara.calmetra.quizcore.gamequiz.paresentation.game.QuizGameScreenKt;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class BottomSheetDrawLambda implements Function1 {
    /**
     * Set only by the two constructors, so it is always 0 or 1 and always matches the argument
     * order the caller used.
     */
    public final int kind;
    public final float size;
    public final List colors;

    public BottomSheetDrawLambda(float size, List colors) {
        this.kind = 0;
        this.size = size;
        this.colors = colors;
    }

    @Override
    public final Object invoke(Object scopeArg) {
        switch (this.kind) {
            case 0: {
                List colors = this.colors;
                // The caller of the kind 0 constructor must supply a DrawScope here, while kind 1
                // expects a CacheDrawScope.
                DrawScope scope = (DrawScope) scopeArg;
                return StandardBottomSheetKt.drawBorderGradient(this.size, colors, scope);
            }
            default: {
                float size = this.size;
                CacheDrawScope scope = (CacheDrawScope) scopeArg;
                return QuizGameScreenKt.invokeGradientOverlayDraw(this.colors, size, scope);
            }
        }
    }

    public BottomSheetDrawLambda(List colors, float size) {
        this.kind = 1;
        this.colors = colors;
        this.size = size;
    }
}
