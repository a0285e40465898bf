/*
 * Captures every argument of a bracket placeholder call plus its saved changed mask, and replays
 * one of three placeholder composables with those values when Compose calls it back. Kind chooses
 * both the composable and the BracketItem subtype that item is cast to. So item must be a
 * KnockOutPlayoffPossiblePairings for kind 0, a NoMatch for kind 1 and a PlayoffWinnerNoDraw for
 * any other kind, or the cast throws ClassCastException.
 */
package app.ui.bracketmatch;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.bradara.feature.common.api.competition.models.CompetitionStructureMatchDay;
import com.bradara.feature.core.panenka.compose.Theme;
import com.bradara.feature.match.ui.bracket.data.BracketItem;
import com.bradara.feature.match.ui.match.placeholders.PlaceholderKnockOutPlayoffCalendarComponentKt;
import com.bradara.feature.match.ui.match.placeholders.PlaceholderNoMatchCalendarComponentKt;
import com.bradara.feature.match.ui.match.placeholders.PlaceholderPlayoffWinnerCalendarComponentKt;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PlaceholderCalendarLambda implements Function2 {
    public final CompetitionStructureMatchDay.Type type;
    public final BracketItem item;
    public final Modifier modifier;
    // Selects which placeholder this lambda restarts.
    public final int kind;
    public final int index;
    public final Theme theme;
    public final int count;
    /**
     * The mask saved from the original call; each branch ORs 1 into it before updateChangedFlags,
     * so for example 8 becomes 9.
     */
    public final int changed;
    public final boolean flag;
    public final Map map;

    /**
     * The parameter order differs from the field order, and changed comes just before kind at the
     * end, so callers must pass the two ints in that order.
     */
    public PlaceholderCalendarLambda(Modifier modifier, Theme theme, BracketItem item, int index, CompetitionStructureMatchDay.Type type, boolean flag, int count, Map map, int changed, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.theme = theme;
        this.item = item;
        this.index = index;
        this.type = type;
        this.flag = flag;
        this.count = count;
        this.map = map;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // All three branches pass the nine stored values in the same order and differ only in the
        // item cast and the composable called.
        switch (this.kind) {
            case 0:
                BracketItem.KnockOutPlayoffPossiblePairings knockOutPlayoffPossiblePairings = (BracketItem.KnockOutPlayoffPossiblePairings) this.item;
                ((Integer) obj2).intValue();
                PlaceholderKnockOutPlayoffCalendarComponentKt.KnockOutPlayoffPlaceholder(this.modifier, this.theme, knockOutPlayoffPossiblePairings, this.index, this.type, this.flag, this.count, this.map, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                BracketItem.NoMatch noMatch = (BracketItem.NoMatch) this.item;
                ((Integer) obj2).intValue();
                PlaceholderNoMatchCalendarComponentKt.NoMatchPlaceholder(this.modifier, this.theme, noMatch, this.index, this.type, this.flag, this.count, this.map, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            // Every kind other than 0 and 1 lands here, so item must then be a
            // PlayoffWinnerNoDraw.
            default:
                BracketItem.PlayoffWinnerNoDraw playoffWinnerNoDraw = (BracketItem.PlayoffWinnerNoDraw) this.item;
                ((Integer) obj2).intValue();
                PlaceholderPlayoffWinnerCalendarComponentKt.PlayoffWinnerPlaceholder(this.modifier, this.theme, playoffWinnerNoDraw, this.index, this.type, this.flag, this.count, this.map, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
