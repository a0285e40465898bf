/*
 * Holds two team data objects and an integer mode. When Compose calls it with a Composer and a
 * changed mask, kind 0 draws the first team, a localized "or" label and the second team in that
 * order. Kind 1 replays KnockOutPlayoffTeams with the same three values instead. The constructor
 * used fixes kind.
 */
package app.ui.bracketmatch;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.style.TextAlign;

import com.bradara.feature.core.panenka.compose.UefaTheme;
import com.bradara.feature.match.ui.data.BaseMatchUnitTeamData;
import com.bradara.feature.match.ui.match.matchunit.vertical.MatchUnitSizeMVerticalTeamComponentKt;
import com.bradara.feature.match.ui.match.placeholders.PlaceholderKnockOutPlayoffCalendarComponentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class KnockOutOrTeamsLambda implements Function2 {
    // 0 draws the two teams separated by an "or" label, otherwise restarts the teams composable.
    public final int kind;
    public final BaseMatchUnitTeamData firstTeam;
    /**
     * Goes unchanged to the same argument position of both MatchUnitSizeMVerticalTeam calls and to
     * KnockOutPlayoffTeams.
     */
    public final int mode;
    public final BaseMatchUnitTeamData secondTeam;

    public KnockOutOrTeamsLambda(BaseMatchUnitTeamData firstTeam, int mode, BaseMatchUnitTeamData secondTeam) {
        this.kind = 0;
        this.firstTeam = firstTeam;
        this.mode = mode;
        this.secondTeam = secondTeam;
    }

    /**
     * Differs from the other constructor only by setting kind to 1; extra is not stored.
     */
    public KnockOutOrTeamsLambda(BaseMatchUnitTeamData firstTeam, BaseMatchUnitTeamData secondTeam, int mode, int extra) {
        this.kind = 1;
        this.firstTeam = firstTeam;
        this.secondTeam = secondTeam;
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        if (this.kind == 0) {
            Composer composer = (Composer) obj;
            int changed = ((Integer) obj2).intValue();
            // Only the low two bits of changed matter: A gets bit 0 and whether those bits differ
            // from 2. For example, changed 2 gives (0, false) and 3 gives (1, true). If A returns
            // false, nothing is drawn and l is called instead.
            if (composer.A(changed & 1, (changed & 3) != 2)) {
                Modifier.Companion companion = Modifier.Companion.$$INSTANCE;
                Modifier modifier = SizeKt.B(companion, null, 3);
                // Font size and text colour are read from the theme through this composer, so they
                // follow whichever theme is in effect where the lambda runs.
                long teamSize = UefaTheme.getSizes(composer).font.s;
                long teamColor = UefaTheme.getColors(composer).neutral.text01;
                MatchUnitSizeMVerticalTeamComponentKt.MatchUnitSizeMVerticalTeam(modifier, this.firstTeam, 0, teamSize, teamColor, false, true, this.mode, composer, 1572934, 36);
                Modifier paddedModifier = PaddingKt.h(SizeKt.B(companion, null, 3), UefaTheme.getSizes(composer).spacing.m, 0.0f, 2);
                String orText = StringResources_androidKt.c(composer, com.bradara.euro2016.R.string.bracket_or);
                TextStyle textStyle = UefaTheme.getTypography(composer).xs_130_System;
                TextAlign textAlign = new TextAlign(3);
                // The label uses the second neutral text colour, while both teams use the first,
                // so it reads apart from the team entries around it.
                TextKt.b(orText, paddedModifier, UefaTheme.getColors(composer).neutral.text02, 0L, null, 0L, null, textAlign, 0L, 0, false, 0, 0, null, textStyle, composer, 0, 0, 65016);
                MatchUnitSizeMVerticalTeamComponentKt.MatchUnitSizeMVerticalTeam(SizeKt.B(companion, null, 3), this.secondTeam, 0, UefaTheme.getSizes(composer).font.s, UefaTheme.getColors(composer).neutral.text01, false, true, this.mode, composer, 1572934, 36);
            } else {
                composer.l();
            }
            return Unit.INSTANCE;
        }
        Composer composer2 = (Composer) obj;
        ((Integer) obj2).intValue();
        // Kind 1 ignores the incoming mask and always passes updateChangedFlags(73), together with
        // the stored teams and mode.
        PlaceholderKnockOutPlayoffCalendarComponentKt.KnockOutPlayoffTeams(this.firstTeam, this.secondTeam, this.mode, composer2, RecomposeScopeImplKt.updateChangedFlags(73));
        return Unit.INSTANCE;
    }
}
