/*
 * Holds the captured arguments of one composable call so the Compose runtime can call it again as
 * a Function2 of composer and changed mask. Each constructor either fixes the id or takes it as a
 * parameter. invoke switches on that id, casts firstArg and secondArg back to the target's
 * parameter types and calls one of twenty-one targets. Branches 0, 1 and 13 to 17 call the
 * composable directly, set the low bit of one saved mask and return Unit; the rest hand both saved
 * ints and the runtime's changed value to a helper and return whatever it returns. The id and the
 * stored argument types must agree, because every cast happens only when invoke runs.
 */
package com.bradara.android.core.component.ui.compose.bars;

import androidx.compose.foundation.layout.FlowRowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;

import com.bradara.android.core.history.components.HistoryVideoCarouselComponentKt;
import com.bradara.android.core.history.ui.component.view.viewmodel.HistoryVideoCarouselCardViewModel;
import com.bradara.feature.playerpages.ui.stats.PlayerStatsComponentKt;
import com.bradara.feature.stats.common.models.AttakingStats;
import com.bradara.feature.stats.common.models.DefendingStats;
import com.bradara.feature.stats.common.models.DistributionStats;
import com.bradara.calmetra.bracket.core.model.MessageCard;
import com.bradara.calmetra.bracket.core.model.SeasonLeaderboard;
import com.bradara.calmetra.bracket.core.model.Team;
import com.bradara.calmetra.bracket.core.screens.dialogs.slot_info.components.TeamLogoKt;
import com.bradara.calmetra.bracket.core.screens.home.components.ShareBlockKt;
import com.bradara.calmetra.bracket.core.ui.MessagingKt;
import com.bradara.calmetra.bracket.core.ui.StandingsResultsIntoKt;
import com.bradara.calmetra.bracket.core.viewmodel.ShareViewModel;
import com.bradara.calmetra.core.library.api.responses.RailItem;
import com.bradara.calmetra.predictor.core.GameCardKt;
import com.bradara.calmetra.predictor.core.model.Player;
import com.bradara.calmetra.predictor.core.screens.predictions.SyncMatchesKt;
import com.bradara.calmetra.predictor.core.ui.PlayerStatusKt;
import com.bradara.calmetra.predictor.core.viewmodel.MainViewModel;
import com.bradara.calmetra.predictor.core.viewmodel.MatchDayViewModel;
import com.bradara.calmetra.quizcore.core.ui.screens.SponsorViewKt;
import com.bradara.calmetra.quizcore.leaderboard.business.domain.model.RankingModel;
import com.bradara.calmetra.quizcore.overview.presentation.items.QuizLeaderBoardItemKt;
import com.bradara.calmetra.quizcore.overview.presentation.notification.PushNotificationsBottomSheetKt;
import com.bradara.calmetra.uclfantasy.business.domain.sponsors.Sponsor;
import com.bradara.calmetra.uclfantasy.framework.ui.league.dashboard.compose.md_stats.common.LeagueStatCardHeaderKt;
import com.bradara.calmetra.uclfantasy.framework.ui.matches.compose.MatchScreenKt;
import com.bradara.calmetra.ui.rail.ItemKt;
import com.bradara.calmetra.ui.rail.RailViewModel;
import com.bradara.calmetra.ui.shared.theme.core.ThemeConfig;
import com.bradara.hospitality.predictor.core.LocalProvidersKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Shared recomposition lambda for several composables; id selects which one is invoked.
public final class BarsComposableLambda implements Function2 {
    /**
     * Selects the invoke branch; values 0 to 19 have their own case, and every other value falls
     * to the default branch.
     */
    public final int id;
    /**
     * Boolean argument forwarded in every branch, at a position that differs from target to
     * target.
     */
    public final boolean flag;
    /**
     * In branches 0, 1, 14, 16 and 17 this is the saved changed mask that gets its low bit set; in
     * 13 and 15 it is an ordinary argument, and in the helper branches it is passed on unchanged.
     */
    public final int firstInt;
    /**
     * Untyped first argument, cast per branch; for id 7 it holds the Modifier, not the Player.
     */
    public final Object firstArg;
    /**
     * Untyped second argument; a value of the wrong type for the stored id fails with
     * ClassCastException when invoke runs, not at construction.
     */
    public final Object secondArg;
    /**
     * Passed raw as the trailing mask in branches 0, 1, 14, 16 and 17, and used as the changed
     * mask that gets its low bit set in branches 13 and 15.
     */
    public final int secondInt;

