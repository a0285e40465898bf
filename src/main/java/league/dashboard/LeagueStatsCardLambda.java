/*
 * Composable callback shared by four league dashboard cards. It keeps two untyped captured values
 * and two integer flag words, and casts the values to the types the chosen card needs. Index 0
 * renders a matchday player row from a Modifier and a player item, 1 the overall stats from a UI
 * model and a one-argument callback, 2 the top performer card from its model and a callback, and
 * any other value a standing row from a Modifier and a member item.
 */
package league.dashboard;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.bradara.calmetra.uclfantasy.framework.ui.league.dashboard.compose.md_stats.LeagueMDStatsPlayerCardKt;
import com.bradara.calmetra.uclfantasy.framework.ui.league.dashboard.compose.md_stats.model.PlayerLeagueStatsItem;
import com.bradara.calmetra.uclfantasy.framework.ui.league.dashboard.compose.overall_stats.OverallLeagueStatsKt;
import com.bradara.calmetra.uclfantasy.framework.ui.league.dashboard.compose.overall_stats.OverallLeagueStatsUiModel;
import com.bradara.calmetra.uclfantasy.framework.ui.league.dashboard.compose.overall_stats.TopPerformerStatsCardKt;
import com.bradara.calmetra.uclfantasy.framework.ui.league.dashboard.compose.overall_stats.model.OverallStatsCardUiModel;
import com.bradara.calmetra.uclfantasy.framework.ui.league.dashboard.compose.standing.StandingCardKt;
import com.bradara.calmetra.uclfantasy.framework.ui.league.home.MemberUiItem;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LeagueStatsCardLambda implements Function2 {
    // Selects which of the merged lambda bodies runs.
    public final int caseIndex;
    /**
     * Typed only as Object because its meaning depends on caseIndex. The constructor does not
     * check it, so a mismatch shows up as a ClassCastException only when invoke runs.
     */
    public final Object firstArg;
    public final Object secondArg;
    /**
     * Both flag words are passed on in this order, ahead of the composer and the integer given to
     * invoke.
     */
    public final int changedBits;
    public final int changedBits2;

    public LeagueStatsCardLambda(Object obj, Object obj2, int i2, int i3, int i4) {
        this.caseIndex = i4;
        this.firstArg = obj;
        this.secondArg = obj2;
        this.changedBits = i2;
        this.changedBits2 = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int iIntValue = ((Integer) obj2).intValue();
        switch (this.caseIndex) {
            case 0:
                return LeagueMDStatsPlayerCardKt.renderPlayerItemRow((Modifier) this.firstArg, (PlayerLeagueStatsItem) this.secondArg, this.changedBits, this.changedBits2, (Composer) obj, iIntValue);
            case 1:
                return OverallLeagueStatsKt.rerenderOverallLeagueStats((OverallLeagueStatsUiModel) this.firstArg, (Function1) this.secondArg, this.changedBits, this.changedBits2, (Composer) obj, iIntValue);
            case 2:
                return TopPerformerStatsCardKt.drawTopPerformerStatsCard((OverallStatsCardUiModel.TopPerformerStatsCardUiModel) this.firstArg, (Function1) this.secondArg, this.changedBits, this.changedBits2, (Composer) obj, iIntValue);
            default:
                return StandingCardKt.recomposeStandingItemRow((Modifier) this.firstArg, (MemberUiItem) this.secondArg, this.changedBits, this.changedBits2, (Composer) obj, iIntValue);
        }
    }
}
