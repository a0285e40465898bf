/*
 * Stores the arguments of one of three screen composables in thirteen shared slots and replays
 * them on invoke, with the Composer from the first argument. Each constructor fixes the variant
 * and its own slot mapping, and invoke reads the slots back with the casts for that variant: 0 is
 * the expanded stats header, 1 the coefficients screen content, and 2, reached through the default
 * branch, the edit screen's recompose helper. Only variant 2 unboxes the second invoke argument;
 * the others build their masks from the int slots.
 */
package app.compose.stats;

import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.layout.PaddingValuesImpl;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.navigation.NavController;
import androidx.paging.compose.LazyPagingItems;

import com.bradara.feature.coefficients.presentation.CoefficientsScreenKt;
import com.bradara.feature.coefficients.presentation.model.CoefficientsTabState;
import com.bradara.feature.stats.comparison.components.header.HeaderExpandedComponentKt;
import com.bradara.feature.stats.comparison.components.header.model.CompetitionSwitcherData;
import com.bradara.feature.stats.comparison.components.model.StatsComparisonItemUiModel;
import com.bradara.calmetra.bracket.core.screens.EditKt;
import com.bradara.calmetra.bracket.core.viewmodel.MainViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import me.onebone.toolbar.CollapsingToolbarScaffoldState;
import me.onebone.toolbar.CollapsingToolbarScope;

/**
 * Recomposes one of three screens. The fields are shared by all variants; their names follow
 * the expanded stats header, the other variants store their own values in the same slots.
 */
public final class StatsHeaderLambda implements Function2 {
    public final int variant;
    public final Object navController;
    public final Object toolbarScope;
    public final Object scaffoldState;
    public final Object padding;
    public final Object firstItem;
    public final Object onItemSelect;
    /**
     * An int slot whose meaning differs: a change mask in variant 0, a plain int argument in
     * variant 1, and the index in variant 2.
     */
    public final int changed;
    public final Function0 onAction;
    public final Object secondItem;
    public final Object firstSwitcher;
    public final Object secondSwitcher;
    public final Object content;
    /**
     * Trailing mask in variants 0 and 1, but the count argument in variant 2.
     */
    public final int changed1;

    /**
     * Mapping for variant 1: scrollState to toolbarScope, tabState to scaffoldState, selectedTab
     * to padding, pagingItems to firstItem, onTabSelect to onItemSelect, value to changed, onBack
     * to onAction, onItemClick to secondItem, onFilterSelect to firstSwitcher, onRetry to
     * secondSwitcher, onSeasonSelect to content and changed to changed1.
     */
    public StatsHeaderLambda(NavController navController, ScrollState scrollState, CoefficientsTabState tabState,
            MutableIntState selectedTab, LazyPagingItems pagingItems, Function1 onTabSelect, int value,
            Function0 onBack, Function1 onItemClick, Function1 onFilterSelect, Function0 onRetry,
            Function1 onSeasonSelect, int changed) {
        this.variant = 1;
        this.navController = navController;
        this.toolbarScope = scrollState;
        this.scaffoldState = tabState;
        this.padding = selectedTab;
        this.firstItem = pagingItems;
        this.onItemSelect = onTabSelect;
        this.changed = value;
        this.onAction = onBack;
        this.secondItem = onItemClick;
        this.firstSwitcher = onFilterSelect;
        this.secondSwitcher = onRetry;
        this.content = onSeasonSelect;
        this.changed1 = changed;
    }

    /**
     * Mapping for variant 2: viewModel to toolbarScope, pagerState to scaffoldState, the five
     * actions to onAction, padding, firstItem, firstSwitcher and secondSwitcher, index and count
     * to changed and changed1, dialogState to secondItem, and the three states to navController,
     * onItemSelect and content.
     */
    public StatsHeaderLambda(MainViewModel viewModel, PagerState pagerState, Function0 firstAction,
            Function0 secondAction, Function0 thirdAction, int index, int count, MutableState dialogState,
            Function0 fourthAction, Function0 fifthAction, MutableState firstState, MutableState secondState,
            MutableState thirdState) {
        this.variant = 2;
        this.toolbarScope = viewModel;
        this.scaffoldState = pagerState;
        this.onAction = firstAction;
        this.padding = secondAction;
        this.firstItem = thirdAction;
        this.changed = index;
        this.changed1 = count;
        this.secondItem = dialogState;
        this.firstSwitcher = fourthAction;
        this.secondSwitcher = fifthAction;
        this.navController = firstState;
        this.onItemSelect = secondState;
        this.content = thirdState;
    }

