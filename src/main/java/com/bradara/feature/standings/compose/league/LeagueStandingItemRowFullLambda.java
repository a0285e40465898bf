/*
 * Builds a two-argument composable callback that calls standingTeamRowsColumn again with the
 * captured position, row list, flags, colour, title, navigation and content, plus the Composer
 * passed in. It carries two change masks because the target takes two. Only the first mask gains
 * the forced bit, and the second is only normalised by updateChangedFlags. The Integer second
 * argument is checked by a cast and ignored.
 */
package com.bradara.feature.standings.compose.league;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import com.bradara.feature.standings.compose.all.model.StandingsNavigation;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LeagueStandingItemRowFullLambda implements Function2 {
    public final Modifier $modifier;
    public final int $position;
    public final List $rows;
    public final boolean $compact;
    public final boolean $highlighted;
    public final boolean $selected;
    /**
     * Colour held as a raw long and forwarded without conversion.
     */
    public final long $color;
    public final String $title;
    public final StandingsNavigation $navigation;
    public final boolean $clickable;
    public final ComposableLambdaImpl $content;
    public final int $changed;
    /**
     * Second change mask, holding flags for the later parameters of standingTeamRowsColumn and
     * kept apart from $changed.
     */
    public final int $changedExtra;

    public LeagueStandingItemRowFullLambda(Modifier modifier, int position, List rows, boolean compact, boolean highlighted, boolean selected, long color, String title, StandingsNavigation standingsNavigation,
            boolean clickable, ComposableLambdaImpl content, int changed, int changedExtra) {
        this.$modifier = modifier;
        this.$position = position;
        this.$rows = rows;
        this.$compact = compact;
        this.$highlighted = highlighted;
        this.$selected = selected;
        this.$color = color;
        this.$title = title;
        this.$navigation = standingsNavigation;
        this.$clickable = clickable;
        this.$content = content;
        this.$changed = changed;
        this.$changedExtra = changedExtra;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
        // No forced bit here. For example, a captured 0b1000 goes to updateChangedFlags as is,
        // while the first mask gets bit 0 set.
        int changedExtra = RecomposeScopeImplKt.updateChangedFlags(this.$changedExtra);
        LeagueStandingItemRowComponentKt.standingTeamRowsColumn(this.$modifier, this.$position, this.$rows, this.$compact, this.$highlighted, this.$selected, this.$color, this.$title, this.$navigation, this.$clickable, this.$content, composer, changed, changedExtra);
        return Unit.INSTANCE;
    }
}
