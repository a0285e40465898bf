/*
 * Wraps one text string as composable content and, by kind, renders it through one of six feature
 * components or directly as themed text. Kinds 0 to 5 each call a feature function with the text
 * and flags recomputed from the constant 1, ignoring the caller's changed argument. Every other
 * kind, including the 6 set by the single-argument constructor, checks the low bits of the changed
 * argument before drawing the text in the theme's s_150_System style.
 */
package app.compose.dispatch2;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.text.TextStyle;

import com.bradara.feature.core.panenka.compose.UefaTheme;
import com.bradara.feature.alviro.ui.BenefitsListComponentKt;
import com.bradara.feature.match.ui.matchinfo.MatchInfoComponentKt;
import com.bradara.feature.playerranking.ui.card.component.PlayerRankingCardComponentKt;
import com.bradara.feature.ticketing.ui.keysteps.KeyStepsComponentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeContentLambda implements Function2 {
    public final int kind;
    public final String text;

    /**
     * The third argument becomes the kind that selects a branch in invoke; the second argument is
     * not stored.
     */
    public ComposeContentLambda(String text, int kind, int i) {
        this.kind = i;
        this.text = text;
    }

    /**
     * Fixes kind 6, which reaches the default branch that draws the text itself.
     */
    public ComposeContentLambda(String str) {
        this.kind = 6;
        this.text = str;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                // Flags come from updateChangedFlags(1) rather than from changedArg, so the same
                // value is passed on every call; kinds 1 to 5 do the same.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                String text = this.text;
                MatchInfoComponentKt.RefereeImage(text, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                String text = this.text;
                KeyStepsComponentKt.KeyStepsTitle(text, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) composerArg;
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                String text = this.text;
                KeyStepsComponentKt.KeyStepText(text, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) composerArg;
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                String text = this.text;
                PlayerRankingCardComponentKt.PlayerRankingCardTitle(text, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) composerArg;
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                String text = this.text;
                BenefitsListComponentKt.BenefitsListTitle(text, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 5: {
                Composer composer = (Composer) composerArg;
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                String text = this.text;
                BenefitsListComponentKt.BenefitText(text, composer, changedFlags);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                // Only this branch reads changedArg. Bit 0 and whether the low two bits differ
                // from 2 go to composer.A: for a changed value of 2, (2 & 3) equals 2, so the
                // second argument is false; for 3 it is true.
                int intValue = ((Number) changedArg).intValue();
                // When composer.A returns false, composer.l() is called instead and no text is
                // emitted on this pass.
                if (composer.A(intValue & 1, (intValue & 3) != 2)) {
                    String text = this.text;
                    TextStyle textStyle = UefaTheme.getTypography(composer).s_150_System;
                    // Only the text and the theme style are supplied; the other parameters stay
                    // null, zero or false, and the trailing 0, 0, 131070 are passed as written.
                    TextKt.c(text, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 0, 0, 131070);
                } else {
                    composer.l();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
