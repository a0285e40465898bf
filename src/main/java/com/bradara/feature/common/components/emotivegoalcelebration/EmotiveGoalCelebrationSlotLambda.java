/*
 * Re-runs one of two composables from stored arguments when Compose calls it with a Composer and
 * an int. The constructor that is used fixes classId and the types held in first and second. Id 0
 * calls EmotiveGoalCelebrationSlots with bit 0 forced into its changed value and returns Unit. Any
 * other id passes the raw changed value and the incoming int to the quiz-screen recompose helper.
 */
package com.bradara.feature.common.components.emotivegoalcelebration;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.bradara.feature.common.components.emotivegoalcelebration.models.GoalSlot;
import com.bradara.calmetra.quizcore.gamequiz.paresentation.game.QuizGameScreenKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EmotiveGoalCelebrationSlotLambda implements Function2 {
    // Selects which composable this instance restarts
    public final int classId;
    public final int position;
    public final float fraction;
    /**
     * Its type depends on classId: the left GoalSlot for id 0 and the item List for id 1. second
     * holds the right GoalSlot or the Modifier. A mismatch surfaces only when invoke casts the
     * field.
     */
    public final Object first;
    public final Object second;
    public final int changed;

    public EmotiveGoalCelebrationSlotLambda(int position, float fraction, GoalSlot leftGoalSlot, GoalSlot rightGoalSlot, int changed) {
        this.classId = 0;
        this.position = position;
        this.fraction = fraction;
        this.first = leftGoalSlot;
        this.second = rightGoalSlot;
        this.changed = changed;
    }

    public EmotiveGoalCelebrationSlotLambda(List items, float fraction, Modifier modifier, int position, int changed) {
        this.classId = 1;
        this.first = items;
        this.fraction = fraction;
        this.second = modifier;
        this.position = position;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0: {
                GoalSlot leftGoalSlot = (GoalSlot) this.first;
                GoalSlot rightGoalSlot = (GoalSlot) this.second;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                EmotiveGoalCelebrationComponentKt.EmotiveGoalCelebrationSlots(this.position, this.fraction, leftGoalSlot, rightGoalSlot, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            default: {
                List items = (List) this.first;
                Modifier modifier = (Modifier) this.second;
                Composer composer = (Composer) obj;
                // Unlike case 0, this path reads the incoming int, passes it to the helper and
                // returns the helper's result instead of Unit.
                int intValue = (Integer) obj2;
                return QuizGameScreenKt.recomposeQuizGameScreen(items, this.fraction, modifier, this.position, this.changed, composer, intValue);
            }
        }
    }
}
