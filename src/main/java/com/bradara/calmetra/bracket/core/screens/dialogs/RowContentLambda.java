/*
 * Adapts four composables to the Composer-and-int callback shape; each takes three ints and one
 * object. The object is kept untyped in target and cast per variant: an int array for point
 * scoring, a RowScope for a match day row, a List for an answer state view, and a Function0 for a
 * game start timer. Two constructors fix variants 0 and 3 with a typed target, while a third
 * accepts any variant and any object, so its callers must keep the pair consistent.
 */
package com.bradara.calmetra.bracket.core.screens.dialogs;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;

import com.bradara.calmetra.predictor.core.screens.h2h.MatchDayKt;
import com.bradara.calmetra.quizcore.gamequiz.paresentation.game.AnswerStateViewKt;
import com.bradara.calmetra.quizcore.gamequiz.paresentation.game.GameStartTimerKt;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Recomposition callback shared by composables taking three int arguments and one object; variant selects the target.
public final class RowContentLambda implements Function2 {
    public final int variant;
    public final int first;
    /**
     * Holds an int array, RowScope, List or Function0 depending on the variant; a mismatch shows
     * up only as ClassCastException inside invoke.
     */
    public final Object target;
    public final int second;
    public final int third;

    /**
     * Fixes variant 3, so target is always a Function0 for the game start timer branch.
     */
    public RowContentLambda(int first, int second, int third, Function0 target) {
        variant = 3;
        this.first = first;
        this.target = target;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (variant) {
            case 0:
                {
                    int[] target = (int[]) this.target;
                    Composer composer = (Composer) o;
                    int intValue = (Integer) o1;
                    // The array is passed as the third argument, after first and second, while the
                    // other branches place target elsewhere.
                    return PointScoringKt.recomposePointScoring(first, second, target, third, composer, intValue);
                }
            case 1:
                {
                    RowScope target = (RowScope) this.target;
                    Composer composer = (Composer) o;
                    int intValue = (Integer) o1;
                    return MatchDayKt.recomposeMatchDayRow(target, first, second, third, composer, intValue);
                }
            case 2:
                {
                    List target = (List) this.target;
                    Composer composer = (Composer) o;
                    int intValue = (Integer) o1;
                    return AnswerStateViewKt.recomposeAnswerStateView(target, first, second, third, composer,
                            intValue);
                }
            default:
                {
                    Function0 target = (Function0) this.target;
                    Composer composer = (Composer) o;
                    int intValue = (Integer) o1;
                    // Here target sits second, after first; argument order differs per branch and
                    // must match each target's parameters.
                    return GameStartTimerKt.recomposeGameStartTimer(first, target, second, third, composer, intValue);
                }
        }
    }

    /**
     * The variant comes from the caller here. Values 1 and 2 are reachable only through this
     * constructor, as is any value above 3 or below 0, which falls to the game start timer branch.
     */
    public RowContentLambda(Object target, int first, int second, int third, int variant) {
        this.variant = variant;
        this.target = target;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Fixes variant 0, so target is always an int array for the point scoring branch.
     */
    public RowContentLambda(int[] target, int first, int second, int third) {
        variant = 0;
        this.first = first;
        this.second = second;
        this.target = target;
        this.third = third;
    }
}
