/*
 * Routes a two-argument call to one of thirty static targets across several screens, chosen by the
 * integer variant set at construction. Cases 0 and 3 take two Integers, case 25 takes two
 * home-screen bindings, and cases 26 and 27 take a title binding and a String. Every other case
 * takes a Composer and an Integer flags value. invoke only casts its arguments, so each caller
 * must pair the variant with arguments of the matching types; a mismatch fails with
 * ClassCastException at call time, not at construction.
 */
package com.bradara.calmetra.predictor.core.screens.friends_predictions;

import androidx.compose.runtime.Composer;

import com.bradara.calmetra.predictor.core.screens.leagues.ComposableSingletons$LeaderboardItemKt;
import com.bradara.calmetra.predictor.core.screens.leagues.LeaguesKt;
import com.bradara.calmetra.predictor.core.screens.predictions.ComposableSingletons$BoosterFabKt;
import com.bradara.calmetra.predictor.core.screens.predictions.ComposableSingletons$CardNotificationsKt;
import com.bradara.calmetra.predictor.core.screens.predictions.ComposableSingletons$FormGuideDialogKt;
import com.bradara.calmetra.predictor.core.screens.predictions.ComposableSingletons$MatchScoreKt;
import com.bradara.calmetra.predictor.core.ui.ComposableSingletons$DialogKt;
import com.bradara.calmetra.predictor.core.ui.ComposableSingletons$ItemWrapperKt;
import com.bradara.calmetra.predictor.core.ui.ComposableSingletons$TabRowKt;
import com.bradara.calmetra.quizcore.core.ui.common.ComposableSingletons$ScreenWithTopBarKt;
import com.bradara.calmetra.quizcore.core.ui.common.ComposableSingletons$TopAppToolbarKt;
import com.bradara.calmetra.quizcore.core.ui.screens.ComposableSingletons$LoadingScreenKt;
import com.bradara.calmetra.quizcore.gamequiz.paresentation.result.ComposableSingletons$QuizScoreCardScreenKt;
import com.bradara.calmetra.quizcore.overview.presentation.notification.ComposableSingletons$KebabMenuIconKt;
import com.bradara.calmetra.quizcore.overview.presentation.notification.ComposableSingletons$NotificationChannelSettingsScreenKt;
import com.bradara.calmetra.quizcore.overview.presentation.notification.ComposableSingletons$NotificationPromptDialogKt;
import com.bradara.calmetra.quizcore.overview.presentation.notification.ComposableSingletons$PushNotificationsBottomSheetKt;
import com.bradara.calmetra.quizcore.overview.presentation.notification.ComposableSingletons$QuizRemainderStripKt;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyFragmentHomeBinding;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemHowToPlayTitleLayoutBinding;
import com.bradara.calmetra.uclfantasy.framework.ui.home.HomeFragment;
import com.bradara.calmetra.uclfantasy.framework.ui.howtoscore.HowToScoreDialogFragment;
import com.bradara.calmetra.uclfantasy.framework.ui.league.invite.ComposableSingletons$InviteYourFriendKt;
import com.bradara.calmetra.uclfantasy.framework.ui.league.standings.compose.ComposableSingletons$NewManagerAddedBottomSheetKt;

import kotlin.jvm.functions.Function2;

public final class ComposableSingletonsIndexLambda implements Function2 {
    // Selects which target the two arguments are forwarded to.
    public final int variant;

    /**
     * No range check happens here; an out-of-range value is only noticed, or quietly taken by the
     * default branch, when invoke runs.
     */
    public ComposableSingletonsIndexLambda(int i) {
        this.variant = i;
    }

