/*
 * Runs a one-argument callback chosen by the selector fixed at construction. It casts the argument
 * to the type the target expects and returns the target's result. Selectors 0 to 3 pass
 * leaderboard responses to LeaderBoardPager, 4 passes a ColumnMeta to
 * StandingStatsColumnDataProvider.isColumnVisible, and 5 passes a List to
 * HomeMatchesViewModel.toTabTitles. Selectors 6 to 28 go to match screen helpers, and any other
 * value goes to MatchEventsKt.drawBackgroundBehind.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.league.standings.helper;

import androidx.compose.ui.graphics.drawscope.DrawScope;

import com.bradara.calmetra.uclfantasy.business.domain.config.ColumnMeta;
import com.bradara.calmetra.uclfantasy.business.domain.leagues.leaderboard.PrivateLeaderboard;
import com.bradara.calmetra.uclfantasy.business.domain.leagues.leaderboard.PublicLeaderBoard;
import com.bradara.calmetra.uclfantasy.framework.menu.MenuItemEnum;
import com.bradara.calmetra.uclfantasy.framework.ui.fixturesheet.MatchItemUiModel;
import com.bradara.calmetra.uclfantasy.framework.ui.matches.HomeMatchesViewModel;
import com.bradara.calmetra.uclfantasy.framework.ui.matches.compose.MatchGDCardKt;
import com.bradara.calmetra.uclfantasy.framework.ui.matches.compose.MatchItemKt;
import com.bradara.calmetra.uclfantasy.framework.ui.matches.compose.MatchScreenKt;
import com.bradara.calmetra.uclfantasy.framework.ui.matches.compose.MatchesKt;
import com.bradara.calmetra.uclfantasy.framework.ui.matches.detail.compose.EventKt;
import com.bradara.calmetra.uclfantasy.framework.ui.matches.detail.compose.MOTMKt;
import com.bradara.calmetra.uclfantasy.framework.ui.matches.detail.compose.MatchDetailScreenKt;
import com.bradara.calmetra.uclfantasy.framework.ui.matches.detail.compose.MatchEventsKt;

import java.util.List;

import kotlin.jvm.functions.Function1;

// Shared Function1 whose behaviour is chosen by selector.
public final class StandingsDispatchFunction1 implements Function1 {
    /**
     * Must match the argument type later passed to invoke; for example, selector 10 expects an
     * Integer and selector 11 a String.
     */
    public final int selector;

    public StandingsDispatchFunction1(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke(Object p0) {
        // A wrong argument type throws a ClassCastException at the cast, before the target is
        // reached; a null argument passes every cast and reaches the target as null.
        switch (selector) {
            // Cases 0 and 2 take PublicLeaderBoard, and cases 1 and 3 take PrivateLeaderboard;
            // pairing a public selector with a private response fails the cast.
            case 0:
                return LeaderBoardPager.onFirstPagePublicLeaderboardFetched((PublicLeaderBoard) p0);
            case 1:
                return LeaderBoardPager.onFirstPagePrivateLeaderboardFetched((PrivateLeaderboard) p0);
            case 2:
                return LeaderBoardPager.onInitializePublicLeaderboard((PublicLeaderBoard) p0);
            case 3:
                return LeaderBoardPager.onInitializePrivateLeaderboard((PrivateLeaderboard) p0);
            // Example: for a ColumnMeta meta, new StandingsDispatchFunction1(4).invoke(meta)
            // returns StandingStatsColumnDataProvider.isColumnVisible(meta).
            case 4:
                return StandingStatsColumnDataProvider.isColumnVisible((ColumnMeta) p0);
            case 5:
                return HomeMatchesViewModel.toTabTitles((List) p0);
            // Selectors 6, 7, 8 and 17 take MatchItemUiModel.MatchItem.
            case 6:
                return MatchGDCardKt.ignoreMatchItemClick((MatchItemUiModel.MatchItem) p0);
            case 7:
                return MatchItemKt.ignoreMatchItem((MatchItemUiModel.MatchItem) p0);
            case 8:
                return MatchScreenKt.ignoreMatchItemSelection((MatchItemUiModel.MatchItem) p0);
            case 9:
                return MatchScreenKt.ignoreMenuItemSelection((MenuItemEnum) p0);
            // Selectors 10 and 13 to 16 take Integer; a caller passing an int has it boxed to
            // Integer before it reaches this cast.
            case 10:
                return MatchScreenKt.ignorePageSelection((Integer) p0);
            // Selectors 11, 12, 18 to 20 and 22 to 28 take String, while 9 and 21 take
            // MenuItemEnum.
            case 11:
                return MatchScreenKt.ignoreLabelClick((String) p0);
            case 12:
                return MatchScreenKt.ignoreLinkClick((String) p0);
            case 13:
                return MatchScreenKt.ignoreTabSelection((Integer) p0);
            case 14:
                return MatchScreenKt.ignoreIndexChange((Integer) p0);
            case 15:
                return MatchesKt.ignorePreviewIndex((Integer) p0);
            case 16:
                return MatchesKt.ignorePreviewIndexChange((Integer) p0);
            case 17:
                return MatchesKt.ignoreMatchClick((MatchItemUiModel.MatchItem) p0);
            case 18:
                return EventKt.ignoreEventClick((String) p0);
            case 19:
                return EventKt.ignoreEventDetailClick((String) p0);
            case 20:
                return MOTMKt.noOpStringCallback((String) p0);
            case 21:
                return MatchDetailScreenKt.ignoreMenuItem((MenuItemEnum) p0);
            case 22:
                return MatchDetailScreenKt.ignoreLabel((String) p0);
            case 23:
                return MatchDetailScreenKt.ignoreTextInput((String) p0);
            case 24:
                return MatchDetailScreenKt.ignoreString((String) p0);
            case 25:
                return MatchEventsKt.ignoreMatchReportClick((String) p0);
            case 26:
                return MatchEventsKt.ignoreStringClick((String) p0);
            case 27:
                return MatchEventsKt.ignoreLineupsClick((String) p0);
            case 28:
                return MatchEventsKt.ignoreLiveUpdatesClick((String) p0);
            // Reached by every selector outside 0 to 28, including negatives; the argument must
            // then be a DrawScope.
            default:
                return MatchEventsKt.drawBackgroundBehind((DrawScope) p0);
        }
    }
}
