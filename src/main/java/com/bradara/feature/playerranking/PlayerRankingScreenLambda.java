/*
 * Runs one of three composable bodies, each invoked with a Composer and an int and chosen by the
 * case index that each constructor fixes. Case 0 forwards its captured arguments to
 * PlayerRankingScreen. Case 1 reads a UIState from a State and shows one of three things: an error
 * component, a loading indicator, or the stats hub content for a successful StatsHubScreenState.
 * Case 2 shows the stats hub content directly for a screen state it was given. The thirteen
 * captured values sit in shared Object slots named after their case-0 use, so cases 1 and 2 store
 * other types in the same fields and cast them back in invoke.
 */
package com.bradara.feature.playerranking;

import androidx.compose.material.k2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import com.bradara.android.core.component.ui.compose.ErrorStatusComponentKt;
import com.bradara.android.core.component.ui.compose.sponsorbar.SponsorBarComponentData;
import com.bradara.feature.common.components.paneka.loading.LoadingProgressKt;
import com.bradara.feature.common.datamodels.general.CompetitionPhaseModel;
import com.bradara.feature.core.hilt.CoreUiResources;
import com.bradara.feature.core.utils.UIState;
import com.bradara.feature.stats.hub.StatsHubScreenComponentKt;
import com.bradara.feature.stats.hub.StatsHubViewModel;
import com.bradara.feature.stats.hub.model.StatsHubScreenState;
import com.bradara.feature.stats.hub.model.StatsHubTabType;
import com.bradara.feature.stats.hub.overview.StatsOverviewViewModel;
import com.bradara.feature.stats.player.StatsPlayerViewModel;
import com.bradara.feature.stats.team.StatsTeamViewModel;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function6;

public final class PlayerRankingScreenLambda implements Function2 {
    /**
     * Set to 0 by the constructor taking CoreUiResources, to 1 by the one taking a MutableState
     * first, and to 2 by the one taking a StatsHubTabType first; invoke switches on it.
     */
    public final int caseIndex;
    /**
     * Typed Object so each case can store its own type: this slot holds CoreUiResources in case 0,
     * the screen State in case 1 and the StatsHubTabType in case 2.
     */
    public final Object $coreUiResources;
    public final Object $viewModel;
    public final Object $screenState;
    public final Object $competitionId;
    public final Object $sponsorBarData;
    public final Object $onMenuClick;
    public final Object $bannerAdUnit;
    public final Function0 $onCardClick;
    public final Function0 $onCloseClick;
    /**
     * Holds a Function0 in case 0 but the Function6 bottom navigation bar in cases 1 and 2, which
     * is why it has the wider Function type.
     */
    public final Function $onBackClick;
    public final Function2 $fetchingAd;
    public final Function1 $eventHandler;
    /**
     * Holds a Function3 in every case: the bottom bar in case 0, and the value passed as
     * bannerAdUnit in cases 1 and 2.
     */
    public final Function3 $bottomNavBar;

