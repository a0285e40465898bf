/*
 * Renders one side of a match inside a Compose content slot: the team's logo and name, or the name
 * alone, for the home or away team of the stored ECOMatch. Every branch first passes the
 * composer's check two values: bit 0 of the incoming flags, and whether their low two bits differ
 * from 2. When that check fails, the branch calls skipToGroupEnd and draws nothing new.
 */
package com.bradara.android.core.component.ui.compose.eventcompanion.onboarding.match;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ECOMatchSectionContent implements Function2 {
    // Selects which match section this lambda renders
    public final int variant;
    public final ECOMatch match;

    public ECOMatchSectionContent(ECOMatch match, int variant) {
        this.variant = variant;
        this.match = match;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        int i = this.variant;
        Composer composer = (Composer) composerArg;
        int intValue = ((Integer) flagsArg).intValue();
        // Variants 0 and 1 draw the home and away logo plus name, 2 draws the home name alone, and
        // any other value draws the away name alone.
        switch (i) {
            case 0:
                // With flags 2 the low two bits equal 2, so false is passed; with flags 3 or 0,
                // true is passed.
                if (composer.A(intValue & 1, (intValue & 3) != 2)) {
                    ECOMatch homeMatch = this.match;
                    ECOMatchTeamComponentKt.ECOMatchTeam(homeMatch.homeTeamName, homeMatch.homeTeamLogo, composer, 6);
                    return Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            case 1:
                if (composer.A(intValue & 1, (intValue & 3) != 2)) {
                    ECOMatch awayMatch = this.match;
                    ECOMatchTeamComponentKt.ECOMatchTeam(awayMatch.awayTeamName, awayMatch.awayTeamLogo, composer, 6);
                    return Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            case 2:
                if (composer.A(intValue & 1, (intValue & 3) != 2)) {
                    ECOMatch homeTextMatch = this.match;
                    ECOMatchComponentKt.ECOMatchText(homeTextMatch.homeTeamName, composer, 0);
                    return Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            default:
                if (composer.A(intValue & 1, (intValue & 3) != 2)) {
                    ECOMatch awayTextMatch = this.match;
                    ECOMatchComponentKt.ECOMatchText(awayTextMatch.awayTeamName, composer, 0);
                    return Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
        }
    }
}