    /**
     * Fixed to id 3; firstArg and secondArg are typed Integer here because branch 3 casts both of
     * them to Integer.
     */
    public BarsComposableLambda(int firstInt, int secondInt, Integer firstArg, Integer secondArg, boolean flag) {
        this.id = 3;
        this.flag = flag;
        this.firstInt = firstInt;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.secondInt = secondInt;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (id) {
            case 0:
                // Example: with firstInt 6 the mask becomes 6 | 1 = 7 before updateChangedFlags,
                // and secondInt passes through untouched as the final argument.
                BarsKt.Bars((Modifier) firstArg, (List) secondArg, flag, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(firstInt | 1), secondInt);
                return Unit.INSTANCE;
            case 1:
                HistoryVideoCarouselComponentKt.HistoryVideoCarouselComponent((HistoryVideoCarouselCardViewModel) firstArg, (Function1) secondArg, flag, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(firstInt | 1), secondInt);
                return Unit.INSTANCE;
            case 2:
                // Helper branches return the helper's own result rather than Unit.INSTANCE.
                return MessagingKt.showMessage((MessageCard) firstArg, (Function1) secondArg, flag, firstInt, secondInt, (Composer) composer, (Integer) changed);
            case 3:
                return StandingsResultsIntoKt.invokeStandingsResultsInfo(flag, firstInt, (Integer) firstArg, (Integer) secondArg, secondInt, (Composer) composer, (Integer) changed);
            case 4:
                return GameCardKt.renderNumberItem((FlowRowScope) firstArg, firstInt, flag, (Function0) secondArg, secondInt, (Composer) composer, (Integer) changed);
            case 5:
                return SyncMatchesKt.syncMatchesRestart(firstInt, flag, (MainViewModel) firstArg, (MatchDayViewModel) secondArg, secondInt, (Composer) composer, (Integer) changed);
            case 6:
                return com.bradara.calmetra.predictor.core.ui.MessagingKt.showMessaging((com.bradara.calmetra.predictor.core.model.MessageCard) firstArg, (Function1) secondArg, flag, firstInt, secondInt, (Composer) composer, (Integer) changed);
            case 7:
                // Player comes from secondArg and Modifier from firstArg, matching how the id 7
                // constructor stores them.
                return PlayerStatusKt.renderPlayerStatus((Player) secondArg, (Modifier) firstArg, flag, firstInt, secondInt, (Composer) composer, (Integer) changed);
            case 8:
                return SponsorViewKt.replayFadingImage((Modifier) firstArg, flag, (Painter) secondArg, firstInt, secondInt, (Composer) composer, (Integer) changed);
            case 9:
                return QuizLeaderBoardItemKt.rerenderRankItem(flag, (RankingModel) firstArg, (Function0) secondArg, firstInt, secondInt, (Composer) composer, (Integer) changed);
            case 10:
                return PushNotificationsBottomSheetKt.pushNotificationsBottomSheet(flag, (Function1) secondArg, (Modifier) firstArg, firstInt, secondInt, (Composer) composer, (Integer) changed);
            case 11:
                return MatchScreenKt.sponsorSection((Sponsor) firstArg, flag, (Function1) secondArg, firstInt, secondInt, (Composer) composer, (Integer) changed);
            case 12:
                return ItemKt.railItem((RailItem) firstArg, firstInt, flag, (RailViewModel) secondArg, secondInt, (Composer) composer, (Integer) changed);
            case 13:
                // Here firstInt is a plain argument and secondInt is the mask that gets the low
                // bit, the reverse of branches 0 and 1.
                LocalProvidersKt.provideLocals((ThemeConfig) firstArg, firstInt, flag, (ComposableLambdaImpl) secondArg, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(secondInt | 1));
                return Unit.INSTANCE;
            case 14:
                PlayerStatsComponentKt.distributionStatsSection((DistributionStats) firstArg, (Function2) secondArg, flag, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(firstInt | 1), secondInt);
                return Unit.INSTANCE;
            case 15:
                // firstArg is cast to Function2 and secondArg to ComposableLambdaImpl, and
                // firstInt leads the argument list as a plain value.
                PlayerStatsComponentKt.collapsibleStatsSection(firstInt, flag, (Function2) firstArg, (ComposableLambdaImpl) secondArg, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(secondInt | 1));
                return Unit.INSTANCE;
            case 16:
                PlayerStatsComponentKt.attackingStatsSection((AttakingStats) firstArg, (Function2) secondArg, flag, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(firstInt | 1), secondInt);
                return Unit.INSTANCE;
            case 17:
                PlayerStatsComponentKt.defendingStatsSection((DefendingStats) firstArg, (Function2) secondArg, flag, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(firstInt | 1), secondInt);
                return Unit.INSTANCE;
            case 18:
                // secondArg is cast to Boolean, so the captured value must be a Boolean or null.
                return TeamLogoKt.TeamLogoWithChanged((Team) firstArg, flag, (Boolean) secondArg, firstInt, secondInt, (Composer) composer, (Integer) changed);
            case 19:
                return ShareBlockKt.updateShareBlock((SeasonLeaderboard) firstArg, flag, (ShareViewModel) secondArg, firstInt, secondInt, (Composer) composer, (Integer) changed);
            default:
                // Any id not matched above lands here and needs a String firstArg and a Function0
                // secondArg.
                return LeagueStatCardHeaderKt.leagueStatCardHeader((String) firstArg, flag, (Function0) secondArg, firstInt, secondInt, (Composer) composer, (Integer) changed);
        }
    }

