/*
 * Builds a two-argument composable callback that calls standingItemRow again for one team row. It
 * holds the row model, display flags, colour, title, click handler and content captured at
 * construction. On invoke it sets the forced bit on the change mask, casts the Integer second
 * argument without using it, and returns Unit.
 */
package com.bradara.feature.standings.compose.league;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import com.bradara.feature.standings.compose.all.model.StandingsTeamRowDataModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LeagueStandingItemRowLambda implements Function2 {
    public final StandingsTeamRowDataModel $row;
    /**
     * $clickable and $enabled are separate flags sent to separate positions, so invoke must keep
     * the constructor's order.
     */
    public final boolean $clickable;
    public final boolean $highlighted;
    public final boolean $selected;
    public final long $color;
    public final String $title;
    public final boolean $enabled;
    /**
     * One-argument row click handler handed to standingItemRow; it is never called in this class.
     */
    public final Function1 $onClick;
    public final ComposableLambdaImpl $content;
    public final int $changed;

    public LeagueStandingItemRowLambda(StandingsTeamRowDataModel standingsTeamRowDataModel, boolean clickable, boolean highlighted, boolean selected, long color, String title, boolean enabled, Function1 onClick,
            ComposableLambdaImpl content, int changed) {
        this.$row = standingsTeamRowDataModel;
        this.$clickable = clickable;
        this.$highlighted = highlighted;
        this.$selected = selected;
        this.$color = color;
        this.$title = title;
        this.$enabled = enabled;
        this.$onClick = onClick;
        this.$content = content;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
        LeagueStandingItemRowComponentKt.standingItemRow(this.$row, this.$clickable, this.$highlighted, this.$selected, this.$color, this.$title, this.$enabled, this.$onClick, this.$content, composer, changed);
        return Unit.INSTANCE;
    }
}
