/*
 * Holds the arguments needed to rerun one of two composable functions. invoke receives the
 * Composer and an int from the Compose runtime and passes them, together with the stored function
 * and the two stored ints, to the chosen helper.
 */
package com.bradara.calmetra.predictor.core.screens.dialogs;

import androidx.compose.runtime.Composer;

import com.bradara.calmetra.quizcore.gamequiz.paresentation.result.QuizScoreCardScreenKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PredictionContentRenderer implements Function2 {
    // Selects which of the bundled lambda bodies runs.
    public final int classId;
    public final int $$dirty;
    public final Function1 $content;
    public final int $popEnterTransition;

    /**
     * Sets selector 0; the first int goes to $popEnterTransition and the last to $$dirty.
     */
    public PredictionContentRenderer(int i, Function1 function1, int i2) {
        this.classId = 0;
        this.$popEnterTransition = i;
        this.$content = function1;
        this.$$dirty = i2;
    }

    /**
     * Sets selector 1 and takes the function first. Both constructors fill the same fields, so at
     * the call site only the parameter order tells the branches apart.
     */
    public PredictionContentRenderer(Function1 function1, int i, int i2) {
        this.classId = 1;
        this.$content = function1;
        this.$popEnterTransition = i;
        this.$$dirty = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                // The second invoke argument is unboxed with intValue, so it must be a non-null
                // Integer.
                return PredictionKt.recomposeScorePicker(this.$popEnterTransition, this.$content, this.$$dirty, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return QuizScoreCardScreenKt.callCaptureAndShareResult(this.$popEnterTransition, this.$content, this.$$dirty, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
