/*
 * Composable content for one side of a match in a bracket unit, drawn through MatchUnitTeamRow.
 * Kinds 0 and 2 draw the home team, and kind 1 and any other value draw the away team. Kinds 0 and
 * 1 pass 0L as the color, while kind 2 and above pass the theme's neutral transparent color and a
 * different pair of trailing ints. Every kind emits the row only when composer.A accepts the
 * changed bits; otherwise the composer skips to the end of the group.
 */
package com.bradara.feature.match.ui.bracket.unit;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;

import com.bradara.feature.core.panenka.compose.UefaTheme;
import com.bradara.feature.match.ui.data.MatchTeamData;
import com.bradara.feature.match.ui.match.matchunit.vertical.MatchUnitSizeMVerticalComponentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BracketTeamUnitContent implements Function2 {
    /**
     * 0 is home, 1 is away, 2 is home with the transparent color, and any other value is away with
     * the transparent color.
     */
    public final int kind;
    public final MatchTeamData matchTeamData;

    public BracketTeamUnitContent(MatchTeamData matchTeamData, int kind) {
        this.kind = kind;
        this.matchTeamData = matchTeamData;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // For example, changed = 3 passes 1 and true to composer.A, while changed = 2 passes 0 and
        // false.
        int changed = ((Integer) obj2).intValue();
        switch (this.kind) {
            case 0:
                if (composer.A(changed & 1, (changed & 3) != 2)) {
                    // The trailing pair 1573318 and 184 belongs with the 0L color. The
                    // transparent-color branches use 14156230 and 48, so change each pair together
                    // with its color argument.
                    MatchUnitSizeMVerticalComponentKt.MatchUnitTeamRow(SizeKt.c, this.matchTeamData.homeTeam, 1, 0L, 0L, 0, true, false, composer, 1573318, 184);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                if (composer.A(changed & 1, (changed & 3) != 2)) {
                    // Same call as kind 0, reading awayTeam instead of homeTeam.
                    MatchUnitSizeMVerticalComponentKt.MatchUnitTeamRow(SizeKt.c, this.matchTeamData.awayTeam, 1, 0L, 0L, 0, true, false, composer, 1573318, 184);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                if (composer.A(changed & 1, (changed & 3) != 2)) {
                    // The theme color is read from the composer on every run that draws.
                    MatchUnitSizeMVerticalComponentKt.MatchUnitTeamRow(SizeKt.c, this.matchTeamData.homeTeam, 1, UefaTheme.colors(composer).neutral.transparent, 0L, 0, true, false, composer, 14156230, 48);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                if (composer.A(changed & 1, (changed & 3) != 2)) {
                    // Same call as kind 2, reading awayTeam instead of homeTeam.
                    MatchUnitSizeMVerticalComponentKt.MatchUnitTeamRow(SizeKt.c, this.matchTeamData.awayTeam, 1, UefaTheme.colors(composer).neutral.transparent, 0L, 0, true, false, composer, 14156230, 48);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
