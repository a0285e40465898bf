/*
 * Packs several composable bodies into one Function2 class. The constructor stores a branch id and
 * one int. Given a Composer and an int of flags, invoke runs the branch picked by lambdaId and
 * passes that int to the target. Branches 0, 1 and 3 build their own call and return
 * Unit.INSTANCE. Every other branch hands the Composer and the incoming flags unchanged to another
 * function and returns whatever that function returns.
 */
package compose.lambda;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.bradara.feature.match.ui.match.matchunit.vertical.score.ComposableSingletons$MatchUnitVerticalScoreComponentKt;
import com.bradara.feature.match.ui.match.matchunit.vertical.score.MatchUnitVerticalScoreComponentKt;
import com.bradara.feature.simulator.compose.SimulatorErrorPageContentKt;
import com.bradara.calmetra.bracket.core.screens.dialogs.slot_info.components.LoaderKt;
import com.bradara.calmetra.bracket.core.ui.bracket.components.BracketConnectorKt;
import com.bradara.calmetra.bracket.core.ui.bracket.components.SlotSpacerKt;
import com.bradara.calmetra.predictor.core.ui.card.BoosterKt;
import com.bradara.calmetra.uclfantasy.framework.ui.league.dashboard.compose.md_stats.LeagueMDStatsKt;
import com.bradara.calmetra.uclfantasy.framework.ui.league.dashboard.compose.md_stats.LeagueMDStatsPlayerCardKt;
import com.bradara.calmetra.uclfantasy.framework.ui.league.dashboard.compose.md_stats.LeagueMDStatsTeamCardKt;
import com.bradara.calmetra.uclfantasy.framework.ui.league.dashboard.compose.overall_stats.MatchDayRecordCardKt;
import com.bradara.calmetra.uclfantasy.framework.ui.league.dashboard.compose.overall_stats.OverallLeagueStatsKt;
import com.bradara.calmetra.uclfantasy.framework.ui.league.dashboard.compose.overall_stats.TopPerformerStatsCardKt;
import com.bradara.calmetra.uclfantasy.framework.ui.league.dashboard.compose.standing.StandingCardKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableSwitchLambda implements Function2 {
    /**
     * Branch selector read only by invoke. Ids 0 to 13 each have their own case, and every other
     * value, negatives included, falls to the standing card default.
     */
    public final int lambdaId;
    /**
     * The int every branch forwards. It is the first argument of each target, except in branches 0
     * and 1, where it follows the modifier as the second argument of animatedScore.
     */
    public final int value;

    // The second argument is ignored; this constructor always builds the error page lambda.
    public ComposableSwitchLambda(int value, int unused) {
        this.lambdaId = 3;
        this.value = value;
    }

    /**
     * Stores the branch id exactly as given, so this constructor can build any branch, including
     * 3.
     */
    public ComposableSwitchLambda(int value, int lambdaId, byte marker) {
        this.lambdaId = lambdaId;
        this.value = value;
    }

    @Override  // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        switch(this.lambdaId) {
            case 0: {
                Composer composer = (Composer)p1;
                int flags = ((Number)p2).intValue();
                // The gate receives the low flag bit and whether the two low bits are not exactly
                // 2. Flags 2 gives (0, false), flags 3 gives (1, true) and flags 0 gives (0,
                // true). When composer.A returns false, composer.l runs and animatedScore is not
                // called.
                if(composer.A(flags & 1, (flags & 3) != 2)) {
                    // Passes a fixed 390 as the flag argument instead of the incoming flags, with
                    // singleton d as the content. Branch 1 differs only in using e.
                    MatchUnitVerticalScoreComponentKt.animatedScore(SizeKt.z(Modifier.Companion.a, null, 3), this.value, ComposableSingletons$MatchUnitVerticalScoreComponentKt.d, composer, 390);
                }
                else {
                    composer.l();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer)p1;
                int flags = ((Number)p2).intValue();
                // Same gate and the same worked values as branch 0. Only the content argument of
                // the call below changes.
                if(composer.A(flags & 1, (flags & 3) != 2)) {
                    MatchUnitVerticalScoreComponentKt.animatedScore(SizeKt.z(Modifier.Companion.a, null, 3), this.value, ComposableSingletons$MatchUnitVerticalScoreComponentKt.e, composer, 390);
                }
                else {
                    composer.l();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer)p1;
                int flags = ((Number)p2).intValue();
                // Unlike branches 0 and 1, no gate is applied here: the incoming flags pass
                // straight through and the callee's result is returned directly.
                return BoosterKt.boosterContent(this.value, composer, flags);
            }
            case 3: {
                Composer composer = (Composer)p1;
                ((Number)p2).intValue();
                // The input to updateChangedFlags is the constant 1, so every call passes the same
                // flags to ErrorPageContent whatever the caller sent.
                int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                SimulatorErrorPageContentKt.ErrorPageContent(this.value, composer, flags);
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer)p1;
                int flags = ((Number)p2).intValue();
                return LoaderKt.recomposeLoader(this.value, composer, flags);
            }
            case 5: {
                Composer composer = (Composer)p1;
                int flags = ((Number)p2).intValue();
                return LeagueMDStatsKt.updatePreviewLeagueMatchDayStats(this.value, composer, flags);
            }
            case 6: {
                Composer composer = (Composer)p1;
                int flags = ((Number)p2).intValue();
                return LeagueMDStatsPlayerCardKt.callPreviewMostOwnedPlayer(this.value, composer, flags);
            }
            case 7: {
                Composer composer = (Composer)p1;
                int flags = ((Number)p2).intValue();
                return LeagueMDStatsTeamCardKt.recomposeLeagueMDStatsTeamCard(this.value, composer, flags);
            }
            case 8: {
                Composer composer = (Composer)p1;
                int flags = ((Number)p2).intValue();
                return BracketConnectorKt.bracketConnectorPreviewContent(this.value, composer, flags);
            }
            case 9: {
                Composer composer = (Composer)p1;
                int flags = ((Number)p2).intValue();
                return SlotSpacerKt.recomposeSlotSpacer(this.value, composer, flags);
            }
            case 10: {
                Composer composer = (Composer)p1;
                int flags = ((Number)p2).intValue();
                return MatchDayRecordCardKt.matchDayRecordsContent(this.value, composer, flags);
            }
            case 11: {
                Composer composer = (Composer)p1;
                int flags = ((Number)p2).intValue();
                return OverallLeagueStatsKt.invokePreviewOverallLeagueStats(this.value, composer, flags);
            }
            case 12: {
                Composer composer = (Composer)p1;
                int flags = ((Number)p2).intValue();
                return TopPerformerStatsCardKt.rerunRoundedBoxPreview(this.value, composer, flags);
            }
            case 13: {
                Composer composer = (Composer)p1;
                int flags = ((Number)p2).intValue();
                return StandingCardKt.recomposePreviewStandingItemRow(this.value, composer, flags);
            }
            // Reached for lambdaId 14 and for any out-of-range id, such as -1 or 99.
            default: {
                Composer composer = (Composer)p1;
                int flags = ((Number)p2).intValue();
                return StandingCardKt.recomposePreviewStandingCard(this.value, composer, flags);
            }
        }
    }
}
