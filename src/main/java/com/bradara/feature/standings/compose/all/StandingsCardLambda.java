/*
 * Builds a two-argument composable callback that keeps every argument of
 * StandingsCardContentKt.GroupStandingsHeader and calls it again with those values and the
 * Composer it receives. The only value altered on the way is the change mask, which gets its
 * forced bit set. The Integer second argument is checked by a cast but not used.
 */
package com.bradara.feature.standings.compose.all;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.bradara.feature.standings.compose.all.model.GroupStandingUIModel;
import com.bradara.feature.standings.compose.all.model.StandingsNavigation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StandingsCardLambda implements Function2 {
    public final Modifier $modifier;
    public final GroupStandingUIModel $group;
    public final boolean $showTitle;
    public final boolean $showLegend;
    public final boolean $showFooter;
    /**
     * The four flags come in the order title, legend, footer, compact, and invoke keeps that
     * order. Swapping constructor arguments would toggle the wrong section without any error.
     */
    public final boolean $compact;
    public final StandingsNavigation $navigation;
    public final int $changed;

    public StandingsCardLambda(Modifier modifier, GroupStandingUIModel groupStandingUIModel, boolean showTitle, boolean showLegend, boolean showFooter, boolean compact, StandingsNavigation standingsNavigation,
            int changed) {
        this.$modifier = modifier;
        this.$group = groupStandingUIModel;
        this.$showTitle = showTitle;
        this.$showLegend = showLegend;
        this.$showFooter = showFooter;
        this.$compact = compact;
        this.$navigation = standingsNavigation;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // For example, a captured mask of 0 becomes 1 before normalising, so the header call is
        // forced.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
        StandingsCardContentKt.GroupStandingsHeader(this.$modifier, this.$group, this.$showTitle, this.$showLegend, this.$showFooter, this.$compact, this.$navigation, composer, changed);
        return Unit.INSTANCE;
    }
}
