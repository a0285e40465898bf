/*
 * Captures every argument of one TeamRow call so it can be replayed later as a two-argument
 * function. invoke takes a Composer as its first argument, ignores the second, and passes the
 * stored modifier, team, minute, paddings, style, flags and the two bit-mask ints back to TeamRow,
 * returning Unit. The constructor only stores its arguments, and no field changes after that.
 */
package app.matchui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.bradara.feature.match.ui.data.BaseMatchUnitTeamData;
import com.bradara.feature.match.ui.match.matchunit.vertical.MatchUnitSizeMVerticalComponentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MatchUnitVerticalComponent implements Function2 {
    public final boolean compact;
    public final int changed;
    public final int defaultFlags;
    public final long paddingEnd;
    public final long paddingStart;
    public final boolean showLogo;
    public final int style;
    public final Integer matchMinute;
    public final Modifier modifier;
    public final BaseMatchUnitTeamData team;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Composer; any other type throws ClassCastException here.
        Composer composer = (Composer) obj;
        // The stored changed mask goes through RecomposeScopeImplKt.a with its lowest bit forced
        // on (changed | 1, so 4 becomes 5), while defaultFlags is passed through unchanged.
        MatchUnitSizeMVerticalComponentKt.TeamRow(this.modifier, this.team, this.matchMinute, this.paddingStart, this.paddingEnd, this.style, this.showLogo, this.compact, composer, RecomposeScopeImplKt.a(this.changed | 1), this.defaultFlags);
        return Unit.INSTANCE;
    }

    public MatchUnitVerticalComponent(Modifier modifier, BaseMatchUnitTeamData team, Integer matchMinute, long paddingStart, long paddingEnd, int style, boolean showLogo, boolean compact, int changed, int defaultFlags) {
        this.modifier = modifier;
        this.team = team;
        this.matchMinute = matchMinute;
        this.paddingStart = paddingStart;
        this.paddingEnd = paddingEnd;
        this.style = style;
        this.showLogo = showLogo;
        this.compact = compact;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }
}
