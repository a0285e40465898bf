/*
 * One callable class serves four composables, chosen by $variant. Variant 0 draws
 * LiveMinuteFooter, variant 1 calls GameCardKt.restartGameCard, variant 2 calls
 * BottomBarKt.restartBottomBar, and variant 3 (the default) draws SimulatorTableRow. Each of the
 * four constructors fixes its variant and writes its arguments into the same shared fields, so
 * $broadcast and $matchStatus hold different types depending on which constructor ran. Variants 1
 * and 2 forward the incoming int and return the callee's result. Variants 0 and 3 build their own
 * flags and return Unit.a.
 */
package com.bradara.feature.match.ui.match.matchunit.vertical.footer;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavController;

import com.bradara.feature.match.ui.match.matchunit.horizontal.MatchItemTranslations;
import com.bradara.feature.simulator.compose.SimulatorContentTableKt;
import com.bradara.feature.simulator.compose.panel.data.SimulatorTableRowTeamUiModel;
import com.bradara.calmetra.predictor.core.GameCardKt;
import com.bradara.calmetra.predictor.core.model.MatchWithData;
import com.bradara.calmetra.predictor.core.model.PredictedData;
import com.bradara.calmetra.predictor.core.ui.BottomBarKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FooterContentLambda implements Function2 {
    public final int $variant;
    /**
     * For variants 0 to 3 in turn, holds a String, a MatchWithData, a NavController or a Modifier.
     * $matchStatus holds a MatchItemTranslations, a PredictedData, a Function1 or a
     * SimulatorTableRowTeamUiModel.
     */
    public final Object $broadcast;
    /**
     * Variants 0 to 2 pass this on as a flag word, with variant 0 adding the lowest bit. Variant 3
     * instead passes it as SimulatorTableRow's second argument and builds that row's flags from
     * the constant 1.
     */
    public final int $$changed;
    public final Object $matchStatus;
    /**
     * In every variant, $userAtMatch is the first boolean argument passed on and
     * $userMatchHighlighted is the second.
     */
    public final boolean $userAtMatch;
    public final boolean $userMatchHighlighted;

    /**
     * Builds variant 3. Here the first int is a plain argument of SimulatorTableRow, not a flag
     * word.
     */
    public FooterContentLambda(Modifier modifier, int i, SimulatorTableRowTeamUiModel simulatorTableRowTeamUiModel, boolean z, boolean z2, int i2) {
        this.$variant = 3;
        this.$broadcast = modifier;
        this.$$changed = i;
        this.$matchStatus = simulatorTableRowTeamUiModel;
        this.$userAtMatch = z;
        this.$userMatchHighlighted = z2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // The stored flag word gets its lowest bit set. For example, 4 becomes 5 and 5
                // stays 5.
                LiveFooterComponentKt.LiveMinuteFooter(this.$userAtMatch, (String) this.$broadcast, this.$userMatchHighlighted, (MatchItemTranslations) this.$matchStatus, composer, RecomposeScopeImplKt.a(this.$$changed | 1));
                return Unit.a;
            case 1:
                // The raw incoming int goes straight through to restartGameCard, and its result is
                // returned as is.
                return GameCardKt.restartGameCard((MatchWithData) this.$broadcast, (PredictedData) this.$matchStatus, this.$userAtMatch, this.$userMatchHighlighted, this.$$changed, (Composer) obj, ((Number) obj2).intValue());
            case 2:
                // Same as variant 1: the raw int is forwarded and restartBottomBar's result is
                // returned.
                return BottomBarKt.restartBottomBar((NavController) this.$broadcast, this.$userAtMatch, this.$userMatchHighlighted, (Function1) this.$matchStatus, this.$$changed, (Composer) obj, ((Number) obj2).intValue());
            default:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                // A cast fails here if the instance was built by a constructor other than the
                // Modifier one, since the fields would hold other types.
                SimulatorContentTableKt.SimulatorTableRow((Modifier) this.$broadcast, this.$$changed, (SimulatorTableRowTeamUiModel) this.$matchStatus, this.$userAtMatch, this.$userMatchHighlighted, composer2, RecomposeScopeImplKt.a(1));
                return Unit.a;
        }
    }

    /**
     * Builds variant 2; the Function1 goes into $matchStatus and the int into $$changed.
     */
    public FooterContentLambda(NavController navController, boolean z, boolean z2, Function1 function1, int i) {
        this.$variant = 2;
        this.$broadcast = navController;
        this.$userAtMatch = z;
        this.$userMatchHighlighted = z2;
        this.$matchStatus = function1;
        this.$$changed = i;
    }

    /**
     * Builds variant 1; the match goes into $broadcast and the prediction into $matchStatus.
     */
    public FooterContentLambda(MatchWithData matchWithData, PredictedData predictedData, boolean z, boolean z2, int i) {
        this.$variant = 1;
        this.$broadcast = matchWithData;
        this.$matchStatus = predictedData;
        this.$userAtMatch = z;
        this.$userMatchHighlighted = z2;
        this.$$changed = i;
    }

    /**
     * Builds variant 0; the String goes into $broadcast and the translations into $matchStatus.
     */
    public FooterContentLambda(boolean z, String str, boolean z2, MatchItemTranslations matchItemTranslations, int i) {
        this.$variant = 0;
        this.$userAtMatch = z;
        this.$broadcast = str;
        this.$userMatchHighlighted = z2;
        this.$matchStatus = matchItemTranslations;
        this.$$changed = i;
    }
}
