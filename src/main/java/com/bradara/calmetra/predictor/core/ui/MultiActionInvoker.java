/*
 * Packs two captured values and a variant code into one no-argument function object that reaches
 * thirty static targets across the predictor, quiz-core and fantasy modules. Both values are
 * stored as Object and cast back only inside invoke, to types that differ by variant, so the
 * constructor checks nothing. Each call delegates to exactly one target and returns its result
 * unchanged.
 */
package com.bradara.calmetra.predictor.core.ui;

import android.os.Bundle;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.material3.TooltipState;
import androidx.fragment.app.Fragment;

import com.bradara.calmetra.quizcore.core.di.modules.AppModuleImpl;
import com.bradara.calmetra.uclfantasy.business.Store;
import com.bradara.calmetra.uclfantasy.business.domain.analytics.Track;
import com.bradara.calmetra.uclfantasy.business.domain.feature_card.FeatureCard;
import com.bradara.calmetra.uclfantasy.business.domain.player.Player;
import com.bradara.calmetra.uclfantasy.business.domain.sponsors.Sponsor;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyFragmentHomeBinding;
import com.bradara.calmetra.uclfantasy.framework.menu.MenuPopupUtilsKt;
import com.bradara.calmetra.uclfantasy.framework.ui.fixturesheet.MatchItemUiModel;
import com.bradara.calmetra.uclfantasy.framework.ui.home.HomeFragment;
import com.bradara.calmetra.uclfantasy.framework.ui.home.myteam.MyTeamFragment;
import com.bradara.calmetra.uclfantasy.framework.ui.home.myteam.MyTeamFragment$showPlayerProfilePopup$1;
import com.bradara.calmetra.uclfantasy.framework.ui.home.overview.viewholders.SponsorCardViewHolderKt;
import com.bradara.calmetra.uclfantasy.framework.ui.league.dashboard.LeagueDashboardUiEvent;
import com.bradara.calmetra.uclfantasy.framework.ui.league.dashboard.LeagueDashboardViewModel;
import com.bradara.calmetra.uclfantasy.framework.ui.league.standings.compose.StandingPageKt;
import com.bradara.calmetra.uclfantasy.framework.ui.league.standings.compose.rowitem.LeaderboardBodyItemData;
import com.bradara.calmetra.uclfantasy.framework.ui.league.standings.compose.rowitem.LeaderboardHeaderRowItemKt;
import com.bradara.calmetra.uclfantasy.framework.ui.league.standings.compose.rowitem.ToggleableHeaderRowData;
import com.bradara.calmetra.uclfantasy.framework.ui.matches.compose.MatchItemKt;
import com.bradara.calmetra.uclfantasy.framework.ui.matches.compose.MatchScreenKt;
import com.bradara.calmetra.uclfantasy.framework.ui.matches.detail.MatchStatsUiModel;
import com.bradara.calmetra.uclfantasy.framework.ui.matches.detail.compose.EventKt;
import com.bradara.calmetra.uclfantasy.framework.ui.matches.detail.compose.MOTMKt;
import com.bradara.calmetra.uclfantasy.framework.ui.matches.viewholder.FixturesViewHolder;
import com.bradara.calmetra.uclfantasy.framework.ui.matches.viewholder.FixturesViewHolder$load$scrollListener$1;
import com.bradara.calmetra.uclfantasy.framework.ui.subs.SubstituteTeamFragment;
import com.bradara.calmetra.uclfantasy.framework.ui.subs.SubstituteTeamFragment$showPlayerProfilePopup$1;
import com.bradara.calmetra.uclfantasy.framework.view.team.PlayerView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

public final class MultiActionInvoker implements Function0 {
    // Selects which of the shared lambda bodies runs
    public final int variant;
    public final Object first;
    public final Object second;

