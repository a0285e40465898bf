/*
 * Wraps one of four composable calls that each take two Strings as a Function2, so the call can be
 * made later with a Composer and an Integer. The constructor keeps the two names and a variant.
 * `invoke()` casts the Composer, discards the incoming int, and calls the chosen composable with
 * fixed changed flags, returning Unit.
 */
package app.compose.misc;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.bradara.feature.common.components.emotivegoalcelebration.EmotiveGoalCelebrationComponentKt;
import com.bradara.feature.common.components.playerofthematch.PlayerRowComponentKt;
import com.bradara.feature.match.ui.matchinfo.MatchInfoComponentKt;
import com.bradara.ucl.ui.debug.UserTicketsDebugComposeFragmentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentComposeLambda implements Function2 {
    // Selects which composable invoke() calls.
    public final int variant;
    /**
     * Both names are passed unchanged, in this order, to whichever composable the variant selects.
     */
    public final String homeTeamName;
    public final String awayTeamName;

    // The third argument is not stored.
    public ContentComposeLambda(String homeTeamName, String awayTeamName, int flags, int variant) {
        this.variant = variant;
        this.homeTeamName = homeTeamName;
        this.awayTeamName = awayTeamName;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Variant 3 and any value other than 0, 1 or 2 fall to the default branch.
        switch (variant) {
            case 0:
                {
                    // Flags are constants, not derived from the caller's int or the dropped
                    // constructor flags: 1 here and in the default branch, 7 in cases 1 and 2.
                    int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                    PlayerRowComponentKt.PlayerRowNames(homeTeamName, this.awayTeamName, composer, changed);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    int changed = RecomposeScopeImplKt.updateChangedFlags(7);
                    EmotiveGoalCelebrationComponentKt.EmotiveGoalCelebrationTeams(homeTeamName, this.awayTeamName,
                            composer, changed);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    int changed = RecomposeScopeImplKt.updateChangedFlags(7);
                    UserTicketsDebugComposeFragmentKt.UserTicketsDebugRow(homeTeamName, this.awayTeamName, composer,
                            changed);
                    return Unit.INSTANCE;
                }
            default:
                {
                    int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                    MatchInfoComponentKt.MatchInfoTeams(homeTeamName, this.awayTeamName, composer, changed);
                    return Unit.INSTANCE;
                }
        }
    }
}
