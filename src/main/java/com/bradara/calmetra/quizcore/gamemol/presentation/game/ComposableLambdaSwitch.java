/*
 * Holds the arguments of one of fifteen composable functions and replays that call when invoked
 * with a Composer and an int. The variant set at construction selects the target function. first,
 * second and third are untyped, so each case casts them to the parameter types its target expects,
 * and changed and defaults travel with them unchanged. Two constructors fill the same fields; they
 * differ only in parameter order and in the second requiring a Function1 for second.
 */
package com.bradara.calmetra.quizcore.gamemol.presentation.game;

import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;

import com.bradara.calmetra.quizcore.core.ui.utils.customcompose.TextWihStartIconKt;
import com.bradara.calmetra.quizcore.gamequiz.paresentation.game.BoosterViewKt;
import com.bradara.calmetra.quizcore.leaderboard.business.domain.model.LeaderBoardTopRankingModel;
import com.bradara.calmetra.quizcore.leaderboard.presentation.LeaderBoardRankingScreenKt;
import com.bradara.calmetra.quizcore.overview.SharedNotificationViewModel;
import com.bradara.calmetra.quizcore.overview.presentation.items.QuizLeaderBoardItemKt;
import com.bradara.calmetra.quizcore.overview.presentation.notification.InvokedFrom;
import com.bradara.calmetra.quizcore.overview.presentation.notification.NotificationChannelSettingsDialogKt;
import com.bradara.calmetra.uclfantasy.framework.ui.StandingPageNoteFragmentKt;
import com.bradara.calmetra.uclfantasy.framework.ui.feature_card.new_.common.ChipData;
import com.bradara.calmetra.uclfantasy.framework.ui.home.overview.BaseDialogCardKt;
import com.bradara.calmetra.uclfantasy.framework.ui.league.dashboard.ManagerOfTheDayUiModel;
import com.bradara.calmetra.uclfantasy.framework.ui.league.dashboard.compose.md_stats.LeagueMDStatsKt;
import com.bradara.calmetra.uclfantasy.framework.ui.league.dashboard.compose.md_stats.LeagueMDStatsTeamCardKt;
import com.bradara.calmetra.uclfantasy.framework.ui.league.dashboard.compose.md_stats.LeagueMatchDayStatsUiModel;
import com.bradara.calmetra.uclfantasy.framework.ui.league.dashboard.compose.md_stats.common.LeagueStatCardIndicatorLabelKt;
import com.bradara.calmetra.uclfantasy.framework.ui.league.dashboard.compose.md_stats.model.LeagueMDStatsCardUiModel;
import com.bradara.calmetra.uclfantasy.framework.ui.league.home.LeagueCardKt;
import com.bradara.calmetra.uclfantasy.framework.ui.league.home.PrivateLeagueUiModel;
import com.bradara.calmetra.uclfantasy.framework.ui.league.standings.compose.ShimmerPlaceholderKt;
import com.bradara.calmetra.uclfantasy.framework.ui.league.standings.compose.rowitem.LeaderboardHeaderRowItemKt;
import com.bradara.calmetra.uclfantasy.framework.ui.league.standings.compose.rowitem.ToggleableHeaderRowData;
import com.bradara.calmetra.uclfantasy.framework.ui.matches.MatchCard;
import com.bradara.calmetra.uclfantasy.framework.ui.matches.compose.MatchGDCardKt;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

// Shared composable restart lambda; variant picks which composable is re-invoked.
public final class ComposableLambdaSwitch implements Function2 {
    /**
     * Forwarded in every case as the first of the two ints placed between the three objects and
     * the Composer.
     */
    public final int changed;
    /**
     * Its expected type depends on variant: a Modifier for 13, 10, 9, 8, 6, 5, 2 and the default
     * case, but a List for 1 and a MOLGameContractor.State for 0.
     */
    public final Object first;
    /**
     * Forwarded right after changed, as the second int argument of every target.
     */
    public final int defaults;
    public final Object third;
    public final int variant;
    /**
     * In cases 13, 10, 9, 5 and 1, third is passed as the target's second argument and second as
     * its third, matching the second constructor's parameter order.
     */
    public final Object second;

