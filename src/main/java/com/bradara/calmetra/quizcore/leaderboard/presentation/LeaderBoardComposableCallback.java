/*
 * Packs thirty forwarding targets into one Function2 so that a single class can stand in for many
 * two-argument callbacks. The selector fixed at construction chooses the target, and changedFlags
 * is passed through unchanged as each target's first argument. Most targets take a Compose
 * Composer and an int, so invoke() casts the first argument to Composer and unboxes the second
 * from Integer. Selectors 7 to 10 instead expect a popup layout binding and a SpinnerItem. Both
 * fields are final, so an instance keeps the same target and flags for its whole life, and
 * invoke() only returns the target's result.
 */
package com.bradara.calmetra.quizcore.leaderboard.presentation;

import androidx.compose.runtime.Composer;

import com.bradara.calmetra.quizcore.overview.presentation.QuizUserAlreadyPlayedScreenKt;
import com.bradara.calmetra.quizcore.overview.presentation.items.InviteFriendCardKt;
import com.bradara.calmetra.quizcore.overview.presentation.items.QuizCardItemLargeKt;
import com.bradara.calmetra.quizcore.overview.presentation.items.QuizLeaderBoardItemKt;
import com.bradara.calmetra.quizcore.overview.presentation.items.QuizLeaderBoardListItemKt;
import com.bradara.calmetra.quizcore.overview.presentation.notification.QuizRemainderStripKt;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemPopupLayoutBinding;
import com.bradara.calmetra.uclfantasy.framework.menu.MenuPopupUtils;
import com.bradara.calmetra.uclfantasy.framework.menu.MenuPopupUtilsKt;
import com.bradara.calmetra.uclfantasy.framework.ui.StandingPageNoteFragmentKt;
import com.bradara.calmetra.uclfantasy.framework.ui.feature_card.new_.CreateTeamCardKt;
import com.bradara.calmetra.uclfantasy.framework.ui.feature_card.new_.EOTCardKt;
import com.bradara.calmetra.uclfantasy.framework.ui.feature_card.new_.FixtureAnnouncedCardKt;
import com.bradara.calmetra.uclfantasy.framework.ui.feature_card.new_.LiveCreateTeamCardKt;
import com.bradara.calmetra.uclfantasy.framework.ui.feature_card.new_.LiveTeamCardKt;
import com.bradara.calmetra.uclfantasy.framework.ui.feature_card.new_.MDTopPerformerCardKt;
import com.bradara.calmetra.uclfantasy.framework.ui.feature_card.new_.ManageTeamCardKt;
import com.bradara.calmetra.uclfantasy.framework.ui.feature_card.new_.MyTopPerformerCardKt;
import com.bradara.calmetra.uclfantasy.framework.ui.feature_card.new_.SquadAnnouncedCardKt;
import com.bradara.calmetra.uclfantasy.framework.ui.feature_card.new_.SubstitutionCardKt;
import com.bradara.calmetra.uclfantasy.framework.ui.feature_card.new_.common.CardButtonKt;
import com.bradara.calmetra.uclfantasy.framework.ui.feature_card.new_.common.CardContentKt;
import com.bradara.calmetra.uclfantasy.framework.ui.feature_card.new_.common.PlayerInfoCardKt;
import com.bradara.calmetra.uclfantasy.framework.ui.feature_card.new_.common.PlayerInfoVerticalCardKt;
import com.bradara.calmetra.uclfantasy.framework.ui.feature_card.new_.common.PlayerJerseyKt;
import com.bradara.calmetra.uclfantasy.framework.ui.feature_card.new_.common.ThreePlayerViewKt;
import com.bradara.calmetra.uclfantasy.framework.ui.filter.adapter.SpinnerItem;
import com.bradara.calmetra.uclfantasy.framework.ui.home.overview.LeaderBoardCardKt;

import kotlin.jvm.functions.Function2;

/**
 * Instances hold no mutable state, so two instances with the same selector and flags forward
 * identically, and one instance can be reused across any number of invoke() calls.
 */
public final class LeaderBoardComposableCallback implements Function2 {
    // Picks which call invoke() forwards to.
    public final int selector;
    /**
     * Forwarded verbatim as the first argument of whichever target the selector picks; invoke()
     * neither reads nor changes it otherwise, so any int value passes through, including zero or
     * negative values.
     */
    public final int changedFlags;

