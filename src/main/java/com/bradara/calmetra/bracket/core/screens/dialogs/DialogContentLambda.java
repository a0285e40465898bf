/*
 * Adapts seven dialog composables to the two-argument Composer-and-int callback shape; each takes
 * content, a no-argument click handler and a stored int. The constructor captures those three
 * values plus the variant, and each invoke casts its arguments, forwards everything to the
 * selected function and returns its result. Variants 0 to 4 reach functions in this package or its
 * subpackages, while 5 and every other value reach predictor dialogs.
 */
package com.bradara.calmetra.bracket.core.screens.dialogs;

import androidx.compose.runtime.Composer;

import com.bradara.calmetra.bracket.core.screens.dialogs.points_breakdown.PointsBreakdownKt;
import com.bradara.calmetra.bracket.core.screens.dialogs.qualifiers_info.QualifiersInfoKt;
import com.bradara.calmetra.predictor.core.screens.dialogs.SecondaryPredictionTeamKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Recomposition callback shared by several dialogs taking content and a click handler; variant selects the target.
public final class DialogContentLambda implements Function2 {
    public final int variant;
    public final Object content;
    /**
     * Passed through untouched to the target; this class never calls it.
     */
    public final Function0 onClick;
    public final int changed;

    public DialogContentLambda(Object content, Function0 onClick, int changed, int variant) {
        this.variant = variant;
        this.content = content;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        int variant = this.variant;
        Composer composer = (Composer) o;
        // A null second argument fails here on unboxing, before any branch is chosen.
        int intValue = (Integer) o1;
        switch (variant) {
            case 0:
                return LeagueActionKt.recomposeLeagueAction(content, onClick, changed, composer, intValue);
            case 1:
                return QuestionPredictionKt.recomposeQuestionPrediction(content, onClick, changed, composer, intValue);
            case 2:
                return PointsBreakdownKt.recomposePointsBreakdown(content, onClick, changed, composer, intValue);
            case 3:
                // Variants 3 and 4 both target QualifiersInfoKt but different functions, so
                // swapping them changes which composable recomposes.
                return QualifiersInfoKt.recomposeQualifiersInfo(content, onClick, changed, composer, intValue);
            case 4:
                return QualifiersInfoKt.recomposeQualifiersInfoContent(content, onClick, changed, composer, intValue);
            case 5:
                return com.bradara.calmetra.predictor.core.screens.dialogs.LeagueActionKt.recomposeLeagueAction(content,
                        onClick, changed, composer, intValue);
            // Variant 6, as well as negative or larger values, lands here.
            default:
                return SecondaryPredictionTeamKt.recomposeSecondaryPredictionTeam(content, onClick, changed, composer,
                        intValue);
        }
    }
}