    /**
     * Unlike the other invokers in this package, variant is the first parameter; a first or second
     * value of the wrong type for the variant surfaces only as a ClassCastException on the first
     * invoke.
     */
    public MultiActionInvoker(int variant, Object first, Object second) {
        this.variant = variant;
        this.first = first;
        this.second = second;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Variants 0 to 28 are matched explicitly; 29 and any unexpected value go to
        // loadJerseyImage.
        switch (this.variant) {
            case 0:
                return PlayerStatusKt.launchTooltipShow((CoroutineScope) this.first, (TooltipState) this.second);
            case 1:
                // Variant 1 is the only target in the quiz-core DI module and needs the module
                // instance first and a String second.
                return AppModuleImpl.getDataStoreFile$lambda$4$lambda$3$lambda$2((AppModuleImpl) this.first, (String) this.second);
            case 2:
                // Variants 2 to 11 each pass a Function1 first and a specific FeatureCard subtype
                // second; for example, variant 2 needs an instance of
                // FeatureCard.FixtureAnnounced, and a card that is not of that subtype fails the
                // cast.
                return com.bradara.calmetra.uclfantasy.CardKt.invokeFixtureAnnouncedClick$lambda$1((Function1) this.first, (FeatureCard.FixtureAnnounced) this.second);
            case 3:
                return com.bradara.calmetra.uclfantasy.CardKt.invokeLiveCreateTeamClick$lambda$2((Function1) this.first, (FeatureCard.LiveCreateTeam) this.second);
            case 4:
                return com.bradara.calmetra.uclfantasy.CardKt.invokeLivePointsClick$lambda$0((Function1) this.first, (FeatureCard.LivePoints) this.second);
            case 5:
                return com.bradara.calmetra.uclfantasy.CardKt.invokeManageTeamClick$lambda$3((Function1) this.first, (FeatureCard.ManageTeam) this.second);
            case 6:
                return com.bradara.calmetra.uclfantasy.CardKt.invokeMatchDayScoreClick$lambda$12((Function1) this.first, (FeatureCard.MatchDayScore) this.second);
            case 7:
                return com.bradara.calmetra.uclfantasy.CardKt.invokeSubstitutionClick$lambda$7((Function1) this.first, (FeatureCard.Substitution) this.second);
            case 8:
                return com.bradara.calmetra.uclfantasy.CardKt.invokeTopPerformerClick$lambda$6((Function1) this.first, (FeatureCard.TopPerformer) this.second);
            case 9:
                return com.bradara.calmetra.uclfantasy.CardKt.invokeCreateTeamClick$lambda$8((Function1) this.first, (FeatureCard.CreateTeam) this.second);
            case 10:
                return com.bradara.calmetra.uclfantasy.CardKt.invokeEndOfSeasonCardClick$lambda$11((Function1) this.first, (FeatureCard.EndOfSeasonCard) this.second);
            case 11:
                return com.bradara.calmetra.uclfantasy.CardKt.invokeFinalCardClick$lambda$13((Function1) this.first, (FeatureCard.FinalCard) this.second);
            case 12:
                // Variants 12 and 13 both take a Store first, pairing it with a String in 12 and
                // with a Fragment in 13.
                return Store.lookupTranslation$lambda$0((Store) this.first, (String) this.second);
            case 13:
                return MenuPopupUtilsKt.openRulesArticle$lambda$0((Store) this.first, (Fragment) this.second);
            case 14:
                // Variants 14 and 15 both use the home binding but in opposite positions: second
                // after an Integer in 14, and first before the HomeFragment in 15.
                return HomeFragment.selectBottomMenuItem$lambda$2$lambda$1((Integer) this.first, (UclfantasyFragmentHomeBinding) this.second);
            case 15:
                return HomeFragment.handleBackPressTab$lambda$1((UclfantasyFragmentHomeBinding) this.first, (HomeFragment) this.second);
            case 16:
                // Variants 16 and 28 call same-named methods on different classes, MyTeamFragment
                // here and SubstituteTeamFragment in 28, each with the imported Player second.
                return MyTeamFragment$showPlayerProfilePopup$1.showPlayerProfilePopup$lambda$1$lambda$0((MyTeamFragment) this.first, (Player) this.second);
            case 17:
                return SponsorCardViewHolderKt.onSponsorBannerImpression$lambda$13((Track) this.first, (Bundle) this.second);
            case 18:
                // Variants 18 and 19 put the event first and the view model second; each event
                // must be its own LeagueDashboardUiEvent subtype.
                return LeagueDashboardViewModel.mdStatsDetailEffect$lambda$9((LeagueDashboardUiEvent.MdStatsViewAllClick) this.first, (LeagueDashboardViewModel) this.second);
            case 19:
                return LeagueDashboardViewModel.playerPopupEffect$lambda$12((LeagueDashboardUiEvent.PlayerItemClick) this.first, (LeagueDashboardViewModel) this.second);
            case 20:
                // Variants 20 to 22 serve the standings screen; 21 pairs a LazyListState with a
                // String key rather than a callback.
                return StandingPageKt.onLeaderboardItemClick$lambda$7$lambda$6((Function1) this.first, (LeaderboardBodyItemData.LeaderboardItem) this.second);
            case 21:
                return StandingPageKt.isItemKeyVisible$lambda$0((LazyListState) this.first, (String) this.second);
            case 22:
                return LeaderboardHeaderRowItemKt.invokeToggleColumn$lambda$1((Function1) this.first, (ToggleableHeaderRowData) this.second);
            case 23:
                return MatchItemKt.invokeMatchItemCallback$lambda$1$lambda$0((Function1) this.first, (MatchItemUiModel.MatchItem) this.second);
            case 24:
                return MatchScreenKt.onMatchScreenSponsorClick$lambda$0((Function1) this.first, (Sponsor) this.second);
            case 25:
                // Variants 25 and 26 reverse the usual order, with the data object first and the
                // Function1 second; 25 uses the matchdetails Player, fully qualified because the
                // imported Player is a different type.
                return EventKt.onEventPlayerClick$lambda$1((com.bradara.calmetra.uclfantasy.business.domain.matchdetails.Player) this.first, (Function1) this.second);
            case 26:
                return MOTMKt.onPlayerIdSelected$lambda$2((MatchStatsUiModel.ManOfTheMatch) this.first, (Function1) this.second);
            case 27:
                // Variant 27 needs the view holder and its scroll-listener object, in that order.
                return FixturesViewHolder.restoreTabScroll$lambda$7((FixturesViewHolder) this.first, (FixturesViewHolder$load$scrollListener$1) this.second);
            case 28:
                return SubstituteTeamFragment$showPlayerProfilePopup$1.showPlayerProfilePopup$lambda$1$lambda$0((SubstituteTeamFragment) this.first, (Player) this.second);
            default:
                return PlayerView.loadJerseyImage$lambda$2((PlayerView) this.first, (Player) this.second);
        }
    }
}
