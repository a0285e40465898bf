/*
 * Renders one team's vertical size-M match unit with a fill modifier. When invoked, it reads
 * Compose change bits from changedArg, then either calls MatchUnitSizeMVerticalComponent with the
 * captured team and index or takes the composer's other path, where nothing is drawn.
 */
package com.bradara.feature.match.ui.bracket.view.components;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;

import com.bradara.feature.match.ui.data.BaseMatchUnitTeamData;
import com.bradara.feature.match.ui.match.matchunit.vertical.MatchUnitSizeMVerticalComponentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Draws a vertical match unit filling its parent; both variants render the same content.
public final class MatchUnitVerticalLambda implements Function2 {
    /**
     * Only steers the switch in invoke. Value 0 takes the first case and every other value the
     * default case.
     */
    public final int variant;
    public final BaseMatchUnitTeamData team;
    public final int index;

    public MatchUnitVerticalLambda(BaseMatchUnitTeamData team, int index, int variant) {
        this.variant = variant;
        this.team = team;
        this.index = index;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0:
                {
                    Composer composer = (Composer) composerArg;
                    // changedArg must be an Integer. Any other type fails the cast with
                    // ClassCastException, and null fails unboxing with NullPointerException.
                    int intValue = (Integer) changedArg;
                    // The check receives the low bit and whether the low two bits differ from 2.
                    // changedArg 2 gives 0 and false, 3 gives 1 and true, and 0 gives 0 and true.
                    if (composer.A(intValue & 1, (intValue & 3) != 2)) {
                        FillElement fillModifier = SizeKt.c;
                        // A boxed count of 1, two 0L values, the index, true, false and fixed flag
                        // constants follow the team in the composable's parameter order.
                        Integer count = 1;
                        MatchUnitSizeMVerticalComponentKt.MatchUnitSizeMVerticalComponent(fillModifier, this.team, count, 0L, 0L, this.index, true, false, composer, 1573318, 152);
                    } else {
                        // Runs when the check returns false, so no match unit is composed on this
                        // pass.
                        composer.l();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) changedArg;
                    if (composer.A(intValue & 1, (intValue & 3) != 2)) {
                        FillElement fillModifier = SizeKt.c;
                        Integer count = 1;
                        MatchUnitSizeMVerticalComponentKt.MatchUnitSizeMVerticalComponent(fillModifier, this.team, count, 0L, 0L, this.index, true, false, composer, 1573318, 152);
                    } else {
                        composer.l();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
