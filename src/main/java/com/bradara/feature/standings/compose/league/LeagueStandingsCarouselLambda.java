/*
 * Builds a two-argument composable callback that calls StandingsCarouselCard again with the
 * captured title, row list, starting page, columns, subtitle, link action and link text, row and
 * dismiss callbacks, and navigation. Two change masks travel with it. Invoke sets the forced bit
 * on the first, normalises both with updateChangedFlags, and passes along the Composer it receives
 * as its first argument.
 */
package com.bradara.feature.standings.compose.league;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.bradara.feature.common.datamodels.standings.StandingsLinkAction;
import com.bradara.feature.standings.compose.all.model.StandingsNavigation;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LeagueStandingsCarouselLambda implements Function2 {
    public final String $title;
    /**
     * Typed as ArrayList rather than List, and the same instance is handed over on every invoke.
     */
    public final ArrayList $rows;
    /**
     * Page index forwarded unchanged, with no range check in this class.
     */
    public final int $initialPage;
    public final List $columns;
    public final String $subtitle;
    public final StandingsLinkAction $linkAction;
    public final String $linkText;
    public final Function1 $onRowClick;
    public final StandingsNavigation $navigation;
    /**
     * The dismiss, row-click and navigation callbacks are only forwarded here, never called.
     */
    public final Function0 $onDismiss;
    public final int $changed;
    public final int $changedExtra;

    public LeagueStandingsCarouselLambda(String title, ArrayList rows, int initialPage, List columns, String subtitle, StandingsLinkAction linkAction, String linkText, Function1 onRowClick,
            StandingsNavigation standingsNavigation, Function0 onDismiss, int changed, int changedExtra) {
        this.$title = title;
        this.$rows = rows;
        this.$initialPage = initialPage;
        this.$columns = columns;
        this.$subtitle = subtitle;
        this.$linkAction = linkAction;
        this.$linkText = linkText;
        this.$onRowClick = onRowClick;
        this.$navigation = standingsNavigation;
        this.$onDismiss = onDismiss;
        this.$changed = changed;
        this.$changedExtra = changedExtra;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
        // Only the first mask gets the forced bit, and this second mask is only normalised.
        int changedExtra = RecomposeScopeImplKt.updateChangedFlags(this.$changedExtra);
        LeagueStandingsCarouselComponentKt.StandingsCarouselCard(this.$title, this.$rows, this.$initialPage, this.$columns, this.$subtitle, this.$linkAction, this.$linkText, this.$onRowClick, this.$navigation, this.$onDismiss, composer, changed, changedExtra);
        return Unit.INSTANCE;
    }
}