    /**
     * Takes the three objects in the order most cases read them, so first, second and third reach
     * the target in that same order.
     */
    public ComposableLambdaSwitch(final int changed, final int defaults, final int variant, final Object first, final Object second, final Object third) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Takes third before second. For example, new ComposableLambdaSwitch(modifier, model, onClick,
     * c, d, 13) later calls LeagueMDStatsTeamCard(modifier, model, onClick, c, d, composer, n),
     * which is the layout cases 13, 10, 9, 5 and 1 use.
     */
    public ComposableLambdaSwitch(final Object first, final Object third, final Function1 second, final int changed, final int defaults, final int variant) {

        this.variant = variant;
        this.first = first;
        this.third = third;
        this.second = second;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * p0 must be a Composer and p1 a boxed Integer. A null p1 throws NullPointerException when
     * unboxed, and a non-null field whose runtime type does not match the chosen case throws
     * ClassCastException. The target's return value is passed back as is.
     */
    public final Object invoke(Object p0, Object p1) {
        switch (variant) {
            // Cases are matched by value, so listing them in descending order has no effect on
            // which target runs.
            case 13: {
                return LeagueMDStatsTeamCardKt.LeagueMDStatsTeamCard((Modifier)this.first, (LeagueMDStatsCardUiModel.MDTeamStatCardUiModel)this.third, (Function1)this.second, this.changed, this.defaults, (Composer)p0, (int)p1);
            }
            case 12: {
                return LeagueMDStatsKt.setVisibilityStateContent((LeagueMatchDayStatsUiModel)this.first, (Function1)this.second, (Function1)this.third, this.changed, this.defaults, (Composer)p0, (int)p1);
            }
            case 11: {
                return TextWihStartIconKt.view((Painter)this.first, (Modifier)this.second, (Function2)this.third, this.changed, this.defaults, (Composer)p0, (int)p1);
            }
            case 10: {
                return MatchGDCardKt.MatchGDCard((Modifier)this.first, (MatchCard.GDMatchesCard)this.third, (Function1)this.second, this.changed, this.defaults, (Composer)p0, (int)p1);
            }
            case 9: {
                return LeaderboardHeaderRowItemKt.ToggleableHeaderRowItem((Modifier)this.first, (ToggleableHeaderRowData)this.third, (Function1)this.second, this.changed, this.defaults, (Composer)p0, (int)p1);
            }
            case 8: {
                // Here second must be a List and third a ScrollState, unlike the function-typed
                // fields most other cases expect.
                return ShimmerPlaceholderKt.ShimmerPlaceholder((Modifier)this.first, (List)this.second, (ScrollState)this.third, this.changed, this.defaults, (Composer)p0, (int)p1);
            }
            case 7: {
                return LeagueCardKt.PrivateLeagueCard((PrivateLeagueUiModel)this.first, (Function0)this.second, (Function0)this.third, this.changed, this.defaults, (Composer)p0, (int)p1);
            }
            case 6: {
                return BaseDialogCardKt.MakeItThreeDialogCard((Modifier)this.first, (ChipData)this.second, (Function3)this.third, this.changed, this.defaults, (Composer)p0, (int)p1);
            }
            case 5: {
                return StandingPageNoteFragmentKt.ManagerOfTheDayCell((Modifier)this.first, (ManagerOfTheDayUiModel)this.third, (Function1)this.second, this.changed, this.defaults, (Composer)p0, (int)p1);
            }
            case 4: {
                // Here first is a Function0 rather than a Modifier, and third a
                // SharedNotificationViewModel; both are passed in field order.
                return NotificationChannelSettingsDialogKt.NotificationChannelSettingsDialog((Function0)this.first, (InvokedFrom)this.second, (SharedNotificationViewModel)this.third, this.changed, this.defaults, (Composer)p0, (int)p1);
            }
            case 3: {
                return QuizLeaderBoardItemKt.QuizLeaderBoardItemCard((LeaderBoardTopRankingModel)this.first, (Modifier)this.second, (Function2)this.third, this.changed, this.defaults, (Composer)p0, (int)p1);
            }
            case 2: {
                return LeaderBoardRankingScreenKt.LeaderBoardRankingScreen((Modifier)this.first, (String)this.second, (ScrollState)this.third, this.changed, this.defaults, (Composer)p0, (int)p1);
            }
            case 1: {
                return BoosterViewKt.BoosterView((List)this.first, (Modifier)this.third, (Function1)this.second, this.changed, this.defaults, (Composer)p0, (int)p1);
            }
            case 0: {
                // The only case calling MOLGameScreenParentKt; it casts third to MutableState
                // alongside the State in first and the Function1 in second.
                return MOLGameScreenParentKt.reinvokeGameScreen((MOLGameContractor.State)this.first, (Function1)this.second, (MutableState)this.third, this.changed, this.defaults, (Composer)p0, (int)p1);
            }
            // Reached for any variant outside 0 to 13, including negatives. second is cast to
            // Integer here, so it must be a boxed number or null.
            default: {
                return LeagueStatCardIndicatorLabelKt.LeagueStatCardIndicatorLabel((Modifier)this.first, (Integer)this.second, (String)this.third, this.changed, this.defaults, (Composer)p0, (int)p1);
            }
        }
    }
}
