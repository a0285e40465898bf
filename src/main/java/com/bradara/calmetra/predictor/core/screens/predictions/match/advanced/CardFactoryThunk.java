/*
 * Wraps one no-argument action so that a fixed Function0 can be handed to many different screens
 * and cards. The kind picks which of thirty package-level handlers receives the action, and
 * invoke() returns whatever that handler returns. The handlers come from the predictor, quiz and
 * fantasy packages, so one class serves callers across all of them.
 */
package com.bradara.calmetra.predictor.core.screens.predictions.match.advanced;

import com.bradara.calmetra.quizcore.core.ui.common.PullToRefreshLazyColumKt;
import com.bradara.calmetra.quizcore.core.ui.common.ScreenWithTopBarKt;
import com.bradara.calmetra.quizcore.core.ui.calmetra.DefaultCardKt;
import com.bradara.calmetra.quizcore.core.ui.screens.SponsorWebviewKt;
import com.bradara.calmetra.quizcore.overview.presentation.OverviewKt;
import com.bradara.calmetra.quizcore.overview.presentation.QuizUserAlreadyPlayedScreenKt;
import com.bradara.calmetra.quizcore.overview.presentation.items.InviteFriendCardKt;
import com.bradara.calmetra.quizcore.overview.presentation.items.QuizLeaderBoardItemKt;
import com.bradara.calmetra.quizcore.overview.presentation.items.QuizLeaderBoardListItemKt;
import com.bradara.calmetra.quizcore.overview.presentation.notification.NotificationChannelSettingsDialogKt;
import com.bradara.calmetra.quizcore.overview.presentation.notification.NotificationPromptDialogKt;
import com.bradara.calmetra.quizcore.overview.presentation.notification.QuizRemainderStripKt;
import com.bradara.calmetra.uclfantasy.framework.ui.feature_card.new_.CreateTeamCardKt;
import com.bradara.calmetra.uclfantasy.framework.ui.feature_card.new_.EOTCardKt;
import com.bradara.calmetra.uclfantasy.framework.ui.feature_card.new_.LiveCreateTeamCardKt;
import com.bradara.calmetra.uclfantasy.framework.ui.feature_card.new_.common.BaseFeatureCardKt;
import com.bradara.calmetra.uclfantasy.framework.ui.feature_card.new_.common.CardContentKt;
import com.bradara.calmetra.uclfantasy.framework.ui.league.invite.InviteYourFriendKt;
import com.bradara.calmetra.uclfantasy.framework.ui.league.standings.compose.NewManagerAddedBottomSheetKt;
import com.bradara.calmetra.uclfantasy.framework.ui.league.standings.compose.PlayerAddedNoticeFragmentKt;

import kotlin.jvm.functions.Function0;

public final class CardFactoryThunk implements Function0 {
    // Selects which body invoke() runs
    public final int kind;
    /**
     * This is the only captured value. Every case passes it on to a handler, and none calls it
     * directly.
     */
    public final Function0 action;

    /**
     * The argument order is kind then action, the reverse of the sibling thunks; swapping the two
     * does not compile because the types differ.
     */
    public CardFactoryThunk(int kind, Function0 action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // This resolves to BoosterKt in this advanced package, not the
                // com.bradara.calmetra.predictor.core.ui.BoosterKt that
                // SecondaryPredictableComposable names in full.
                return BoosterKt.invokeAction(this.action);
            case 1:
                return PullToRefreshLazyColumKt.runRefreshAction(this.action);
            case 2:
                // Several handlers share a name across different classes: invokeIfOnline appears
                // at kinds 2, 11 and 12, and invokeIfInternetAvailable at 10 and 17. Changing a
                // kind number can therefore switch the owning class even when the handler name
                // looks the same.
                return ScreenWithTopBarKt.invokeIfOnline(this.action);
            case 3:
                return ScreenWithTopBarKt.runBackAction(this.action);
            case 4:
                return DefaultCardKt.invokeCardClick(this.action);
            case 5:
                return DefaultCardKt.invokeButtonClick(this.action);
            case 6:
                return SponsorWebviewKt.invokeNavigationAction(this.action);
            case 7:
                return OverviewKt.invokeAction(this.action);
            case 8:
                return QuizUserAlreadyPlayedScreenKt.onBackClick(this.action);
            case 9:
                return QuizUserAlreadyPlayedScreenKt.onConfirmClick(this.action);
            case 10:
                return InviteFriendCardKt.invokeIfInternetAvailable(this.action);
            case 11:
                return QuizLeaderBoardItemKt.invokeIfOnline(this.action);
            case 12:
                return QuizLeaderBoardListItemKt.invokeIfOnline(this.action);
            case 13:
                return NotificationChannelSettingsDialogKt.invokeCallback(this.action);
            // Kinds 14 to 16 all go to NotificationPromptDialogKt, but each reaches a distinct
            // handler, so these three kinds are not interchangeable.
            case 14:
                return NotificationPromptDialogKt.invokeDismiss(this.action);
            case 15:
                return NotificationPromptDialogKt.invokeTurnOnAction(this.action);
            case 16:
                return NotificationPromptDialogKt.invokeNotNowAction(this.action);
            case 17:
                return QuizRemainderStripKt.invokeIfInternetAvailable(this.action);
            case 18:
                return CreateTeamCardKt.invokeCallback(this.action);
            case 19:
                return CreateTeamCardKt.invokeContentClick(this.action);
            case 20:
                return EOTCardKt.invokeCardContentClick(this.action);
            case 21:
                return EOTCardKt.invokeButtonClick(this.action);
            case 22:
                return LiveCreateTeamCardKt.invokeOnClick(this.action);
            case 23:
                return LiveCreateTeamCardKt.invokeOnTap(this.action);
            case 24:
                return BaseFeatureCardKt.invokeCallback(this.action);
            case 25:
                return CardContentKt.invokeClick(this.action);
            case 26:
                return InviteYourFriendKt.invokeClickAction(this.action);
            case 27:
                return NewManagerAddedBottomSheetKt.invokeCallback(this.action);
            case 28:
                return PlayerAddedNoticeFragmentKt.invokeCloseAction(this.action);
            // Catches kind 29 and any value outside 0 to 28, such as 40 or -1. A mistyped kind
            // therefore runs invokeConfirmAction instead of failing.
            default:
                return PlayerAddedNoticeFragmentKt.invokeConfirmAction(this.action);
        }
    }
}