    /**
     * The variant is final and read on every call, so a single instance always reaches the same
     * target.
     */
    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.variant) {
            case 0:
                // Both Integers are cast without unboxing, so null passes through to noOpIntPair.
                return MatchDayKt.noOpIntPair((Integer) first, (Integer) second);
            case 1:
                // Cases 1 and 2 use the same class but different methods, so the two indexes are
                // not interchangeable.
                return ComposableSingletons$LeaderboardItemKt.invokeSpacerLambda((Composer) first, (Integer) second);
            case 2:
                return ComposableSingletons$LeaderboardItemKt.invokeEmptyLambda((Composer) first, (Integer) second);
            case 3:
                // Same argument shape as case 0, but the target is in LeaguesKt.
                return LeaguesKt.noOpIntPair((Integer) first, (Integer) second);
            case 4:
                return ComposableSingletons$BoosterFabKt.renderBoosterFab((Composer) first, (Integer) second);
            case 5:
                return ComposableSingletons$CardNotificationsKt.renderCardNotifications((Composer) first, (Integer) second);
            case 6:
                return ComposableSingletons$FormGuideDialogKt.renderFormGuideDialog((Composer) first, (Integer) second);
            case 7:
                return ComposableSingletons$MatchScoreKt.renderMatchScore((Composer) first, (Integer) second);
            case 8:
                // Cases 8 and 9 call methods of the same name on different classes; only the index
                // tells which class's closeIconContent runs.
                return ComposableSingletons$DialogKt.closeIconContent((Composer) first, (Integer) second);
            case 9:
                return ComposableSingletons$ItemWrapperKt.closeIconContent((Composer) first, (Integer) second);
            case 10:
                return ComposableSingletons$TabRowKt.dividerContent((Composer) first, (Integer) second);
            case 11:
                // Cases 11 and 12 share ScreenWithTopBarKt but call different methods.
                return ComposableSingletons$ScreenWithTopBarKt.placeholderContent((Composer) first, (Integer) second);
            case 12:
                return ComposableSingletons$ScreenWithTopBarKt.shareIconContent((Composer) first, (Integer) second);
            case 13:
                return ComposableSingletons$TopAppToolbarKt.toolbarContent((Composer) first, (Integer) second);
            case 14:
                return ComposableSingletons$LoadingScreenKt.progressIndicatorContent((Composer) first, (Integer) second);
            case 15:
                // Cases 15 to 18 each call a different method of QuizScoreCardScreenKt.
                return ComposableSingletons$QuizScoreCardScreenKt.previewBottomButtonLayout((Composer) first, (Integer) second);
            case 16:
                return ComposableSingletons$QuizScoreCardScreenKt.previewScoreCardView((Composer) first, (Integer) second);
            case 17:
                return ComposableSingletons$QuizScoreCardScreenKt.previewRankCardView((Composer) first, (Integer) second);
            case 18:
                return ComposableSingletons$QuizScoreCardScreenKt.previewQuizScoreCardScreen((Composer) first, (Integer) second);
            case 19:
                // Cases 19 and 20 both target KebabMenuIconKt.
                return ComposableSingletons$KebabMenuIconKt.invokeMoreOptionsIcon((Composer) first, (Integer) second);
            case 20:
                return ComposableSingletons$KebabMenuIconKt.invokeNotificationsTitle((Composer) first, (Integer) second);
            case 21:
                // Cases 21 to 23 call invokeCloseIcon on three different notification classes, so
                // swapping these indexes changes which class is called.
                return ComposableSingletons$NotificationChannelSettingsScreenKt.invokeCloseIcon((Composer) first, (Integer) second);
            case 22:
                return ComposableSingletons$NotificationPromptDialogKt.invokeCloseIcon((Composer) first, (Integer) second);
            case 23:
                return ComposableSingletons$PushNotificationsBottomSheetKt.invokeCloseIcon((Composer) first, (Integer) second);
            case 24:
                return ComposableSingletons$QuizRemainderStripKt.invokeQuizRemainderStrip((Composer) first, (Integer) second);
            case 25:
                // Both arguments must be UclfantasyFragmentHomeBinding; passing a Composer here,
                // as most cases take, throws ClassCastException.
                return HomeFragment.applyUclVisibility((UclfantasyFragmentHomeBinding) first, (UclfantasyFragmentHomeBinding) second);
            case 26:
                // The String is only cast, so null passes through while any other type throws.
                return HowToScoreDialogFragment.bindSection1Title((UclfantasyItemHowToPlayTitleLayoutBinding) first, (String) second);
            case 27:
                // Same argument types as case 26, but a different HowToScoreDialogFragment method.
                return HowToScoreDialogFragment.bindSection2Title((UclfantasyItemHowToPlayTitleLayoutBinding) first, (String) second);
            case 28:
                // Case 28 returns to the Composer and Integer shape after the binding cases.
                return ComposableSingletons$InviteYourFriendKt.renderCrossIcon((Composer) first, (Integer) second);
            // Reached by 29 and by any other unlisted value, negatives included.
            default:
                return ComposableSingletons$NewManagerAddedBottomSheetKt.invoke((Composer) first, (Integer) second);
        }
    }
}
