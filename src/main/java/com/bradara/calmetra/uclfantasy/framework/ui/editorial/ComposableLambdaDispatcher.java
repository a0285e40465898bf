/*
 * Wraps one of 30 forwarding branches as a Kotlin two-argument function: a captured target object,
 * a captured int and a kind code pick which static method runs when invoke is called. Each
 * numbered case passes the target, cast to the type that case expects, then the captured int, then
 * the two call arguments. In every numbered case except 23 those arguments are cast to Composer
 * and Integer, the pair Compose hands to a composable lambda. The default branch calls a donut
 * chart method directly instead.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.editorial;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.bradara.android.core.component.ui.compose.donutchart.donutchartbig.DonutChartBigData;
import com.bradara.android.core.component.ui.compose.donutchart.donutchartbig.DonutChartBigKt;
import com.bradara.calmetra.uclfantasy.business.domain.new_joinee.NewJoineeLeagueDetails;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyFragmentTransferSearchFilterBinding;
import com.bradara.calmetra.uclfantasy.framework.ui.fixturesheet.mapper.MatchStatus;
import com.bradara.calmetra.uclfantasy.framework.ui.league.dashboard.LeagueDashboardComposableFragment;
import com.bradara.calmetra.uclfantasy.framework.ui.league.dashboard.compose.LeagueMDStatsPlayerFragment;
import com.bradara.calmetra.uclfantasy.framework.ui.league.home.LeagueHomeFragment;
import com.bradara.calmetra.uclfantasy.framework.ui.league.home.MemberUiItem;
import com.bradara.calmetra.uclfantasy.framework.ui.league.home.PrivateLeagueCardWithMemberListKt;
import com.bradara.calmetra.uclfantasy.framework.ui.league.invite.InviteYourFriendBottomSheetFragment;
import com.bradara.calmetra.uclfantasy.framework.ui.league.invite.LeagueCodeCard;
import com.bradara.calmetra.uclfantasy.framework.ui.league.invite.LeagueCodeCardKt;
import com.bradara.calmetra.uclfantasy.framework.ui.league.invite.LeagueCodeCardUiModel;
import com.bradara.calmetra.uclfantasy.framework.ui.league.standings.LeagueStandingComposableFragment;
import com.bradara.calmetra.uclfantasy.framework.ui.league.standings.compose.NewManagerAddedBottomSheetFragment;
import com.bradara.calmetra.uclfantasy.framework.ui.league.standings.compose.NewManagerAddedBottomSheetKt;
import com.bradara.calmetra.uclfantasy.framework.ui.matches.MatchesFragment;
import com.bradara.calmetra.uclfantasy.framework.ui.matches.compose.MatchItemKt;
import com.bradara.calmetra.uclfantasy.framework.ui.matches.detail.LivePenalties;
import com.bradara.calmetra.uclfantasy.framework.ui.matches.detail.MatchDetailComposeFragment;
import com.bradara.calmetra.uclfantasy.framework.ui.matches.detail.ScoreStrip;
import com.bradara.calmetra.uclfantasy.framework.ui.matches.detail.compose.MatchDetailScreenKt;
import com.bradara.calmetra.uclfantasy.framework.ui.matches.detail.compose.PenaltyShootoutKt;
import com.bradara.calmetra.uclfantasy.framework.ui.pointsummary.ComposePointSummaryFragment;
import com.bradara.calmetra.uclfantasy.framework.ui.pointsummary.MatchPtsUiModel;
import com.bradara.calmetra.uclfantasy.framework.ui.pointsummary.compose.PointSummaryScreenKt;
import com.bradara.calmetra.uclfantasy.framework.ui.searchfilter.TransferSearchFilterFragment;
import com.bradara.calmetra.uclfantasy.framework.ui.splash.FilterViewFragment;
import com.bradara.calmetra.uclfantasy.framework.ui.splash.SplashFragment;
import com.bradara.calmetra.uclfantasy.framework.ui.transferhistory.MDTransferUiModel;
import com.bradara.calmetra.uclfantasy.framework.ui.transferhistory.PlayerInOut;
import com.bradara.calmetra.uclfantasy.framework.ui.transferhistory.TransferHistoryFragment;
import com.bradara.calmetra.uclfantasy.framework.ui.transferhistory.compose.TransferHistoryScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Holds no mutable state: all three fields are final and set once in the constructor, so one
 * instance can be invoked repeatedly with the same captured values.
 */
public final class ComposableLambdaDispatcher implements Function2 {

    // Selects which of the shared two-argument lambdas this instance runs
    public final int kind;
    /**
     * Receiver or model for the selected case. Its runtime class must match that case's cast, for
     * example a MatchStatus for kind 17, or invoke throws ClassCastException.
     */
    public final Object target;
    /**
     * Passed unchanged to every numbered case; only the default branch alters it before use.
     */
    public final int argument;

