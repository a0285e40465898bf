/*
 * Pairs an action with an int and, on invoke, routes them and the Composer to one of fourteen
 * composables or recompose helpers chosen by variant. The int plays two roles: variants 0, 9 and
 * 12 treat it as a change mask and set its lowest bit, while every other variant passes it as an
 * ordinary argument. The helper variants also forward the unboxed second argument as their change
 * mask; the direct calls ignore it.
 */
package app.compose.bracket;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.bradara.android.core.component.ui.compose.misc.ShareIconKt;
import com.bradara.feature.common.components.base.ErrorComponentWithBackButtonKt;
import com.bradara.feature.match.ui.bracket.detail.BracketDetailViewComponentKt;
import com.bradara.calmetra.bracket.core.screens.PlaygroundKt;
import com.bradara.calmetra.bracket.core.screens.dialogs.points_breakdown.PointsBreakdownKt;
import com.bradara.calmetra.bracket.core.screens.home.ShareKt;
import com.bradara.calmetra.predictor.core.screens.predictions.BoosterFabKt;
import com.bradara.calmetra.predictor.core.screens.predictions.CardBoosterKt;
import com.bradara.calmetra.quizcore.core.ui.screens.SponsorWebviewKt;
import com.bradara.calmetra.quizcore.core.ui.utils.customcompose.BackNavigationIconKt;
import com.bradara.calmetra.uclfantasy.framework.ui.league.dashboard.compose.standing.StandingCardKt;
import com.bradara.calmetra.uclfantasy.framework.ui.pointsummary.compose.PointSummaryScreenKt;
import com.bradara.hospitality.predictor.core.ui.LinkRulesKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Recomposes a component that takes an action and an int; the variant selects the component.
 */
public final class ScreenDispatchLambda implements Function2 {
    public final int variant;
    public final int value;
    public final Function0 action;

    /**
     * Fixes variant to 10, the error component with a back button; the flags argument is not
     * stored, so case 10 passes the constant updateChangedFlags(1) instead.
     */
    public ScreenDispatchLambda(int value, Function0 action, int flags) {
        this.variant = 10;
        this.value = value;
        this.action = action;
    }

    /**
     * The argument order differs from the other constructor: action comes first, and the variant
     * is explicit rather than fixed.
     */
    public ScreenDispatchLambda(Function0 action, int value, int variant) {
        this.variant = variant;
        this.action = action;
        this.value = value;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Unboxed only in the helper branches (1 to 8, 11 and default), so a null second argument
        // raises a NullPointerException only when one of those variants runs.
        Integer num = (Integer) changedArg;
        switch (this.variant) {
            case 0:
                // Here value is a mask, not data: with value 4, for instance, 4 | 1 = 5 is what
                // updateChangedFlags receives.
                BracketDetailViewComponentKt.BracketDetailCloseButton(this.action, composer, RecomposeScopeImplKt.updateChangedFlags(this.value | 1));
                return Unit.INSTANCE;
            case 1:
                return PlaygroundKt.recomposePlayground(this.value, this.action, composer, num.intValue());
            case 2:
                return PointsBreakdownKt.recomposePointsBreakdown(this.value, this.action, composer, num.intValue());
            case 3:
                return ShareKt.recomposeShare(this.value, this.action, composer, num.intValue());
            case 4:
                return BoosterFabKt.recomposeBoosterFab(this.value, this.action, composer, num.intValue());
            case 5:
                return CardBoosterKt.recomposeCardBooster(this.value, this.action, composer, num.intValue());
            case 6:
                return SponsorWebviewKt.recomposeSponsorWebview(this.value, this.action, composer, num.intValue());
            case 7:
                return PointSummaryScreenKt.recomposePointSummaryTopBar(this.value, this.action, composer, num.intValue());
            case 8:
                return PointSummaryScreenKt.recomposePointSummaryInfo(this.value, this.action, composer, num.intValue());
            case 9:
                LinkRulesKt.LinkRules(this.action, composer, RecomposeScopeImplKt.updateChangedFlags(this.value | 1));
                return Unit.INSTANCE;
            case 10:
                // Value is a data argument in this branch, so the change mask is the constant 1
                // rather than derived from it.
                ErrorComponentWithBackButtonKt.ErrorComponentWithBackButton(this.value, this.action, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 11:
                return BackNavigationIconKt.recomposeBackNavigationIcon(this.value, this.action, composer, num.intValue());
            case 12:
                ShareIconKt.ShareIcon(this.action, composer, RecomposeScopeImplKt.updateChangedFlags(this.value | 1));
                return Unit.INSTANCE;
            // Any variant from 13 upward, or any negative one, lands here and renders the standing
            // card.
            default:
                return StandingCardKt.recomposeStandingCard(this.value, this.action, composer, num.intValue());
        }
    }
}