    /**
     * Variant 0 is the only one whose parameters match the slot names one to one.
     */
    public StatsHeaderLambda(CollapsingToolbarScope toolbarScope, CollapsingToolbarScaffoldState scaffoldState,
            PaddingValuesImpl padding, StatsComparisonItemUiModel firstItem, StatsComparisonItemUiModel secondItem,
            CompetitionSwitcherData firstSwitcher, CompetitionSwitcherData secondSwitcher,
            NavController navController, Function1 onItemSelect, Function0 onAction, Function2 content, int changed,
            int changed1) {
        this.variant = 0;
        this.toolbarScope = toolbarScope;
        this.scaffoldState = scaffoldState;
        this.padding = padding;
        this.firstItem = firstItem;
        this.secondItem = secondItem;
        this.firstSwitcher = firstSwitcher;
        this.secondSwitcher = secondSwitcher;
        this.navController = navController;
        this.onItemSelect = onItemSelect;
        this.onAction = onAction;
        this.content = content;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        switch (this.variant) {
            case 0:
                CollapsingToolbarScope collapsingToolbarScope = (CollapsingToolbarScope) this.toolbarScope;
                CollapsingToolbarScaffoldState collapsingToolbarScaffoldState = (CollapsingToolbarScaffoldState) this.scaffoldState;
                PaddingValuesImpl paddingValues = (PaddingValuesImpl) this.padding;
                StatsComparisonItemUiModel firstUiModel = (StatsComparisonItemUiModel) this.firstItem;
                StatsComparisonItemUiModel secondUiModel = (StatsComparisonItemUiModel) this.secondItem;
                CompetitionSwitcherData firstSwitcherData = (CompetitionSwitcherData) this.firstSwitcher;
                CompetitionSwitcherData secondSwitcherData = (CompetitionSwitcherData) this.secondSwitcher;
                NavController controller = (NavController) this.navController;
                Function1 itemSelect = (Function1) this.onItemSelect;
                Function2 headerContent = (Function2) this.content;
                // The callee takes two masks, and only the first gets its lowest bit set: a stored
                // changed of 8 becomes 9, while changed1 goes through updateChangedFlags as
                // stored.
                HeaderExpandedComponentKt.HeaderExpandedComponent(collapsingToolbarScope, collapsingToolbarScaffoldState, paddingValues, firstUiModel, secondUiModel, firstSwitcherData, secondSwitcherData, controller, itemSelect, this.onAction, headerContent, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.changed1));
                return Unit.INSTANCE;
            case 1:
                // this.changed is passed as a plain int in its parameter position, not as a mask;
                // only changed1 is forced with | 1.
                CoefficientsScreenKt.CoefficientsScreenContent((NavController) this.navController, (ScrollState) this.toolbarScope, (CoefficientsTabState) this.scaffoldState, (MutableIntState) this.padding, (LazyPagingItems) this.firstItem, (Function1) this.onItemSelect, this.changed, this.onAction, (Function1) this.secondItem, (Function1) this.firstSwitcher, (Function0) this.secondSwitcher, (Function1) this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed1 | 1));
                return Unit.INSTANCE;
            // Reached for variant 2, the only other value any constructor sets.
            default:
                // firstState and secondState were stored as MutableState but are cast to State
                // here, which MutableState extends; a null second invoke argument throws when
                // unboxed.
                return EditKt.recomposeEdit((MainViewModel) this.toolbarScope, (PagerState) this.scaffoldState, this.onAction, (Function0) this.padding, (Function0) this.firstItem, this.changed, this.changed1, (MutableState) this.secondItem, (Function0) this.firstSwitcher, (Function0) this.secondSwitcher, (State) this.navController, (State) this.onItemSelect, (MutableState) this.content, composer, ((Integer) changedArg).intValue());
        }
    }
}
