/*
 * Holds one boolean, two ints and a Function0 so that a composable call can be made again later.
 * invoke takes a Composer and an Integer, as Compose's restart callbacks do, and variant picks
 * which of six calls gets the stored values. Every field is final and set once by a constructor,
 * so each invocation repeats the same arguments.
 */
package androidx.activity.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.bradara.calmetra.bracket.core.screens.home.QuestionsKt;
import com.bradara.calmetra.bracket.core.ui.RadioBoxKt;
import com.bradara.calmetra.predictor.core.screens.dialogs.SecondaryPredictionTeamKt;
import com.bradara.calmetra.quizcore.gamequiz.paresentation.game.UserDetailsCardScreenKt;
import com.bradara.calmetra.quizcore.overview.presentation.QuizUserAlreadyPlayedScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FlagActionRecomposer implements Function2 {
    public final int variant;
    public final boolean flag;
    public final int changed;
    public final Function0 action;
    public final int defaults;

    /**
     * The argument order here is changed, defaults, variant, action, flag. The other constructor
     * uses a different order and fixes variant.
     */
    public FlagActionRecomposer(int changed, int defaults, int variant, Function0 action, boolean flag) {
        this.variant = variant;
        this.flag = flag;
        this.changed = changed;
        this.action = action;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // Variants 1 to 4 and the default pass changed and the incoming int through unchanged and
        // return the callee's result. Variant 0 folds the flags itself, ignores the incoming int
        // and returns Unit.
        switch (this.variant) {
            case 0: {
                // ORs in bit 0, the force bit of Compose's changed flags, before
                // updateChangedFlags adjusts them for the restarted call.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                BackHandlerKt.a(this.flag, changedFlags, this.action, composer, this.defaults);
                return Unit.INSTANCE;
            }
            case 1:
                return QuestionsKt.questionsRecomposeBlock(this.flag, this.changed, this.action, this.defaults, composer, intValue);
            case 2:
                return RadioBoxKt.invokeRadioBox(this.flag, this.changed, this.action, this.defaults, composer, intValue);
            case 3:
                return SecondaryPredictionTeamKt.invokeTeamCheckbox(this.flag, this.changed, this.action, this.defaults, composer, intValue);
            case 4:
                return UserDetailsCardScreenKt.renderUserDetailsCardScreen(this.flag, this.changed, this.action, this.defaults, composer, intValue);
            default:
                return QuizUserAlreadyPlayedScreenKt.recomposeQuizUserAlreadyPlayedScreen(this.flag, this.changed, this.action, this.defaults, composer, intValue);
        }
    }

    /**
     * Fixes variant 3, so invoke on this instance always reaches
     * SecondaryPredictionTeamKt.invokeTeamCheckbox.
     */
    public FlagActionRecomposer(boolean flag, int changed, Function0 action, int defaults) {
        this.variant = 3;
        this.flag = flag;
        this.changed = changed;
        this.action = action;
        this.defaults = defaults;
    }
}
