/*
 * Runs one of two bracket composables with the same captured bracket parameters, given a Composer
 * and an Integer. A kind of 0 runs slotSpacer, and any other kind runs bracketRound. The captured
 * fields pass through unchanged and in the same order.
 */
package com.bradara.calmetra.bracket.core.ui.bracket;

import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class BracketContentLambda implements Function2 {
    // Selects which composable body this instance runs.
    public final int kind;
    public final List $slots;
    public final int $startIndex;
    public final int $depth;
    public final int $columnCount;
    public final BracketConfig $config;
    public final int $selectedMatchIndex;

    /**
     * Parameter order matters here: columnCount comes before depth, and invoke forwards them to
     * both composables in that same order.
     */
    public BracketContentLambda(List slots, int startIndex, int columnCount, int depth, BracketConfig config, int selectedMatchIndex, int kind) {
        this.kind = kind;
        this.$slots = slots;
        this.$startIndex = startIndex;
        this.$columnCount = columnCount;
        this.$depth = depth;
        this.$config = config;
        this.$selectedMatchIndex = selectedMatchIndex;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (kind) {
            case 0:
                return BracketKt.slotSpacer(
                        this.$slots, this.$startIndex, this.$columnCount, this.$depth, this.$config, this.$selectedMatchIndex, (Composer) p1,
                        (Integer) p2);
            default:
                return BracketKt.bracketRound(
                        this.$slots, this.$startIndex, this.$columnCount, this.$depth, this.$config, this.$selectedMatchIndex, (Composer) p1,
                        (Integer) p2);
        }
    }
}
