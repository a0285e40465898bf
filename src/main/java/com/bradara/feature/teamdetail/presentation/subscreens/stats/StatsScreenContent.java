/*
 * Function2 that, given a Composer, calls StatsScreenKt.StatsContent with thirteen values captured
 * at construction: the club stats, two lists, the competition and phase selector data, loading and
 * refreshing flags, the informative card data, UI resources, three Function1 callbacks and a
 * Function2 content slot. The Integer argument is only type-checked, and the changed mask comes
 * from a fixed constant.
 */
package com.bradara.feature.teamdetail.presentation.subscreens.stats;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.bradara.feature.common.components.informativecard.InformativeCardData;
import com.bradara.feature.common.datamodels.competition.CompetitionSwitcherItem;
import com.bradara.feature.core.hilt.CoreUiResources;
import com.bradara.feature.stats.common.ui.StatsPhaseDropDownSelectorData;
import com.bradara.feature.teamdetail.presentation.subscreens.stats.model.ClubStats;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class StatsScreenContent implements Function2 {
    public final CompetitionSwitcherItem $competitionItem;
    public final Function1 $onCardClick;
    public final Function1 $onCompetitionSelected;
    public final Function1 $onPhaseSelected;
    public final CoreUiResources $resources;
    public final StatsPhaseDropDownSelectorData $phaseSelector;
    public final InformativeCardData $cardData;
    public final List $standings;
    public final ClubStats $clubStats;
    public final List $statsItems;
    public final boolean $isLoading;
    public final boolean $isRefreshing;
    public final Function2 $content;

    /**
     * Constructor order matches the argument order of StatsContent in invoke, not the field
     * declaration order. Both lists, both booleans and the three Function1 callbacks share types,
     * so swapping any pair still compiles but hands each value to the wrong parameter.
     */
    public StatsScreenContent(ClubStats clubStats, List list, List list2, CompetitionSwitcherItem competitionSwitcherItem, StatsPhaseDropDownSelectorData statsPhaseDropDownSelectorData, boolean z, boolean z2, InformativeCardData informativeCardData, CoreUiResources coreUiResources, Function1 function1, Function1 function12, Function1 function13, Function2 function2, int i) {
        this.$clubStats = clubStats;
        this.$standings = list;
        this.$statsItems = list2;
        this.$competitionItem = competitionSwitcherItem;
        this.$phaseSelector = statsPhaseDropDownSelectorData;
        this.$isLoading = z;
        this.$isRefreshing = z2;
        this.$cardData = informativeCardData;
        this.$resources = coreUiResources;
        this.$onPhaseSelected = function1;
        this.$onCompetitionSelected = function12;
        this.$onCardClick = function13;
        this.$content = function2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The cast that follows makes a non-Integer second argument throw ClassCastException and a
        // null one throw NullPointerException; the value itself is discarded.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The mask is the constant 16809985 passed through updateChangedFlags on each call, so it
        // does not vary with any stored field.
        int i = RecomposeScopeImplKt.updateChangedFlags(16809985);
        StatsScreenKt.StatsContent(this.$clubStats, this.$standings, this.$statsItems, this.$competitionItem, this.$phaseSelector, this.$isLoading, this.$isRefreshing, this.$cardData, this.$resources, this.$onPhaseSelected, this.$onCompetitionSelected, this.$onCardClick, this.$content, composer, i);
        return Unit.INSTANCE;
    }
}
