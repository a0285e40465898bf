/*
 * Runs a zero-argument click action chosen by the selector fixed at construction, applied to the
 * wrapped function. Cases 0 to 7, 20, 22, 25, 26 and the default pass the function to a helper and
 * return that helper's result. The remaining cases call the function themselves, discard what it
 * returns and return Unit.INSTANCE.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.league.standings.compose;

import com.bradara.calmetra.bracket.core.screens.home.components.PointsBlockKt;
import com.bradara.calmetra.quizcore.core.ui.utils.customcompose.BackNavigationIconKt;
import com.bradara.calmetra.uclfantasy.framework.helper.compose.NoRippleClickableKt;
import com.bradara.calmetra.uclfantasy.framework.ui.league.dashboard.compose.standing.StandingCardKt;
import com.bradara.calmetra.uclfantasy.framework.ui.matches.detail.compose.MatchDetailScreenKt;
import com.bradara.calmetra.uclfantasy.framework.ui.matches.detail.compose.MatchEventsKt;
import com.bradara.calmetra.uclfantasy.framework.ui.pointsummary.compose.PointSummaryScreenKt;
import com.bradara.calmetra.uclfantasy.framework.ui.transferhistory.compose.TransferHistoryScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import okhttp3.Handshake;

// Shared Function0 whose behaviour is chosen by selector.
public final class StandingsFunction0Dispatcher implements Function0 {
    /**
     * Values 0 to 28 pick a named case; any other value, negatives included, falls to the default
     * branch.
     */
    public final int selector;
    /**
     * May be null only for selectors 21 and 24, which check it first; the other direct-call cases
     * invoke it without a check and would throw a NullPointerException.
     */
    public final Function0 function;

    public StandingsFunction0Dispatcher(int selector, Function0 function) {
        this.selector = selector;
        this.function = function;
    }

    @Override
    public final Object invoke() {
        // Example: new StandingsFunction0Dispatcher(7, f).invoke() returns
        // TransferHistoryScreenKt.invokeNavigationClick(f), while selector 29 or -1 returns
        // StandingCardKt.invokeViewFullStandingClick(f).
        switch (selector) {
            // Cases 0 to 7 forward the same function to helpers in StandingPageKt,
            // MatchDetailScreenKt, MatchEventsKt, PointSummaryScreenKt and
            // TransferHistoryScreenKt, and return each helper's result unchanged.
            case 0: return StandingPageKt.invokeBackAction(this.function);
            case 1: return MatchDetailScreenKt.runBackAction(this.function);
            case 2: return MatchEventsKt.invokeInfoAction(this.function);
            case 3: return PointSummaryScreenKt.runBackButtonClick(this.function);
            case 4: return PointSummaryScreenKt.runUserPointSummaryBackClick(this.function);
            case 5: return PointSummaryScreenKt.runActionIconVectorClick(this.function);
            case 6: return PointSummaryScreenKt.runActionIconPainterClick(this.function);
            case 7: return TransferHistoryScreenKt.invokeNavigationClick(this.function);
            case 8:{
            // The raw field is read as Function0<Unit> through an unchecked assignment; the
            // function's own return value is dropped and Unit.INSTANCE is returned instead.
            Function0<Unit> function0 = this.function;
                function0.invoke();
                return Unit.INSTANCE;
            }
            case 9: {
                Function0<Unit> function0 = this.function;
                function0.invoke();
                return Unit.INSTANCE;
            }
            case 10:{
                Function0<Unit> function0 = this.function;
                function0.invoke();
                return Unit.INSTANCE;
            }
            case 11:{
                Function0<Unit> function0 = this.function;
                function0.invoke();
                return Unit.INSTANCE;
            }
            case 12: {
                Function0<Unit> function0 = this.function;
                function0.invoke();
                return Unit.INSTANCE;
            }
            case 13:{
                Function0<Unit> function0 = this.function;
                function0.invoke();
                return Unit.INSTANCE;
            }
            case 14:{
                Function0<Unit> function0 = this.function;
                function0.invoke();
                return Unit.INSTANCE;
            }
            case 15:{
                Function0<Unit> function0 = this.function;
                function0.invoke();
                return Unit.INSTANCE;
            }
            case 16:{
                Function0<Unit> function0 = this.function;
                function0.invoke();
                return Unit.INSTANCE;
            }
            case 17:{
                Function0<Unit> function0 = this.function;
                function0.invoke();
                return Unit.INSTANCE;
            }
            case 18: {
                Function0<Unit> function0 = this.function;
                function0.invoke();
                return Unit.INSTANCE;
            }
            case 19:{
                Function0<Unit> function0 = this.function;
                function0.invoke();
                return Unit.INSTANCE;
            }
            // Forwards to BackNavigationIconKt.invokeIfInternetAvailable; that helper decides
            // whether the function runs.
            case 20: return BackNavigationIconKt.invokeIfInternetAvailable(this.function);
            case 21:{
                Function0<Unit> function0 = this.function;
                // A null function makes this case a no-op that still returns Unit.INSTANCE.
                if (function0 != null) {
                    function0.invoke();
                }
                return Unit.INSTANCE;
            }
            // Passes the function to Handshake.a and returns whatever that call returns.
            case 22: return Handshake.a(this.function);
            case 23: {
                Function0<Unit> function0 = this.function;
                function0.invoke();
                return Unit.INSTANCE;
            }
            case 24: {
                Function0<Unit> function0 = this.function;
                // Same null check as case 21.
                if (function0 != null) {
                    function0.invoke();
                }
                return Unit.INSTANCE;
            }
            // Cases 25 and 26 likewise forward to helpers in NoRippleClickableKt and PointsBlockKt
            // and return their results.
            case 25: return NoRippleClickableKt.invokeOnClick(this.function);
            case 26: return PointsBlockKt.runOpenBreakdown(this.function);
            case 27:{
                Function0<Unit> function0 = this.function;
                function0.invoke();
                return Unit.INSTANCE;
            }
            case 28:{
                Function0<Unit> function0 = this.function;
                function0.invoke();
                return Unit.INSTANCE;
            }
            default: return StandingCardKt.invokeViewFullStandingClick(this.function);
        }
    }
}