    /**
     * General constructor; its parameter order of int, boolean, Object, Object keeps it distinct
     * at compile time from the overloads that start with an object.
     */
    public BarsComposableLambda(int firstInt, boolean flag, Object firstArg, Object secondArg, int secondInt, int id) {
        this.id = id;
        this.firstInt = firstInt;
        this.flag = flag;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.secondInt = secondInt;
    }

    /**
     * Fixed to id 7; stores player in secondArg and modifier in firstArg to line up with branch
     * 7's argument order.
     */
    public BarsComposableLambda(Player player, Modifier modifier, boolean flag, int firstInt, int secondInt) {
        this.id = 7;
        this.secondArg = player;
        this.firstArg = modifier;
        this.flag = flag;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
    }

    /**
     * General constructor whose int comes second; overload resolution picks it when a call starts
     * with an object followed by an int.
     */
    public BarsComposableLambda(Object firstArg, int firstInt, boolean flag, Object secondArg, int secondInt, int id) {
        this.id = id;
        this.firstArg = firstArg;
        this.firstInt = firstInt;
        this.flag = flag;
        this.secondArg = secondArg;
        this.secondInt = secondInt;
    }

    /**
     * General constructor taking both objects first, then the boolean and both ints.
     */
    public BarsComposableLambda(Object firstArg, Object secondArg, boolean flag, int firstInt, int secondInt, int id) {
        this.id = id;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.flag = flag;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
    }

    /**
     * General constructor with the boolean placed between the two objects.
     */
    public BarsComposableLambda(Object firstArg, boolean flag, Object secondArg, int firstInt, int secondInt, int id) {
        this.id = id;
        this.firstArg = firstArg;
        this.flag = flag;
        this.secondArg = secondArg;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
    }

    /**
     * Fixed to id 9; the ranking model and click callback become firstArg and secondArg for branch
     * 9.
     */
    public BarsComposableLambda(boolean flag, RankingModel rankingModel, Function0 onClick, int firstInt, int secondInt) {
        this.id = 9;
        this.flag = flag;
        this.firstArg = rankingModel;
        this.secondArg = onClick;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
    }

    /**
     * Fixed to id 10; modifier goes to firstArg and callback to secondArg, the reverse of their
     * parameter order.
     */
    public BarsComposableLambda(boolean flag, Function1 callback, Modifier modifier, int firstInt, int secondInt) {
        this.id = 10;
        this.flag = flag;
        this.secondArg = callback;
        this.firstArg = modifier;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
    }
}
