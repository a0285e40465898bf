/*
 * Restart callback shared by six composables that take a modifier, a title and an int, chosen by
 * switching_field. Selectors 0 and 4 replay DrawKnockOutHeader and FakeNotificationComponent with
 * the saved changed bits OR-ed with 1, selectors 1 to 3 delegate to restart helpers in other
 * features and return their results, and every other value replays AlertMessage. What the two int
 * fields carry depends on the selector, so constructors and callers must store them in the order
 * each target expects.
 */
package com.bradara.feature.draw.ui.knockout;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.bradara.android.core.component.ui.compose.spectatorcard.AlertMessageKt;
import com.bradara.feature.common.components.notification.permissions.FakeNotificationComponentKt;
import com.bradara.calmetra.quizcore.gamequiz.paresentation.result.QuizScoreCardScreenKt;
import com.bradara.calmetra.uclfantasy.framework.ui.StandingPageNoteFragmentKt;
import com.bradara.calmetra.uclfantasy.framework.ui.matches.compose.MatchScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class KnockOutContentLambda implements Function2 {
    // Selects which composable this lambda restarts.
    public final int switching_field;
    public final Modifier modifier;
    public final int index;
    public final String title;
    public final int changedBits;

    /**
     * Always builds selector 4, the FakeNotificationComponent replay; note the index-first
     * argument order compared with the other constructor.
     */
    public KnockOutContentLambda(int index, int changedBits, Modifier modifier, String title) {
        this.switching_field = 4;
        this.modifier = modifier;
        this.index = index;
        this.title = title;
        this.changedBits = changedBits;
    }

    public KnockOutContentLambda(Modifier modifier, String title, int index, int changedBits, int switching_field) {
        this.switching_field = switching_field;
        this.modifier = modifier;
        this.title = title;
        this.index = index;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.switching_field) {
            case 0:
                {
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                    // The index goes after the composer and the flags last, matching the argument
                    // order DrawKnockOutHeader is called with.
                    DrawKnockOutComponentKt.DrawKnockOutHeader(this.modifier, this.title, composer, this.index, flags);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) changedArg;
                    // Cases 1 to 3 forward the raw changed value and both ints untouched, leaving
                    // flag handling to the helper.
                    return QuizScoreCardScreenKt.restartQuizScoreCard(this.modifier, this.title, this.index, this.changedBits, composer, intValue);
                }
            case 2:
                {
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) changedArg;
                    return StandingPageNoteFragmentKt.restartStandingPageNote(this.modifier, this.title, this.index, this.changedBits, composer, intValue);
                }
            case 3:
                {
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) changedArg;
                    return MatchScreenKt.restartMatchScreen(this.modifier, this.title, this.index, this.changedBits, composer, intValue);
                }
            case 4:
                {
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                    FakeNotificationComponentKt.FakeNotificationComponent(this.modifier, this.title, composer, this.index, flags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    // Here the roles swap: index is OR-ed with 1 to form the flags and changedBits
                    // rides as the trailing argument, so a builder of this selector must store the
                    // values that way; for example index 2 yields updateChangedFlags(3).
                    int flags = RecomposeScopeImplKt.updateChangedFlags(this.index | 1);
                    AlertMessageKt.AlertMessage(this.modifier, this.title, composer, flags, this.changedBits);
                    return Unit.INSTANCE;
                }
        }
    }
}
