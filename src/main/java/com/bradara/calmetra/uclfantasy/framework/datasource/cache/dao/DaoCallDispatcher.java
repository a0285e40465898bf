/*
 * Adapts one-argument callbacks to static helpers that need two captured values plus the call's
 * own argument. classId picks the target, first and second hold the captured values, and invoke
 * passes them along with its argument and returns whatever the helper returns. Cases 0 to 10 reach
 * DAO implementation helpers and treat the argument as an SQLiteConnection. Cases 11 onward,
 * including the default, reach menu, adapter, fragment and Compose helpers with arguments such as
 * lists, views, events and layout coordinates. The creator must pair classId with values whose
 * runtime types match that case's casts.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.cache.dao;

import android.content.Context;
import android.view.View;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.platform.ComposeView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.room.RoomRawQuery;
import androidx.sqlite.SQLiteConnection;

import com.bradara.calmetra.uclfantasy.business.domain.config.ColumnMeta;
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.gamercard.PlayerDetail;
import com.bradara.calmetra.uclfantasy.business.domain.overview.Card;
import com.bradara.calmetra.uclfantasy.business.domain.teammanger.TeamManager;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyFragmentHomeBinding;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyFragmentHomeOverviewBinding;
import com.bradara.calmetra.uclfantasy.framework.Event;
import com.bradara.calmetra.uclfantasy.framework.datasource.cache.TranslationEntity;
import com.bradara.calmetra.uclfantasy.framework.datasource.cache.entity.LeagueShareEntity;
import com.bradara.calmetra.uclfantasy.framework.datasource.model.myteam.MyTeamData;
import com.bradara.calmetra.uclfantasy.framework.menu.MenuPopupUtilsKt;
import com.bradara.calmetra.uclfantasy.framework.ui.common.SingleLiveEvent;
import com.bradara.calmetra.uclfantasy.framework.ui.common.adapter.SimpleListAdapter;
import com.bradara.calmetra.uclfantasy.framework.ui.common.compose.ScreenshotableComposableKt;
import com.bradara.calmetra.uclfantasy.framework.ui.filter.adapter.SingleItemClubRVAdapter;
import com.bradara.calmetra.uclfantasy.framework.ui.filter.adapter.SingleItemPlayerStatusRVAdapter;
import com.bradara.calmetra.uclfantasy.framework.ui.filter.adapter.SingleItemPositionRVAdapter;
import com.bradara.calmetra.uclfantasy.framework.ui.fixturesheet.FixturesBottomSheetFragment;
import com.bradara.calmetra.uclfantasy.framework.ui.fixturesheet.adapter.PopupFixturesViewPagerAdapter;
import com.bradara.calmetra.uclfantasy.framework.ui.home.HomeFragment;
import com.bradara.calmetra.uclfantasy.framework.ui.home.myteam.MyTeamFragment;
import com.bradara.calmetra.uclfantasy.framework.ui.home.myteam.model.MatchDayUiModel;
import com.bradara.calmetra.uclfantasy.framework.ui.home.overview.OverviewFragment;
import com.bradara.calmetra.uclfantasy.framework.ui.home.overview.viewholders.DeadlineCardViewHolder;
import com.bradara.calmetra.uclfantasy.framework.ui.home.overview.viewholders.LiveTeamViewHolder;
import com.bradara.calmetra.uclfantasy.framework.ui.league.LBDropDownData;
import com.bradara.calmetra.uclfantasy.framework.ui.league.dashboard.compose.LeagueMDStatsFragmentKt;
import com.bradara.calmetra.uclfantasy.framework.ui.league.dashboard.compose.md_stats.model.LeagueMDStatsCardUiModel;
import com.bradara.calmetra.uclfantasy.framework.ui.league.standings.StandingUiState;
import com.bradara.calmetra.uclfantasy.framework.ui.league.standings.compose.StandingPageKt;
import com.bradara.calmetra.uclfantasy.framework.ui.league.standings.compose.rowitem.LeaderboardHeaderRowItemKt;
import com.bradara.calmetra.uclfantasy.framework.ui.league.standings.compose.rowitem.ToggleableHeaderRowData;
import com.bradara.calmetra.uclfantasy.framework.ui.league.standings.helper.StandingStatsColumnDataProvider;
import com.bradara.calmetra.uclfantasy.framework.ui.shareteam.ShareTeamData;

import java.util.List;
import java.util.Map;

import kotlin.Triple;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DaoCallDispatcher implements Function1 {
    /**
     * Selects the branch. Values 0 to 28 pick named cases; every other value, negatives included,
     * falls to buildHeaderRow.
     */
    public final int classId;
    /**
     * Its type depends on classId: a DAO implementation in cases 0 to 3 and 7 to 9, a String in
     * cases 4, 5, 6 and 10, and a UI, model, map or function value in the later cases.
     */
    public final Object first;
    /**
     * Paired with first: the payload when first is a DAO, the DAO itself in cases 4, 6 and 10, a
     * RoomRawQuery in case 5, and another UI or model value in the later cases.
     */
    public final Object second;

    /**
     * Arguments are stored without checks. classId comes first here, whereas the single-DAO
     * invokers in this package take it last, so watch argument order when adding call sites.
     */
    public DaoCallDispatcher(int i, Object obj, Object obj2) {
        this.classId = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Types are checked only by the casts below. A first, second or argument of the wrong type
        // throws ClassCastException when invoke runs, not at construction.
        switch (this.classId) {
            case 0:
                // Cases 0 to 3 and 7 to 9 share one shape: first is the DAO implementation, second
                // is the payload (a List or a single object), and the argument is the connection.
                return FixtureDao_Impl.insertAllFixtures((FixtureDao_Impl) this.first, (List) this.second, (SQLiteConnection) obj);
            case 1:
                return LeagueShareGraphicDao_Impl.insertWithConnection((LeagueShareGraphicDao_Impl) this.first, (LeagueShareEntity) this.second, (SQLiteConnection) obj);
            case 2:
                return MyTeamDataDao_Impl.insertWithConnection((MyTeamDataDao_Impl) this.first, (MyTeamData) this.second, (SQLiteConnection) obj);
            case 3:
                return PlayerDao_Impl.insertPlayersOn((PlayerDao_Impl) this.first, (List) this.second, (SQLiteConnection) obj);
            case 4:
                // Cases 4, 6 and 10 reverse that order, with a String first and the DAO second.
                // For example, new DaoCallDispatcher(6, someId, shareDao).invoke(conn) calls
                // fetchShareTeamById(someId, shareDao, conn).
                return PlayerDao_Impl.queryPlayer((String) this.first, (PlayerDao_Impl) this.second, (SQLiteConnection) obj);
            case 5:
                // Case 5 passes no DAO at all; second is a RoomRawQuery handed on next to the
                // string and the connection.
                return PlayerDao_Impl.queryPlayerCount((String) this.first, (RoomRawQuery) this.second, (SQLiteConnection) obj);
            case 6:
                return ShareTeamDataDao_Impl.fetchShareTeamById((String) this.first, (ShareTeamDataDao_Impl) this.second, (SQLiteConnection) obj);
            case 7:
                return ShareTeamDataDao_Impl.insertWithConnection((ShareTeamDataDao_Impl) this.first, (ShareTeamData) this.second, (SQLiteConnection) obj);
            case 8:
                return TeamDao_Impl.insertAllTeams((TeamDao_Impl) this.first, (List) this.second, (SQLiteConnection) obj);
            case 9:
                return TranslationDao_Impl.insertAllAction((TranslationDao_Impl) this.first, (TranslationEntity) this.second, (SQLiteConnection) obj);
            case 10:
                return TranslationDao_Impl.getByType((String) this.first, (TranslationDao_Impl) this.second, (SQLiteConnection) obj);
            case 11:
                // From case 11 on, the argument is not a connection. first and second are UI
                // objects, and the argument is the value the callback receives, such as a List in
                // cases 11, 17 and 18.
                return MenuPopupUtilsKt.updateMenuItemStates((Fragment) this.first, (TeamManager) this.second, (List) obj);
            case 12:
                // Case 12 forwards the argument uncast, so any value, including null, reaches
                // observeCallback.
                return SingleLiveEvent.observeCallback((SingleLiveEvent) this.first, (Observer) this.second, obj);
            case 13:
                return ScreenshotableComposableKt.attachContent((ComposeView) this.first, (Function2) this.second, (Context) obj);
            case 14:
                return SingleItemClubRVAdapter.RvClubViewHolder.bindViewHolder((SingleItemClubRVAdapter) this.first, (SingleItemClubRVAdapter.RvClubViewHolder) this.second, (SimpleListAdapter.SimpleViewHolder) obj);
            case 15:
                return SingleItemPlayerStatusRVAdapter.RvPlayerStatusViewHolder.bindViewHolder((SingleItemPlayerStatusRVAdapter) this.first, (SingleItemPlayerStatusRVAdapter.RvPlayerStatusViewHolder) this.second, (SimpleListAdapter.SimpleViewHolder) obj);
            case 16:
                return SingleItemPositionRVAdapter.RvPositionViewHolder.bindViewHolder((SingleItemPositionRVAdapter) this.first, (SingleItemPositionRVAdapter.RvPositionViewHolder) this.second, (SimpleListAdapter.SimpleViewHolder) obj);
            case 17:
                return FixturesBottomSheetFragment.submitFixtureList((PopupFixturesViewPagerAdapter) this.first, (FixturesBottomSheetFragment) this.second, (List) obj);
            case 18:
                return HomeFragment.populateBottomMenu((UclfantasyFragmentHomeBinding) this.first, (HomeFragment) this.second, (List) obj);
            case 19:
                return MyTeamFragment.onMatchDetailsLoaded((MyTeamFragment) this.first, (LifecycleOwner) this.second, (MatchDayUiModel) obj);
            case 20:
                // Cases 20 and 26 cast the argument to a boxed Boolean or Integer, so a null
                // argument passes the cast and reaches the helper as null.
                return MyTeamFragment.onMatchDaySelected((MyTeamFragment) this.first, (MatchDayUiModel) this.second, (Boolean) obj);
            case 21:
                return OverviewFragment.onBurstEventForRefresh((OverviewFragment) this.first, (UclfantasyFragmentHomeOverviewBinding) this.second, (Event) obj);
            case 22:
                return DeadlineCardViewHolder.onDeadlineCardClick((PlayerDetail) this.first, (DeadlineCardViewHolder) this.second, (View) obj);
            case 23:
                return DeadlineCardViewHolder.bindManageTeamCard((DeadlineCardViewHolder) this.first, (Card.ManageTeamCard) this.second, (Triple) obj);
            case 24:
                return LiveTeamViewHolder.onPlayerRowClick((LiveTeamViewHolder) this.first, (PlayerDetail) this.second, (View) obj);
            case 25:
                return LeagueMDStatsFragmentKt.populateLazyColumn((LeagueMDStatsCardUiModel) this.first, (Function1) this.second, (LazyListScope) obj);
            case 26:
                return StandingPageKt.onSelectDropDownItem((Function1) this.first, (StandingUiState) this.second, (Integer) obj);
            case 27:
                // Cases 27 and 28 both reach LeaderboardHeaderRowItemKt but hold
                // ToggleableHeaderRowData in different slots: captured as second in 27, received
                // as the argument in 28.
                return LeaderboardHeaderRowItemKt.recordColumnWidth((Map) this.first, (ToggleableHeaderRowData) this.second, (LayoutCoordinates) obj);
            case 28:
                return LeaderboardHeaderRowItemKt.onToggleHapticClick((View) this.first, (Function1) this.second, (ToggleableHeaderRowData) obj);
            default:
                // Catches 29 and every value outside 0 to 28.
                return StandingStatsColumnDataProvider.buildHeaderRow((LBDropDownData) this.first, (StandingStatsColumnDataProvider) this.second, (ColumnMeta) obj);
        }
    }
}
