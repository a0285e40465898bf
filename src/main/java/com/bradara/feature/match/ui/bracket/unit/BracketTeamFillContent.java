/*
 * Composable content that draws one team row through MatchUnitTeamRow. It passes the theme's
 * neutral transparent color followed by the captured color and flags. The row is emitted only when
 * composer.A accepts the changed bits; otherwise the composer skips to the end of the group.
 */
package com.bradara.feature.match.ui.bracket.unit;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;

import com.bradara.feature.core.panenka.compose.UefaTheme;
import com.bradara.feature.match.ui.data.BaseMatchUnitTeamData;
import com.bradara.feature.match.ui.match.matchunit.vertical.MatchUnitSizeMVerticalComponentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BracketTeamFillContent implements Function2 {
    public final BaseMatchUnitTeamData teamData;
    /**
     * Passed to MatchUnitTeamRow as the fifth argument, right after the transparent theme color.
     * Both are longs, so swapping them still compiles.
     */
    public final long color;
    /**
     * Passed unchanged as MatchUnitTeamRow's sixth argument.
     */
    public final int defaultsFlags;

    public BracketTeamFillContent(BaseMatchUnitTeamData baseMatchUnitTeamData, long color, int defaultsFlags) {
        this.teamData = baseMatchUnitTeamData;
        this.color = color;
        this.defaultsFlags = defaultsFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = ((Integer) obj2).intValue();
        // For example, changed = 3 passes 1 and true to composer.A, and changed = 2 passes 0 and
        // false.
        if (composer.A(changed & 1, (changed & 3) != 2)) {
            FillElement fill = SizeKt.c;
            // The color is read from the theme on every run that draws, so a theme change is
            // picked up the next time this content executes.
            long transparent = UefaTheme.colors(composer).neutral.transparent;
            MatchUnitSizeMVerticalComponentKt.MatchUnitTeamRow(fill, this.teamData, null, transparent, this.color, this.defaultsFlags, true, false, composer, 1572934, 132);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
