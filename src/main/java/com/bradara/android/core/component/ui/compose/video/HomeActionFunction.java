/*
 * Adapts two Kotlin no-argument callbacks into one Function0. Its invoke either runs both
 * callbacks in order or hands both to a HomeKt action method. The variant fixed at construction
 * decides which, and all fields are final, so an instance does the same thing on every call.
 */
package com.bradara.android.core.component.ui.compose.video;

import com.bradara.calmetra.bracket.core.screens.HomeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HomeActionFunction implements Function0 {
    // Selects which pair of actions this instance runs.
    public final int variant;
    public final Function0 first;
    public final Function0 second;

    public HomeActionFunction(Function0 first, Function0 second, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        Unit result;
        // Variants 0 and 1 behave alike: first runs before second and Unit is returned. Values 2
        // through 6 pass both callbacks to a named HomeKt method and return its result. Any other
        // value, negative ones included, falls to onProfileAction.
        switch (this.variant) {
            case 0:
                this.first.invoke();
                this.second.invoke();
                return Unit.INSTANCE;
            case 1:
                this.first.invoke();
                this.second.invoke();
                return Unit.INSTANCE;
            case 2:
                result = HomeKt.onRulesAction(this.first, this.second);
                return result;
            case 3:
                result = HomeKt.onLeaderboardAction(this.first, this.second);
                return result;
            case 4:
                result = HomeKt.onPrizesAction(this.first, this.second);
                return result;
            case 5:
                result = HomeKt.onShareAction(this.first, this.second);
                return result;
            case 6:
                result = HomeKt.onBackAction(this.first, this.second);
                return result;
            default:
                result = HomeKt.onProfileAction(this.first, this.second);
                return result;
        }
    }
}
