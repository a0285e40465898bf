/*
 * Wraps an Integer index and a Function1 into a no-argument action. For variants 0 through 5,
 * invoke boxes the index, passes it directly to the action and returns Unit. For 6 through 9 and
 * any other value, it hands the index and the action to a selection helper from the leaderboard,
 * league share or game card screens and returns that helper's result.
 */
package com.bradara.android.core.component.ui.compose.switcher;

import com.bradara.calmetra.bracket.core.screens.LeaderboardKt;
import com.bradara.calmetra.bracket.core.screens.LeagueShareKt;
import com.bradara.calmetra.predictor.core.GameCardKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Passes a fixed index to a callback; the variant selects which call is made.
 */
public final class SwitcherSelectAction implements Function0 {
    public final int variant;
    public final Function1 action;
    public final int index;

    /**
     * Takes its arguments in the order callback, index, variant; variant is read only in invoke,
     * so a variant number without a branch there falls to the default.
     */
    public SwitcherSelectAction(Function1 function1, int i10, int i11) {
        this.variant = i11;
        this.action = function1;
        this.index = i10;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                {
                    // The int is autoboxed because Function1.invoke takes an Object; for index 3
                    // the action receives Integer.valueOf(3).
                    Integer integer = this.index;
                    this.action.invoke(integer);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Integer integer = this.index;
                    this.action.invoke(integer);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    Integer integer = this.index;
                    this.action.invoke(integer);
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    Integer integer = this.index;
                    this.action.invoke(integer);
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    Integer integer = this.index;
                    this.action.invoke(integer);
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    Integer integer = this.index;
                    this.action.invoke(integer);
                    return Unit.INSTANCE;
                }
            // These branches do not invoke the action themselves; the index and the action go to
            // the named helper, and its return value becomes the result of invoke.
            case 6:
                return LeaderboardKt.selectLeaderboardItem(this.index, this.action);
            case 7:
                return LeagueShareKt.selectLeagueShareItem(this.index, this.action);
            case 8:
                return GameCardKt.selectGameCardItem(this.index, this.action);
            case 9:
                // The fully qualified names here point to the predictor screens package, which has
                // its own LeaderboardKt and LeagueShareKt distinct from the imported bracket ones.
                return com.bradara.calmetra.predictor.core.screens.LeaderboardKt.selectPredictorLeaderboardItem(this.index, this.action);
            default:
                // Variant 10 and any value outside 0 through 9, negatives included, end up here.
                return com.bradara.calmetra.predictor.core.screens.LeagueShareKt.selectPredictorLeagueShareItem(this.index, this.action);
        }
    }
}
