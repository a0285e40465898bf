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

public final class d_2 implements Function2 {
    public final int a;
    public final boolean b;
    public final int d;
    public final Function0 c;
    public final int e;

    public d_2(int changed, int defaults, int variant, Function0 action, boolean flag) {
        this.a = variant;
        this.b = flag;
        this.d = changed;
        this.c = action;
        this.e = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // obj must be a Composer and obj2 a non-null Integer, or the casts throw.
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // Any variant outside 0 to 4 falls through to the already-played screen.
        switch (this.a) {
            case 0: {
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.d | 1);
                // Unlike the other cases, this ignores the caller's int. It sets the lowest bit of
                // the stored changed mask and passes defaults last.
                BackHandlerKt.a(this.b, changedFlags, this.c, composer, this.e);
                return Unit.INSTANCE;
            }
            case 1:
                return QuestionsKt.questionsRecomposeBlock(this.b, this.d, this.c, this.e, composer, intValue);
            case 2:
                return RadioBoxKt.invokeRadioBox(this.b, this.d, this.c, this.e, composer, intValue);
            case 3:
                return SecondaryPredictionTeamKt.invokeTeamCheckbox(this.b, this.d, this.c, this.e, composer, intValue);
            case 4:
                return UserDetailsCardScreenKt.renderUserDetailsCardScreen(this.b, this.d, this.c, this.e, composer, intValue);
            default:
                return QuizUserAlreadyPlayedScreenKt.recomposeQuizUserAlreadyPlayedScreen(this.b, this.d, this.c, this.e, composer, intValue);
        }
    }

    /**
     * Always variant 3, the team checkbox entry. Its argument order differs from the five-argument
     * constructor.
     */
    public d_2(boolean flag, int changed, Function0 action, int defaults) {
        this.a = 3;
        this.b = flag;
        this.d = changed;
        this.c = action;
        this.e = defaults;
    }
}
