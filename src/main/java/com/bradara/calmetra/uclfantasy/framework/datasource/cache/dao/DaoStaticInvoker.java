/*
 * Adapts one-argument static helpers to Function1 without capturing anything: classId alone picks
 * the helper, and invoke casts its argument to the type that helper takes and returns the helper's
 * result. Cases 0 to 4 take an SQLiteConnection and reach DAO implementation helpers. Later cases
 * take UI and library values such as Coil ImageRequest.Builder objects, binding objects, filter
 * options, Compose graphics layer scopes and standing events. Instances differ only in classId, so
 * two with the same classId behave identically.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.cache.dao;

import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.databinding.ViewDataBinding;
import androidx.sqlite.SQLiteConnection;

import coil3.request.ImageRequest;

import com.bradara.calmetra.uclfantasy.business.domain.config.TogglerValue;
import com.bradara.calmetra.uclfantasy.business.interactor.feature_card.FCPlayer;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemHowToPlayTitleLayoutBinding;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemRowHowToScoreSection1Binding;
import com.bradara.calmetra.uclfantasy.framework.menu.MenuItemEnum;
import com.bradara.calmetra.uclfantasy.framework.menu.MenuPopupUtilsKt;
import com.bradara.calmetra.uclfantasy.framework.ui.common.CoilExtsKt;
import com.bradara.calmetra.uclfantasy.framework.ui.common.ExtsKt;
import com.bradara.calmetra.uclfantasy.framework.ui.common.adapter.SimpleListAdapter;
import com.bradara.calmetra.uclfantasy.framework.ui.common.adapter.SingleItemAdapterNewKt;
import com.bradara.calmetra.uclfantasy.framework.ui.feature_card.new_.ManageTeamCardKt;
import com.bradara.calmetra.uclfantasy.framework.ui.filter.FilterManager;
import com.bradara.calmetra.uclfantasy.framework.ui.filter.FilterOptions;
import com.bradara.calmetra.uclfantasy.framework.ui.home.HomeTab;
import com.bradara.calmetra.uclfantasy.framework.ui.home.overview.viewholders.eot.EotPromoSliderViewHolder;
import com.bradara.calmetra.uclfantasy.framework.ui.howtoscore.HowToScoreDialogFragment;
import com.bradara.calmetra.uclfantasy.framework.ui.league.dashboard.compose.LeagueMDStatsFragmentKt;
import com.bradara.calmetra.uclfantasy.framework.ui.league.standings.StandingUiEvent;
import com.bradara.calmetra.uclfantasy.framework.ui.league.standings.compose.StandingPageKt;
import com.bradara.calmetra.uclfantasy.framework.ui.league.standings.compose.rowitem.LeaderboardBodyItemData;

import kotlin.jvm.functions.Function1;

public final class DaoStaticInvoker implements Function1 {
    /**
     * The only state. Values 0 to 28 select named cases; every other value, negatives included,
     * reaches ignoreUiEvent.
     */
    public final int classId;

    public DaoStaticInvoker(int i) {
        this.classId = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The argument type is decided only by this switch. An object of another type throws
        // ClassCastException at the cast, while a null passes any cast and reaches the helper as
        // null.
        switch (this.classId) {
            case 0:
                // Cases 0 to 4 receive only the connection. Unlike DaoCallDispatcher, no DAO
                // instance is passed, so these helpers work from the connection alone.
                return FixtureDao_Impl.executeDeleteAllFixtures((SQLiteConnection) obj);
            case 1:
                return MyTeamDataDao_Impl.clearTable((SQLiteConnection) obj);
            case 2:
                return PlayerDao_Impl.deleteAllPlayersQuery((SQLiteConnection) obj);
            case 3:
                return ShareTeamDataDao_Impl.clearTable((SQLiteConnection) obj);
            case 4:
                return TeamDao_Impl.deleteAllTeams((SQLiteConnection) obj);
            case 5:
                // From here on the argument is no longer a connection; cases 5 to 7 take a String,
                // a HomeTab and a MenuItemEnum respectively.
                return MenuPopupUtilsKt.noOpDismissCallback((String) obj);
            case 6:
                return MenuPopupUtilsKt.noOpHomeTabCallback((HomeTab) obj);
            case 7:
                return MenuPopupUtilsKt.defaultMenuItemHandler((MenuItemEnum) obj);
            case 8:
                // Cases 8 to 11, 13 to 15 and 17 all take an ImageRequest.Builder, so instances
                // with different classId values fit the same builder callback slot and differ only
                // in which helper runs.
                return CoilExtsKt.configureImageLoad((ImageRequest.Builder) obj);
            case 9:
                return CoilExtsKt.configurePitchImage((ImageRequest.Builder) obj);
            case 10:
                return CoilExtsKt.configureImageLoadOptions((ImageRequest.Builder) obj);
            case 11:
                return CoilExtsKt.configureImageLoadDefaults((ImageRequest.Builder) obj);
            case 12:
                return ExtsKt.ignoreScrollDone((Boolean) obj);
            case 13:
                return ExtsKt.applyProfilePictureOptions((ImageRequest.Builder) obj);
            case 14:
                return ExtsKt.applyPitchPlaceholderOptions((ImageRequest.Builder) obj);
            case 15:
                return ExtsKt.applyCircularProfilePictureOptions((ImageRequest.Builder) obj);
            case 16:
                return ExtsKt.ignoreToggleValue((TogglerValue) obj);
            case 17:
                return ExtsKt.applyCardImageOptions((ImageRequest.Builder) obj);
            case 18:
                // Cases 18 and 22 to 24 take binding objects. Cases 22 and 24 cast to the same
                // title layout binding class but call different helpers.
                return SingleItemAdapterNewKt.unitBinding((ViewDataBinding) obj);
            case 19:
                return ManageTeamCardKt.ignoreFcPlayer((FCPlayer) obj);
            case 20:
                return FilterManager.hasActiveFilters((FilterOptions) obj);
            case 21:
                return EotPromoSliderViewHolder.onPromoRowBound((SimpleListAdapter.SimpleViewHolder) obj);
            case 22:
                return HowToScoreDialogFragment.unbindSection1Title((UclfantasyItemHowToPlayTitleLayoutBinding) obj);
            case 23:
                return HowToScoreDialogFragment.unbindSection1Row((UclfantasyItemRowHowToScoreSection1Binding) obj);
            case 24:
                return HowToScoreDialogFragment.unbindSection2Title((UclfantasyItemHowToPlayTitleLayoutBinding) obj);
            case 25:
                return LeagueMDStatsFragmentKt.ignoreString((String) obj);
            case 26:
                // Cases 26 to 29 all route to StandingPageKt. Case 28 and the default both take a
                // StandingUiEvent, so only classId tells those two apart.
                return StandingPageKt.leaderboardItemKey((LeaderboardBodyItemData) obj);
            case 27:
                return StandingPageKt.applyLayerOffset((GraphicsLayerScope) obj);
            case 28:
                return StandingPageKt.ignorePreviewEvent((StandingUiEvent) obj);
            default:
                return StandingPageKt.ignoreUiEvent((StandingUiEvent) obj);
        }
    }
}
