/*
 * Composable callback that calls the points block again with the season, leaderboard, breakdown,
 * click action and flags captured at construction, adding the Composer and integer it receives.
 * Index 0 calls recomposePointsBlock and any other value calls recomposePointsBlockScope, with the
 * same arguments in the same order.
 */
package bracket.home;

import androidx.compose.runtime.Composer;

import com.bradara.calmetra.bracket.core.model.PointsBreakdown;
import com.bradara.calmetra.bracket.core.model.Season;
import com.bradara.calmetra.bracket.core.model.SeasonLeaderboard;
import com.bradara.calmetra.bracket.core.screens.home.components.PointsBlockKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PointsBlockLambda implements Function2 {

    // Selects which of the merged lambda bodies runs.
    public final int caseIndex;
    public final Season season;
    public final SeasonLeaderboard leaderboard;
    public final PointsBreakdown breakdown;
    public final Function0 onClick;
    /**
     * Stored at creation and passed on unchanged, ahead of the composer and the integer that
     * invoke receives.
     */
    public final int changedFlags;

    public PointsBlockLambda(Season season, SeasonLeaderboard seasonLeaderboard, PointsBreakdown pointsBreakdown, Function0 function0, int i2, int i3) {
        this.caseIndex = i3;
        this.season = season;
        this.leaderboard = seasonLeaderboard;
        this.breakdown = pointsBreakdown;
        this.onClick = function0;
        this.changedFlags = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.caseIndex) {
            case 0:
                // Both casts assume a Composer first and a boxed Integer second. Other types throw
                // ClassCastException, and a null second argument throws NullPointerException when
                // it is unboxed.
                Composer composer = (Composer) obj;
                int iIntValue = ((Integer) obj2).intValue();
                return PointsBlockKt.recomposePointsBlock(this.season, this.leaderboard, this.breakdown, this.onClick, this.changedFlags, composer, iIntValue);
            default:
                Composer composer2 = (Composer) obj;
                int iIntValue2 = ((Integer) obj2).intValue();
                return PointsBlockKt.recomposePointsBlockScope(this.season, this.leaderboard, this.breakdown, this.onClick, this.changedFlags, composer2, iIntValue2);
        }
    }
}
