/*
 * Captures the seventeen inputs of the stats comparison header and replays them on invoke, casting
 * the first argument to Composer and ignoring the second. Two ints carry change information
 * differently: changedBits is forwarded unaltered as an ordinary positional argument, while
 * changedBits2 gets its lowest bit set and goes through updateChangedFlags as the trailing mask.
 * The constructor, the fields and the call use one fixed order, so adding or reordering an input
 * means changing all three together.
 */
package app.compose.stats;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavController;

import com.bradara.feature.stats.comparison.components.header.StatsComparisonHeaderComponentKt;
import com.bradara.feature.stats.comparison.components.header.model.CompetitionSwitcherData;
import com.bradara.feature.stats.comparison.components.model.StatsComparisonItemUiModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import me.onebone.toolbar.CollapsingToolbarScaffoldState;
import me.onebone.toolbar.CollapsingToolbarScope;

/**
 * Holds no state besides what the constructor receives; every field is final and public.
 */
public final class StatsComparisonHeaderLambda implements Function2 {
    public final CollapsingToolbarScope toolbarScope;
    public final Modifier modifier;
    public final CollapsingToolbarScaffoldState scaffoldState;
    /**
     * Passed through as given; no clamping or range check is applied here.
     */
    public final float heightFraction;
    /**
     * Forwarded unmodified between heightFraction and firstItem; unlike changedBits2 it is not run
     * through updateChangedFlags.
     */
    public final int changedBits;
    public final StatsComparisonItemUiModel firstItem;
    public final CompetitionSwitcherData firstSwitcher;
    public final StatsComparisonItemUiModel secondItem;
    public final CompetitionSwitcherData secondSwitcher;
    public final Function0 onFirstAction;
    public final Function1 onSecondAction;
    public final String title;
    public final NavController navController;
    public final Function1 onItemSelect;
    public final Function0 onAction;
    public final Function2 content;
    /**
     * Source of the trailing mask: a stored 12, for example, becomes 12 | 1 = 13 before
     * updateChangedFlags.
     */
    public final int changedBits2;

    public StatsComparisonHeaderLambda(
            CollapsingToolbarScope toolbarScope,
            Modifier modifier,
            CollapsingToolbarScaffoldState scaffoldState,
            float heightFraction,
            int changedBits,
            StatsComparisonItemUiModel firstItem,
            CompetitionSwitcherData firstSwitcher,
            StatsComparisonItemUiModel secondItem,
            CompetitionSwitcherData secondSwitcher,
            Function0 onFirstAction,
            Function1 onSecondAction,
            String title,
            NavController navController,
            Function1 onItemSelect,
            Function0 onAction,
            Function2 content,
            int changedBits2
    ){
        this.toolbarScope = toolbarScope;
        this.modifier = modifier;
        this.scaffoldState = scaffoldState;
        this.heightFraction = heightFraction;
        this.changedBits = changedBits;
        this.firstItem = firstItem;
        this.firstSwitcher = firstSwitcher;
        this.secondItem = secondItem;
        this.secondSwitcher = secondSwitcher;
        this.onFirstAction = onFirstAction;
        this.onSecondAction = onSecondAction;
        this.title = title;
        this.navController = navController;
        this.onItemSelect = onItemSelect;
        this.onAction = onAction;
        this.content = content;
        this.changedBits2 = changedBits2;
    }

    @Override
    public final Object invoke(final Object composerArg, final Object changedArg) {
        // Computed from the final field on each invoke rather than cached.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedBits2 | 1);
        // A ClassCastException is raised at this call if the first invoke argument is not a
        // Composer.
        StatsComparisonHeaderComponentKt.StatsComparisonHeaderComponent(
                this.toolbarScope,
                this.modifier,
                this.scaffoldState,
                this.heightFraction,
                this.changedBits,
                this.firstItem,
                this.firstSwitcher,
                this.secondItem,
                this.secondSwitcher,
                this.onFirstAction,
                this.onSecondAction,
                this.title,
                this.navController,
                this.onItemSelect,
                this.onAction,
                this.content,
                (Composer) composerArg,
                changed
        );
        return Unit.INSTANCE;
    }
}
