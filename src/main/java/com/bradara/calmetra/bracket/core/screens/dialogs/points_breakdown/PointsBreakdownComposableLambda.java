/*
 * Binds an int value, a click callback and a changed value into a two-argument function called
 * with a Composer and an Integer. kind chooses which of seven row, button, link, chip or item
 * composables receives them. The result is whatever the chosen function returns.
 */
package com.bradara.calmetra.bracket.core.screens.dialogs.points_breakdown;

import androidx.compose.runtime.Composer;

import com.bradara.calmetra.bracket.core.ui.ActionKt;
import com.bradara.calmetra.core.library.ui.components.HomeKt;
import com.bradara.calmetra.quizcore.leaderboard.presentation.ItemLoadMoreKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PointsBreakdownComposableLambda implements Function2 {
    public final int kind;
    public final int value;
    public final Function0 onClick;
    public final int changed;

    /**
     * Parameter order differs from field order: kind is third and onClick last. So (7, 0, 2, cb)
     * stores value 7 and routes to the bracket action link.
     */
    public PointsBreakdownComposableLambda(int value, int changed, int kind, Function0 onClick) {
        this.kind = kind;
        this.value = value;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // Kinds 0 to 5 each name a target. Every other value, negatives included, falls through to
        // the load-more item.
        switch (this.kind) {
            case 0:
                return PointsBreakdownKt.recomposePointsRow(this.value, this.onClick, this.changed, (Composer) p0, ((Integer) p1).intValue());
            case 1:
                return ActionKt.recomposeActionButton(this.value, this.onClick, this.changed, (Composer) p0, ((Integer) p1).intValue());
            case 2:
                return ActionKt.recomposeActionLink(this.value, this.onClick, this.changed, (Composer) p0, ((Integer) p1).intValue());
            case 3:
                return HomeKt.recomposeHomeItem(this.value, this.onClick, this.changed, (Composer) p0, ((Integer) p1).intValue());
            case 4:
                return com.bradara.calmetra.predictor.core.ui.ActionKt.recomposeActionLink(this.value, this.onClick, this.changed, (Composer) p0, ((Integer) p1).intValue());
            case 5:
                return com.bradara.calmetra.predictor.core.ui.ActionKt.recomposeActionChip(this.value, this.onClick, this.changed, (Composer) p0, ((Integer) p1).intValue());
            default:
                return ItemLoadMoreKt.recomposeItemLoadMore(this.value, this.onClick, this.changed, (Composer) p0, ((Integer) p1).intValue());
        }
    }
}
