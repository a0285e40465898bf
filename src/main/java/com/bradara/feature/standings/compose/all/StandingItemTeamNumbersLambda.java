/*
 * Builds a two-argument composable callback whose mode is fixed by the constructor used. Mode 0
 * calls TeamNumbersRow for a stats model, and mode 1 forwards to PlaceholderKt.placeholderContent
 * with a Game. Both modes share $size, $highlighted and $selected. $data holds whichever model the
 * mode needs and is cast back in invoke.
 */
package com.bradara.feature.standings.compose.all;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.bradara.feature.standings.compose.all.model.StandingsTeamStatsDataModel;
import com.bradara.calmetra.core.library.model.Game;
import com.bradara.calmetra.core.library.ui.availability.PlaceholderKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Mode 0 renders the team numbers row, mode 1 the placeholder content.
public final class StandingItemTeamNumbersLambda implements Function2 {
    public final int $mode;
    public final float $size;
    public final boolean $highlighted;
    public final Object $data;
    public final boolean $selected;

    /**
     * Constructor taking a Game; it fixes mode 1 so invoke takes the placeholder branch.
     */
    public StandingItemTeamNumbersLambda(float size, boolean highlighted, Game game, boolean selected) {
        this.$mode = 1;
        this.$size = size;
        this.$highlighted = highlighted;
        this.$data = game;
        this.$selected = selected;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$mode) {
            case 0:
                {
                    StandingsTeamStatsDataModel stats = (StandingsTeamStatsDataModel) this.$data;
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).getClass();
                    // This mode captures no change mask, so updateChangedFlags starts from 1 alone
                    // and only the forced bit is set.
                    int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                    StandingItemTeamNumbersRowComponentKt.TeamNumbersRow(stats, this.$highlighted, this.$selected, this.$size, composer, changed);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Game game = (Game) this.$data;
                    Composer composer = (Composer) obj;
                    // Here the Integer is forwarded to placeholderContent, and that call's return
                    // value is passed back instead of Unit.
                    int intValue = (Integer) obj2;
                    return PlaceholderKt.placeholderContent(this.$size, this.$highlighted, game, this.$selected, composer, intValue);
                }
        }
    }

    /**
     * Constructor taking a stats model; it fixes mode 0. Its changed parameter is not stored, so
     * invoke cannot pass it on.
     */
    public StandingItemTeamNumbersLambda(StandingsTeamStatsDataModel stats, boolean highlighted, boolean selected, float size, int changed) {
        this.$mode = 0;
        this.$data = stats;
        this.$highlighted = highlighted;
        this.$selected = selected;
        this.$size = size;
    }
}