    /**
     * Parameters arrive as target, argument, kind, which is not the field order, so callers must
     * pass the kind last.
     */
    public ComposableLambdaDispatcher(Object target, int argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Function2 is used raw, so neither call argument is type-checked until the selected case
     * casts it. The method returns whatever the called method returns, typed as Object.
     */
    @Override
    public final Object invoke(Object a, Object b) {
        // Values 0 to 28 select a specific method. Any other value, including a negative one,
        // falls through to the donut chart branch.
        switch (kind) {
            case 0:
                // Cases 0 to 5 call editorial classes from this same package, which is why they
                // have no imports above.
                return ArticleFragment.r((ArticleFragment) target, argument, (Composer) a, (Integer) b);
            case 1:
                return ArticleFragmentApi26Impl.p((ArticleFragmentApi26Impl) target, argument, (Composer) a, (Integer) b);
            case 2:
                return ArticlesFragment.s((ArticlesFragment) target, argument, (Composer) a, (Integer) b);
            case 3:
                return ArticlesFragmentApi26Impl.q((ArticlesFragmentApi26Impl) target, argument, (Composer) a, (Integer) b);
            case 4:
                return VideoArticleFragment.r((VideoArticleFragment) target, argument, (Composer) a, (Integer) b);
            case 5:
                return VideoArticleFragmentApi26Impl.q((VideoArticleFragmentApi26Impl) target, argument, (Composer) a, (Integer) b);
            case 6:
                return LeagueDashboardComposableFragment.r((LeagueDashboardComposableFragment) target, argument, (Composer) a, (Integer) b);
            case 7:
                return LeagueMDStatsPlayerFragment.q((LeagueMDStatsPlayerFragment) target, argument, (Composer) a, (Integer) b);
            case 8:
                return LeagueHomeFragment.B((LeagueHomeFragment) target, argument, (Composer) a, (Integer) b);
            case 9:
                return PrivateLeagueCardWithMemberListKt.g((MemberUiItem) target, argument, (Composer) a, (Integer) b);
            case 10:
                return InviteYourFriendBottomSheetFragment.u((InviteYourFriendBottomSheetFragment) target, argument, (Composer) a, (Integer) b);
            case 11:
                return LeagueCodeCard.p((LeagueCodeCard) target, argument, (Composer) a, (Integer) b);
            case 12:
                return LeagueCodeCardKt.a((LeagueCodeCardUiModel) target, argument, (Composer) a, (Integer) b);
            case 13:
                return LeagueStandingComposableFragment.r((LeagueStandingComposableFragment) target, argument, (Composer) a, (Integer) b);
            case 14:
                return NewManagerAddedBottomSheetFragment.t((NewManagerAddedBottomSheetFragment) target, argument, (Composer) a, (Integer) b);
            case 15:
                return NewManagerAddedBottomSheetKt.c((NewJoineeLeagueDetails) target, argument, (Composer) a, (Integer) b);
            case 16:
                return MatchesFragment.v((MatchesFragment) target, argument, (Composer) a, (Integer) b);
            case 17:
                return MatchItemKt.h((MatchStatus) target, argument, (Composer) a, (Integer) b);
            case 18:
                return MatchDetailComposeFragment.p((MatchDetailComposeFragment) target, argument, (Composer) a, (Integer) b);
            case 19:
                return MatchDetailScreenKt.u((ScoreStrip) target, argument, (Composer) a, (Integer) b);
            case 20:
                return PenaltyShootoutKt.c((LivePenalties) target, argument, (Composer) a, (Integer) b);
            case 21:
                return ComposePointSummaryFragment.s((ComposePointSummaryFragment) target, argument, (Composer) a, (Integer) b);
            case 22:
                return PointSummaryScreenKt.t((MatchPtsUiModel) target, argument, (Composer) a, (Integer) b);
            case 23:
                // This case alone treats both call arguments as
                // UclfantasyFragmentTransferSearchFilterBinding rather than Composer and Integer,
                // so whatever invokes this instance must supply two bindings.
                return TransferSearchFilterFragment.R((TransferSearchFilterFragment) target, argument, (UclfantasyFragmentTransferSearchFilterBinding) a, (UclfantasyFragmentTransferSearchFilterBinding) b);
            case 24:
                return FilterViewFragment.p((FilterViewFragment) target, argument, (Composer) a, (Integer) b);
            case 25:
                return SplashFragment.r((SplashFragment) target, argument, (Composer) a, (Integer) b);
            case 26:
                return TransferHistoryFragment.s((TransferHistoryFragment) target, argument, (Composer) a, (Integer) b);
            case 27:
                return TransferHistoryScreenKt.c((MDTransferUiModel) target, argument, (Composer) a, (Integer) b);
            case 28:
                return TransferHistoryScreenKt.j((PlayerInOut) target, argument, (Composer) a, (Integer) b);
            default:
                // ORs 1 into the captured int before handing it to RecomposeScopeImplKt.a, so 4
                // becomes 5 and 5 stays 5. The second call argument is ignored, and Unit.INSTANCE
                // is returned in place of any result.
                DonutChartBigKt.a((DonutChartBigData) target, (Composer) a, RecomposeScopeImplKt.a(argument | 1));
                return Unit.INSTANCE;
        }
    }
}
