/*
 * Captures the twelve arguments of StatsHubScreenComponentKt.StatsHubHost and replays that call
 * whenever Compose invokes this object with a Composer. Every field is final and set only in the
 * constructor, and only invoke reads them. The lambda therefore holds a fixed snapshot of tab,
 * phase, view models and slot callbacks, and any change needs a new instance.
 */
package com.bradara.feature.stats.hub;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.bradara.feature.common.datamodels.general.CompetitionPhaseModel;
import com.bradara.feature.stats.hub.model.StatsHubTabType;
import com.bradara.feature.stats.hub.overview.StatsOverviewViewModel;
import com.bradara.feature.stats.player.StatsPlayerViewModel;
import com.bradara.feature.stats.team.StatsTeamViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function6;

/** Recomposition lambda that re-invokes the stats hub host with its captured arguments. */
public final class StatsHubContentLambda implements Function2 {
    public final Function6 $content;
    public final Function2 $footer;
    public final Function0 $onBack;
    public final Function0 $onRefresh;
    public final Function1 $onTabSelected;
    public final Function3 $tabBar;
    public final StatsOverviewViewModel $overviewViewModel;
    public final StatsHubViewModel $parentViewModel;
    public final StatsPlayerViewModel $playerViewModel;
    public final CompetitionPhaseModel $selectedPhase;
    public final StatsHubTabType $selectedTab;
    public final StatsTeamViewModel $teamViewModel;

    /**
     * Parameters come in the order tab, phase, four view models, two Function0 callbacks, then the
     * slot functions. This differs from the field declaration order, and invoke forwards the
     * fields in this constructor order, which must line up with StatsHubHost's parameter list.
     */
    public StatsHubContentLambda(StatsHubTabType statsHubTabType, CompetitionPhaseModel competitionPhaseModel, StatsHubViewModel statsHubViewModel, StatsOverviewViewModel statsOverviewViewModel, StatsTeamViewModel statsTeamViewModel, StatsPlayerViewModel statsPlayerViewModel, Function0 function0, Function0 function02, Function6 function6, Function2 function2, Function1 function1, Function3 function3, int changed) {
        this.$selectedTab = statsHubTabType;
        this.$selectedPhase = competitionPhaseModel;
        this.$parentViewModel = statsHubViewModel;
        this.$overviewViewModel = statsOverviewViewModel;
        this.$teamViewModel = statsTeamViewModel;
        this.$playerViewModel = statsPlayerViewModel;
        this.$onBack = function0;
        this.$onRefresh = function02;
        this.$content = function6;
        this.$footer = function2;
        this.$onTabSelected = function1;
        this.$tabBar = function3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        StatsHubScreenComponentKt.StatsHubHost(this.$selectedTab, this.$selectedPhase, this.$parentViewModel, this.$overviewViewModel, this.$teamViewModel, this.$playerViewModel, this.$onBack, this.$onRefresh, this.$content, this.$footer, this.$onTabSelected, this.$tabBar, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
