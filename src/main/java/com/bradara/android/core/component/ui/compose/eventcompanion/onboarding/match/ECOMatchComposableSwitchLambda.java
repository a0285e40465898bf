/*
 * Restarts one of twelve text-and-number composables from several features, chosen by variant when
 * Compose calls invoke with a Composer and flags. Each instance carries only a String and an int,
 * and the target decides how the int is used. Variants 0 to 3 pass it as a data argument with
 * fixed changed flags. Variants 4 to 9 hand everything, including the incoming flags, to recompose
 * helpers and return their result. Variant 10 and the default branch treat it as the caller's
 * changed mask.
 */
package com.bradara.android.core.component.ui.compose.eventcompanion.onboarding.match;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.bradara.feature.coefficients.presentation.CoefficientsScreenKt;
import com.bradara.feature.common.components.emotivegoalcelebration.EmotiveGoalCelebrationComponentKt;
import com.bradara.feature.common.components.paneka.error.PkAppErrorKt;
import com.bradara.feature.lineups.components.LineupsKt;
import com.bradara.feature.ticketing.ui.keysteps.KeyStepsComponentKt;
import com.bradara.calmetra.predictor.core.screens.H2HKt;
import com.bradara.calmetra.predictor.core.screens.dialogs.match_scores.BasicKt;
import com.bradara.calmetra.quizcore.core.ui.common.WebViewScreenKt;
import com.bradara.calmetra.quizcore.gamequiz.paresentation.game.QuizGameScreenKt;
import com.bradara.calmetra.uclfantasy.framework.ui.matches.compose.MatchGDCardKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ECOMatchComposableSwitchLambda implements Function2 {
    // Selects which composable this lambda restarts
    public final int variant;
    /**
     * Either a data argument or, for variant 10 and the default branch, the changed mask that gets
     * its lowest bit set before updateChangedFlags.
     */
    public final int value;
    public final String text;

    /**
     * Takes value before text, unlike the other constructors, and always builds variant 0, the
     * TicketBadge restart.
     */
    public ECOMatchComposableSwitchLambda(int value, String text, int changed) {
        this.variant = 0;
        this.value = value;
        this.text = text;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        int i = this.variant;
        Composer composer = (Composer) composerArg;
        Integer num = (Integer) flagsArg;
        switch (i) {
            case 0:
                num.intValue();
                ECOMatchComponentKt.TicketBadge(this.text, this.value, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 1:
                num.intValue();
                CoefficientsScreenKt.CoefficientsSectionHeader(this.text, this.value, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 2:
                num.intValue();
                EmotiveGoalCelebrationComponentKt.ScorerImage(this.text, this.value, composer, RecomposeScopeImplKt.updateChangedFlags(49));
                return Unit.INSTANCE;
            case 3:
                num.intValue();
                LineupsKt.LineupFooter(this.text, this.value, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 4:
                return H2HKt.recomposeH2HHeader(this.text, this.value, composer, num.intValue());
            case 5:
                return H2HKt.recomposeH2HRow(this.text, this.value, composer, num.intValue());
            case 6:
                return BasicKt.recomposeBasicScore(this.text, this.value, composer, num.intValue());
            case 7:
                return WebViewScreenKt.recomposeWebViewScreen(this.text, this.value, composer, num.intValue());
            case 8:
                return QuizGameScreenKt.recomposeQuizGameScreen(this.text, this.value, composer, num.intValue());
            case 9:
                return MatchGDCardKt.recomposeMatchGDCard(this.text, this.value, composer, num.intValue());
            case 10:
                num.intValue();
                // OR-ing in 1 sets the lowest bit so the restarted Title runs instead of being
                // skipped; for example, a stored value of 4 becomes 5 before updateChangedFlags.
                KeyStepsComponentKt.Title(this.text, composer, RecomposeScopeImplKt.updateChangedFlags(this.value | 1));
                return Unit.INSTANCE;
            // Any variant outside 0 to 10 lands here, including the 11 set by the two-argument
            // constructor.
            default:
                num.intValue();
                PkAppErrorKt.ErrorText(this.text, composer, RecomposeScopeImplKt.updateChangedFlags(this.value | 1));
                return Unit.INSTANCE;
        }
    }

    /**
     * Builds variant 11, which invoke handles through the default branch as ErrorText.
     */
    public ECOMatchComposableSwitchLambda(String text, int value) {
        this.variant = 11;
        this.text = text;
        this.value = value;
    }

    /**
     * Lets callers pick any variant, so value must fit that variant's meaning, either data or
     * changed mask.
     */
    public ECOMatchComposableSwitchLambda(String text, int value, int variant) {
        this.variant = variant;
        this.text = text;
        this.value = value;
    }

    public ECOMatchComposableSwitchLambda(String text, int value, int changed, int variant) {
        this.variant = variant;
        this.text = text;
        this.value = value;
    }
}