    /**
     * Case 1 constructor, which assigns slots by position rather than by name. The tab type goes
     * into $viewModel and the phase model into $screenState. The four view models go into
     * $competitionId, $sponsorBarData, $onMenuClick and $bannerAdUnit. Invoke reads each of them
     * back from the same slot.
     */
    public PlayerRankingScreenLambda(MutableState screenState, StatsHubTabType screenType, CompetitionPhaseModel compMultiModel, StatsHubViewModel statsHubViewModel, StatsOverviewViewModel statsOverviewViewModel,
            StatsTeamViewModel statsTeamViewModel, StatsPlayerViewModel statsPlayerViewModel, Function0 onSeeProfileClicked, Function0 onSearchClicked, Function6 bottomNavBar, Function2 fetchingAd,
            Function1 eventHandler, Function3 bannerAdUnit) {
        caseIndex = 1;
        this.$coreUiResources = screenState;
        this.$viewModel = screenType;
        this.$screenState = compMultiModel;
        this.$competitionId = statsHubViewModel;
        this.$sponsorBarData = statsOverviewViewModel;
        this.$onMenuClick = statsTeamViewModel;
        this.$bannerAdUnit = statsPlayerViewModel;
        this.$onCardClick = onSeeProfileClicked;
        this.$onCloseClick = onSearchClicked;
        this.$onBackClick = bottomNavBar;
        this.$fetchingAd = fetchingAd;
        $eventHandler = eventHandler;
        this.$bottomNavBar = bannerAdUnit;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // caseIndex picks which of the bundled lambda bodies runs
        switch (this.caseIndex) {
            case 0:
                {
                    CoreUiResources coreUiResources = (CoreUiResources) this.$coreUiResources;
                    IPlayerRankingScreenViewModel viewModel = (IPlayerRankingScreenViewModel) this.$viewModel;
                    PlayerRankingScreenState screenState = (PlayerRankingScreenState) this.$screenState;
                    String competitionId = (String) this.$competitionId;
                    SponsorBarComponentData sponsorBarData = (SponsorBarComponentData) this.$sponsorBarData;
                    ComposableLambdaImpl bannerAdUnit = (ComposableLambdaImpl) this.$bannerAdUnit;
                    Function1 onMenuClick = (Function1) this.$onMenuClick;
                    Function0 onBackClick = (Function0) this.$onBackClick;
                    Composer composer = (Composer) o;
                    // The changed mask comes from the constant 1, so the int argument o1 is not
                    // read in this case.
                    int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                    // The argument order differs from the slot order; the casts above match each
                    // slot to its PlayerRankingScreen parameter.
                    PlayerRankingScreenKt.PlayerRankingScreen(coreUiResources, viewModel, screenState, competitionId, sponsorBarData, $eventHandler, bannerAdUnit, $fetchingAd, $onCardClick, $bottomNavBar, onMenuClick, this.$onCloseClick, onBackClick, composer, changed);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    State screenState = (State) this.$coreUiResources;
                    StatsHubTabType screenType = (StatsHubTabType) this.$viewModel;
                    CompetitionPhaseModel compMultiModel = (CompetitionPhaseModel) this.$screenState;
                    StatsHubViewModel statsHubViewModel = (StatsHubViewModel) this.$competitionId;
                    StatsOverviewViewModel statsOverviewViewModel = (StatsOverviewViewModel) this.$sponsorBarData;
                    StatsTeamViewModel statsTeamViewModel = (StatsTeamViewModel) this.$onMenuClick;
                    StatsPlayerViewModel statsPlayerViewModel = (StatsPlayerViewModel) this.$bannerAdUnit;
                    Function6 bottomNavBar = (Function6) this.$onBackClick;
                    Composer composer = (Composer) o;
                    // Unlike cases 0 and 2, this body uses the caller's changed mask.
                    int changed = (Integer) o1;
                    // Only the low two bits of changed feed composer.A; for example, changed = 2
                    // passes 0 and false. When A returns false, nothing below is composed and
                    // composer.l is called instead.
                    if (composer.A(changed & 1, (changed & 3) != 2)) {
                        // The state is read on each run. Error, Loading and Success each get their
                        // own branch, and any other UIState subtype ends in a throw of what k2.v
                        // returns.
                        UIState value = (UIState) screenState.getValue();
                        if (value instanceof UIState.Error) {
                            // Each branch opens with composer.q and its own constant and closes
                            // with composer.n.
                            composer.q(1729589124);
                            ErrorStatusComponentKt.ErrorStatusComponent(null, composer, 0, 1);
                            composer.n();
                        } else if (value instanceof UIState.Loading) {
                            composer.q(1729590943);
                            LoadingProgressKt.LoadingProgress(null, composer, 0, 1);
                            composer.n();
                        } else {
                            if (!(value instanceof UIState.Success)) {
                                throw k2.v(composer, 1729587732);
                            }
                            composer.q(2077785773);
                            // The Success payload is cast to StatsHubScreenState, so on success
                            // the State must carry only that type. The value 294912 is passed as
                            // the fixed changed mask.
                            StatsHubScreenComponentKt.StatsHubContent(screenType, compMultiModel, statsHubViewModel, statsOverviewViewModel, statsTeamViewModel, statsPlayerViewModel,
                                    (StatsHubScreenState) ((UIState.Success) value).data, $onCardClick, this.$onCloseClick, bottomNavBar, $fetchingAd, $eventHandler, $bottomNavBar, composer,
                                    294912);
                            composer.n();
                        }
                    } else {
                        composer.l();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Case 2 uses the case-1 layout shifted one slot earlier. The screen state
                    // itself sits in $bannerAdUnit, and there is no State in $coreUiResources.
                    StatsHubTabType screenType = (StatsHubTabType) this.$coreUiResources;
                    CompetitionPhaseModel compMultiModel = (CompetitionPhaseModel) this.$viewModel;
                    StatsHubViewModel statsHubViewModel = (StatsHubViewModel) this.$screenState;
                    StatsOverviewViewModel statsOverviewViewModel = (StatsOverviewViewModel) this.$competitionId;
                    StatsTeamViewModel statsTeamViewModel = (StatsTeamViewModel) this.$sponsorBarData;
                    StatsPlayerViewModel statsPlayerViewModel = (StatsPlayerViewModel) this.$onMenuClick;
                    StatsHubScreenState statsHubScreenState = (StatsHubScreenState) this.$bannerAdUnit;
                    Function6 bottomNavBar = (Function6) this.$onBackClick;
                    Composer composer = (Composer) o;
                    // 294913 is the case-1 mask 294912 with its lowest bit set, passed through
                    // updateChangedFlags.
                    int changed = RecomposeScopeImplKt.updateChangedFlags(294913);
                    StatsHubScreenComponentKt.StatsHubContent(screenType, compMultiModel, statsHubViewModel, statsOverviewViewModel, statsTeamViewModel, statsPlayerViewModel, statsHubScreenState, $onCardClick, this.$onCloseClick, bottomNavBar, $fetchingAd, $eventHandler, $bottomNavBar, composer, changed);
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * Case 0 constructor: each argument goes into the slot of the same name.
     */
    public PlayerRankingScreenLambda(CoreUiResources coreUiResources, IPlayerRankingScreenViewModel viewModel, PlayerRankingScreenState screenState, String competitionId,
            SponsorBarComponentData sponsorBarData, Function1 eventHandler, ComposableLambdaImpl bannerAdUnit, Function2 fetchingAd, Function0 onCardClick, Function3 bottomNavBar,
            Function1 onMenuClick, Function0 onCloseClick, Function0 onBackClick, int changed) {
        caseIndex = 0;
        this.$coreUiResources = coreUiResources;
        this.$viewModel = viewModel;
        this.$screenState = screenState;
        this.$competitionId = competitionId;
        this.$sponsorBarData = sponsorBarData;
        $eventHandler = eventHandler;
        this.$bannerAdUnit = bannerAdUnit;
        this.$fetchingAd = fetchingAd;
        this.$onCardClick = onCardClick;
        this.$bottomNavBar = bottomNavBar;
        this.$onMenuClick = onMenuClick;
        this.$onCloseClick = onCloseClick;
        this.$onBackClick = onBackClick;
    }

    /**
     * Case 2 constructor. As in case 1, the Function3 passed as bannerAdUnit lands in
     * $bottomNavBar and the Function6 bottomNavBar lands in $onBackClick.
     */
    public PlayerRankingScreenLambda(StatsHubTabType screenType, CompetitionPhaseModel compMultiModel, StatsHubViewModel statsHubViewModel, StatsOverviewViewModel statsOverviewViewModel,
            StatsTeamViewModel statsTeamViewModel, StatsPlayerViewModel statsPlayerViewModel, StatsHubScreenState statsHubScreenState, Function0 onSeeProfileClicked, Function0 onSearchClicked, Function6 bottomNavBar,
            Function2 fetchingAd, Function1 eventHandler, Function3 bannerAdUnit, int changed) {
        caseIndex = 2;
        this.$coreUiResources = screenType;
        this.$viewModel = compMultiModel;
        this.$screenState = statsHubViewModel;
        this.$competitionId = statsOverviewViewModel;
        this.$sponsorBarData = statsTeamViewModel;
        this.$onMenuClick = statsPlayerViewModel;
        this.$bannerAdUnit = statsHubScreenState;
        this.$onCardClick = onSeeProfileClicked;
        this.$onCloseClick = onSearchClicked;
        this.$onBackClick = bottomNavBar;
        this.$fetchingAd = fetchingAd;
        $eventHandler = eventHandler;
        this.$bottomNavBar = bannerAdUnit;
    }
}
