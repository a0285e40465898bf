/*
 * Packs up to four captured values into a no-argument action. One class thereby serves analytics
 * tracking on the quiz game, score card and leaderboard screens, a leaderboard dropdown selection,
 * a season recap button, a league dashboard click effect, two team-builder popup helpers and a
 * message callback. The fields are untyped, so each opcode relies on the caller supplying values
 * in the order and types its branch casts to. invoke returns the helper's result, or Unit in the
 * default branch.
 */
package com.bradara.calmetra.quizcore.gamequiz.paresentation.game;

import android.content.Context;
import android.os.Bundle;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.MutableState;

import com.bradara.calmetra.quizcore.core.business.domain.model.config.TypeTrackingKey;
import com.bradara.calmetra.quizcore.core.eventtracking.Track;
import com.bradara.calmetra.quizcore.gamequiz.paresentation.result.QuizScoreCardScreenKt;
import com.bradara.calmetra.quizcore.gamequiz.paresentation.result.ScoredCardViewModel;
import com.bradara.calmetra.quizcore.leaderboard.business.domain.model.LeaderBoardListItemInfoModel;
import com.bradara.calmetra.quizcore.leaderboard.presentation.LeaderBoardRankingScreenKt;
import com.bradara.calmetra.quizcore.leaderboard.presentation.LeaderboardDropdownScreenKt;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyLayoutMessagePopupBinding;
import com.bradara.calmetra.uclfantasy.framework.ui.home.overview.SeasonRecapBottomSheetKt;
import com.bradara.calmetra.uclfantasy.framework.ui.league.LeagueInfoBundle;
import com.bradara.calmetra.uclfantasy.framework.ui.league.dashboard.LeagueDashboardUiEvent;
import com.bradara.calmetra.uclfantasy.framework.ui.league.dashboard.LeagueDashboardViewModel;
import com.bradara.calmetra.uclfantasy.framework.ui.league.home.MemberUiItem;
import com.bradara.calmetra.uclfantasy.framework.ui.team.MVICreateTeamViewModel;
import com.bradara.calmetra.uclfantasy.framework.ui.team.MessageContainer;
import com.bradara.calmetra.uclfantasy.framework.ui.team.PlayerSelectionMessagePopupUtilsKt;
import com.bradara.calmetra.uclfantasy.framework.ui.team.PopupButton;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Shared lambda class: the opcode selects which body runs with the four captured values.
public final class ScreenLaunchThunk implements Function0 {

    public final int opcode;
    /**
     * Its meaning varies by opcode. For 0 to 2 it is the Track instance, for 3 a list item, for 4
     * a List, for 7 a Long, and in the default branch the Function2 that receives the message.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * Usually the callback or view model the helper acts on. In the default branch it is the
     * second half of the message text.
     */
    public final Object fourth;

    public ScreenLaunchThunk(int n, Object obj, Object obj2, Object obj3, Object obj4) {
        this.opcode = n;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
    }

    @Override
    public final Object invoke() {
        switch (this.opcode) {
            case 0: {
                // Opcodes 0 to 2 fill the first three slots the same way, with tracker, tracking
                // key and Bundle, and differ only in the screen helper and the fourth value.
                return QuizGameScreenKt.invokeQuizGameScreenKey((Track)this.first, (TypeTrackingKey)this.second, (Bundle)this.third, (QuizViewModel)this.fourth);
            }
            case 1: {
                return QuizScoreCardScreenKt.trackShareResults((Track)this.first, (TypeTrackingKey)this.second, (Bundle)this.third, (ScoredCardViewModel)this.fourth);
            }
            case 2: {
                return LeaderBoardRankingScreenKt.trackShareClick((Track)this.first, (TypeTrackingKey)this.second, (Bundle)this.third, (Function0)this.fourth);
            }
            case 3: {
                return LeaderboardDropdownScreenKt.invokeSelectItem((LeaderBoardListItemInfoModel)this.first, (Function1)this.second, (MutableState)this.third, (MutableState)this.fourth);
            }
            case 4: {
                return SeasonRecapBottomSheetKt.onRecapButtonClick((List)this.first, (PagerState)this.second, (Function0)this.third, (Function0)this.fourth);
            }
            case 5: {
                return LeagueDashboardViewModel.standingMemberClickEffect((LeagueInfoBundle)this.first, (LeagueDashboardUiEvent.StandingMemberItemClick)this.second, (LeagueDashboardViewModel)this.third, (MemberUiItem)this.fourth);
            }
            case 6: {
                return MVICreateTeamViewModel.createBottomSheetPopupEffect((String)this.first, (String)this.second, (PopupButton)this.third, (PopupButton)this.fourth);
            }
            case 7: {
                return PlayerSelectionMessagePopupUtilsKt.scheduleAutoHide((Long)this.first, (UclfantasyLayoutMessagePopupBinding)this.second, (MessageContainer)this.third, (Function0)this.fourth);
            }
            // Any opcode outside 0 to 7 reaches here. The two strings are joined with one space,
            // so a third value of Hello and a fourth of World give Hello World. By Java string
            // rules a null part appears as the text null. The Function2's own return value is
            // discarded and Unit is returned.
            default: {
                ((Function2)this.first).invoke((Context)this.second, (String)this.third + " " + (String)this.fourth);
                return Unit.INSTANCE;
            }
        }
    }
}
