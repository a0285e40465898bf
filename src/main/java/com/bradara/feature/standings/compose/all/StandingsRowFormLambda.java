/*
 * Builds a shared two-argument composable callback whose mode picks one of three targets:
 * StandingsRowItemFormGudeMini, ScoringSystemKt.invokeGroup or
 * AnswerStateViewKt.invokeItemAnswerState. The $subject and $payload slots are typed Object and
 * reinterpreted per mode, so the mode set at construction must match what was stored. The general
 * constructor takes the mode explicitly, while the SelectedAnswerTypeEnum constructor fixes mode
 * 2.
 */
package com.bradara.feature.standings.compose.all;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.bradara.feature.standings.compose.all.model.StandingsTeamRowDataModel;
import com.bradara.calmetra.predictor.core.screens.dialogs.ScoringSystemKt;
import com.bradara.calmetra.quizcore.gamequiz.SelectedAnswerTypeEnum;
import com.bradara.calmetra.quizcore.gamequiz.paresentation.game.AnswerStateViewKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Mode 0 renders the mini form guide, mode 1 the scoring system group, other modes the answer state.
public final class StandingsRowFormLambda implements Function2 {
    public final int $mode;
    /**
     * Holds a Modifier in mode 0, a List of groups in mode 1 and a SelectedAnswerTypeEnum in any
     * other mode.
     */
    public final Object $subject;
    public final int $index;
    /**
     * Holds a StandingsTeamRowDataModel in mode 0 and an Integer selection in mode 1. The
     * selection can be null, since it is only cast. Any other mode holds the List of answers.
     */
    public final Object $payload;
    public final int $changed;
    public final int $defaults;

    /**
     * Arguments come in the order answer type, index, list, which is the order
     * invokeItemAnswerState receives them in invoke.
     */
    public StandingsRowFormLambda(SelectedAnswerTypeEnum selectedAnswerTypeEnum, int index, List list, int changed, int defaults) {
        this.$mode = 2;
        this.$subject = selectedAnswerTypeEnum;
        this.$index = index;
        this.$payload = list;
        this.$changed = changed;
        this.$defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$mode) {
            case 0:
                {
                    Modifier modifier = (Modifier) this.$subject;
                    StandingsTeamRowDataModel row = (StandingsTeamRowDataModel) this.$payload;
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).getClass();
                    // Only this branch sets the forced bit and drops the Integer. Modes 1 and 2
                    // forward $changed and the Integer untouched and return their target's result.
                    int changed = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                    StandingsRowItemFormGudeMiniKt.StandingsRowItemFormGudeMini(modifier, row, this.$index, composer, changed, this.$defaults);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    List groups = (List) this.$subject;
                    Integer selected = (Integer) this.$payload;
                    Composer composer = (Composer) obj;
                    int intValue = (Integer) obj2;
                    // The index sits after the selected value here, but before the list in the
                    // answer-state call, so each branch orders its arguments differently.
                    return ScoringSystemKt.invokeGroup(groups, selected, this.$index, this.$changed, this.$defaults, composer, intValue);
                }
            default:
                {
                    SelectedAnswerTypeEnum answerType = (SelectedAnswerTypeEnum) this.$subject;
                    List answers = (List) this.$payload;
                    Composer composer = (Composer) obj;
                    int intValue = (Integer) obj2;
                    return AnswerStateViewKt.invokeItemAnswerState(answerType, this.$index, answers, this.$changed, this.$defaults, composer, intValue);
                }
        }
    }

    /**
     * General constructor. Any mode other than 0 or 1 behaves as mode 2. For example, mode 5 with
     * a SelectedAnswerTypeEnum subject and a List payload takes the answer-state branch.
     */
    public StandingsRowFormLambda(Object subject, Object payload, int index, int changed, int defaults, int mode) {
        this.$mode = mode;
        this.$subject = subject;
        this.$payload = payload;
        this.$index = index;
        this.$changed = changed;
        this.$defaults = defaults;
    }
}
