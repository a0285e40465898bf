/*
 * Draws one team row of a match unit as a two-argument function of a Composer and an Integer mask.
 * Kind 0 renders the model's away team and any other kind renders the home team, each through
 * TeamRow with a null minute, zero paddings and style, false flags and the fixed masks 70 and 252.
 */
package app.matchui;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;

import com.bradara.feature.match.ui.data.MatchUnitUiModel;
import com.bradara.feature.match.ui.match.matchunit.vertical.MatchUnitSizeMVerticalComponentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MatchUnitVerticalContent implements Function2 {
    public final int kind;
    public final MatchUnitUiModel model;

    public MatchUnitVerticalContent(MatchUnitUiModel model, int kind) {
        this.kind = kind;
        this.model = model;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The second argument must be a boxed Integer; a null here throws NullPointerException on
        // unboxing.
        int changed = (Integer) obj2;
        switch (this.kind) {
            case 0:
                // The call gets the low bit of changed and whether its two low bits differ from 2,
                // so changed = 2 passes false while 0 or 3 pass true; a false result skips TeamRow
                // and runs the else branch.
                if (composer.A(changed & 1, (changed & 3) != 2)) {
                    MatchUnitSizeMVerticalComponentKt.TeamRow(SizeKt.c, this.model.matchTeamData.away, null, 0L, 0L, 0, false, false, composer, 70, 252);
                } else {
                    composer.l();
                }
                return Unit.INSTANCE;
            default:
                if (composer.A(changed & 1, (changed & 3) != 2)) {
                    MatchUnitSizeMVerticalComponentKt.TeamRow(SizeKt.c, this.model.matchTeamData.home, null, 0L, 0L, 0, false, false, composer, 70, 252);
                } else {
                    composer.l();
                }
                return Unit.INSTANCE;
        }
    }
}