    /**
     * The parameter order is the reverse of the field order: the first int becomes changedFlags
     * and the second becomes selector. For example, new LeaderBoardComposableCallback(0, 13)
     * forwards to CreateTeamCardPreview with flags 0, while swapping the arguments to (13, 0)
     * would instead call invokeLeaderboardDropdownMenu$lambda$8 with flags 13.
     */
    public LeaderBoardComposableCallback(int i, int i2) {
        selector = i2;
        changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Selectors 0 to 28 each have their own branch, and every other value, including 29 and
        // negative numbers, falls to the default branch. The casts happen inside each branch, so a
        // mismatch between the selector and the runtime argument types surfaces as a
        // ClassCastException only when invoke() runs, not when the instance is built.
        switch (selector) {
            case 0:
                // Every Composer branch has the same shape: obj must be a Composer and obj2 a
                // non-null Integer. A null obj2 throws NullPointerException on unboxing, while a
                // null obj passes the cast and is handed on as is.
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // This is the only branch whose target sits in this package and so needs no
                // import; every other branch reaches the overview or uclfantasy packages through
                // the imports above.
                return LeaderboardDropdownScreenKt.invokeLeaderboardDropdownMenu$lambda$8(changedFlags, composer, intValue);
            case 1:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                return QuizUserAlreadyPlayedScreenKt.QuizUserAlreadyPlayedScreenPreview(changedFlags, composer2, intValue2);
            case 2:
                Composer composer3 = (Composer) obj;
                int intValue3 = ((Integer) obj2).intValue();
                return InviteFriendCardKt.composeItemCardSharePreview$lambda$0(changedFlags, composer3, intValue3);
            case 3:
                Composer composer4 = (Composer) obj;
                int intValue4 = ((Integer) obj2).intValue();
                return QuizCardItemLargeKt.QuizCardItemLargeNotScheduledPreview(changedFlags, composer4, intValue4);
            case 4:
                Composer composer5 = (Composer) obj;
                int intValue5 = ((Integer) obj2).intValue();
                return QuizLeaderBoardItemKt.QuizLeaderBoardItemPreview_BluePlayoffs14(changedFlags, composer5, intValue5);
            case 5:
                Composer composer6 = (Composer) obj;
                int intValue6 = ((Integer) obj2).intValue();
                return QuizLeaderBoardListItemKt.MyLeaderBoardListMoreThanFifty(changedFlags, composer6, intValue6);
            case 6:
                Composer composer7 = (Composer) obj;
                int intValue7 = ((Integer) obj2).intValue();
                return QuizRemainderStripKt.QuizRemainderStripPreview(changedFlags, composer7, intValue7);
            case 7:
                // Selectors 7 to 10 take a different argument pair: obj is cast to
                // UclfantasyItemPopupLayoutBinding and obj2 to SpinnerItem. Neither value is
                // unboxed, so a null in either slot is passed through to the target rather than
                // failing here.
                UclfantasyItemPopupLayoutBinding uclfantasyItemPopupLayoutBinding = (UclfantasyItemPopupLayoutBinding) obj;
                SpinnerItem spinnerItem = (SpinnerItem) obj2;
                // Selectors 7 and 8 go through the MenuPopupUtils.Companion instance, while 9 and
                // 10 call functions on MenuPopupUtilsKt directly. Both pairs still receive
                // changedFlags ahead of the binding and the item.
                return MenuPopupUtils.Companion.showPopUp$lambda$8(changedFlags, uclfantasyItemPopupLayoutBinding, spinnerItem);
            case 8:
                UclfantasyItemPopupLayoutBinding uclfantasyItemPopupLayoutBinding2 = (UclfantasyItemPopupLayoutBinding) obj;
                SpinnerItem spinnerItem2 = (SpinnerItem) obj2;
                return MenuPopupUtils.Companion.showPopUp$lambda$7(changedFlags, uclfantasyItemPopupLayoutBinding2, spinnerItem2);
            case 9:
                UclfantasyItemPopupLayoutBinding view = (UclfantasyItemPopupLayoutBinding) obj;
                SpinnerItem item = (SpinnerItem) obj2;
                return MenuPopupUtilsKt.uclfantasyPopUpWindow$lambda$6$lambda$5$lambda$4(changedFlags, view, item);
            case 10:
                UclfantasyItemPopupLayoutBinding view2 = (UclfantasyItemPopupLayoutBinding) obj;
                SpinnerItem item2 = (SpinnerItem) obj2;
                return MenuPopupUtilsKt.uclfantasyPopUpWindow$lambda$6$lambda$5$lambda$3(changedFlags, view2, item2);
            case 11:
                Composer composer11 = (Composer) obj;
                int intValue8 = ((Integer) obj2).intValue();
                return StandingPageNoteFragmentKt.ManagerOfTheMatchDayPreview(changedFlags, composer11, intValue8);
            case 12:
                Composer composer12 = (Composer) obj;
                int intValue9 = ((Integer) obj2).intValue();
                return StandingPageNoteFragmentKt.StandingPageNotePreview(changedFlags, composer12, intValue9);
            case 13:
                Composer p0 = (Composer) obj;
                int p1 = ((Integer) obj2).intValue();
                return CreateTeamCardKt.CreateTeamCardPreview(changedFlags, p0, p1);
            case 14:
                Composer composer13 = (Composer) obj;
                int intValue10 = ((Integer) obj2).intValue();
                return EOTCardKt.EOTCardPreview(changedFlags, composer13, intValue10);
            case 15:
                Composer composer14 = (Composer) obj;
                int intValue11 = ((Integer) obj2).intValue();
                return FixtureAnnouncedCardKt.FixtureLeaderBoardCardPreview(changedFlags, composer14, intValue11);
            case 16:
                Composer composer15 = (Composer) obj;
                int intValue12 = ((Integer) obj2).intValue();
                return LiveCreateTeamCardKt.LiveCreateTeamCardPreview(changedFlags, composer15, intValue12);
            case 17:
                Composer composer16 = (Composer) obj;
                int intValue13 = ((Integer) obj2).intValue();
                return LiveTeamCardKt.LiveTeamCardPreview(changedFlags, composer16, intValue13);
            case 18:
                Composer composer17 = (Composer) obj;
                int intValue14 = ((Integer) obj2).intValue();
                return MDTopPerformerCardKt.MyTopPerformerCardPreview(changedFlags, composer17, intValue14);
            case 19:
                Composer composer18 = (Composer) obj;
                int intValue15 = ((Integer) obj2).intValue();
                return ManageTeamCardKt.ManageTeamCardPreview(changedFlags, composer18, intValue15);
            case 20:
                Composer composer19 = (Composer) obj;
                int intValue16 = ((Integer) obj2).intValue();
                return MyTopPerformerCardKt.MyTopPerformerCardPreview(changedFlags, composer19, intValue16);
            // Worked example: with changedFlags 4 and selector 21, invoke(composer, 7) unboxes 7
            // and returns SquadAnnouncedCardKt.SquadAnnouncedCardPreview(4, composer, 7).
            case 21:
                Composer composer20 = (Composer) obj;
                int intValue17 = ((Integer) obj2).intValue();
                return SquadAnnouncedCardKt.SquadAnnouncedCardPreview(changedFlags, composer20, intValue17);
            case 22:
                Composer composer21 = (Composer) obj;
                int intValue18 = ((Integer) obj2).intValue();
                return SubstitutionCardKt.SubstitutionCardPreview(changedFlags, composer21, intValue18);
            case 23:
                Composer composer22 = (Composer) obj;
                int intValue19 = ((Integer) obj2).intValue();
                return CardButtonKt.CardButtonPreview(changedFlags, composer22, intValue19);
            // Selectors 23 and 24 both call a function named CardButtonPreview, but on different
            // classes, CardButtonKt and CardContentKt, so they are separate targets.
            case 24:
                Composer composer23 = (Composer) obj;
                int intValue20 = ((Integer) obj2).intValue();
                return CardContentKt.CardButtonPreview(changedFlags, composer23, intValue20);
            case 25:
                Composer composer24 = (Composer) obj;
                int intValue21 = ((Integer) obj2).intValue();
                return PlayerInfoCardKt.PlayerInfoCardPreview(changedFlags, composer24, intValue21);
            case 26:
                Composer composer25 = (Composer) obj;
                int intValue22 = ((Integer) obj2).intValue();
                return PlayerInfoVerticalCardKt.PlayerInfoVerticalCardPreview(changedFlags, composer25, intValue22);
            case 27:
                Composer composer26 = (Composer) obj;
                int intValue23 = ((Integer) obj2).intValue();
                return PlayerJerseyKt.PlayerJerseyContentPreview(changedFlags, composer26, intValue23);
            case 28:
                Composer composer27 = (Composer) obj;
                int intValue24 = ((Integer) obj2).intValue();
                return ThreePlayerViewKt.ThreeCardViewContentPreview(changedFlags, composer27, intValue24);
            // This branch catches selector 29 and every unlisted value. An out-of-range selector
            // such as 30 or -1 forwards to LeadBoardCardPreview instead of failing, so a wrong
            // selector shows up as the wrong output rather than as an exception.
            default:
                Composer composer28 = (Composer) obj;
                int intValue25 = ((Integer) obj2).intValue();
                return LeaderBoardCardKt.LeadBoardCardPreview(changedFlags, composer28, intValue25);
        }
    }
}
