/*
 * Carries a Context and a result callback into a one-argument handler that serves two points of
 * the share flow: kind 0 receives a Bitmap to share, and any other kind receives the
 * DisposableEffectScope in which capture and share are set up.
 */
package com.bradara.calmetra.quizcore.gamequiz.paresentation.result;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.compose.runtime.DisposableEffectScope;

import kotlin.jvm.functions.Function1;

public final class ScoreCardShareAction implements Function1 {
    public final int kind;
    public final Context context;
    public final Function1 onResult;

    public ScoreCardShareAction(int i, Context context, Function1 function1) {
        this.kind = i;
        this.context = context;
        this.onResult = function1;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return QuizScoreCardScreenKt.onSharePictureRequested(this.context, this.onResult, (Bitmap) obj);
            default:
                return QuizScoreCardScreenKt.onSetupCaptureAndShareEffect(this.context, this.onResult, (DisposableEffectScope) obj);
        }
    }
}
