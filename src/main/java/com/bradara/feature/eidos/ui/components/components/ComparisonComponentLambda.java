/*
 * Restarts one of three player comparison composables so the runtime can re-run it on its own,
 * always with the same model and three-argument content slot. The variant fixed at construction
 * picks the target on each invoke(): 0 gives the player comparison, 1 the three-or-four player
 * comparison, and any other value the two-player comparison. The second argument is cast to
 * Integer and unboxed, so it must be a non-null Integer. Each branch returns Unit.
 */
package com.bradara.feature.eidos.ui.components.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.bradara.feature.eidos.ui.data.PlayerStatisticComparisonModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComparisonComponentLambda implements Function2 {
    // Selects which comparison composable invoke() restarts.
    public final int variant;
    /**
     * Content slot taking three arguments, handed unchanged to whichever comparison composable the
     * variant selects.
     */
    public final Function3 content;
    public final PlayerStatisticComparisonModel model;

    public ComparisonComponentLambda(PlayerStatisticComparisonModel playerStatisticComparisonModel, Function3 function3, int changed, int variant) {
        this.variant = variant;
        this.model = playerStatisticComparisonModel;
        this.content = function3;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.variant;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        switch (variant) {
            case 0: {
                // Every branch passes the same constant 9 (8 + 1, lowest bit set), so the flags
                // depend on that constant and not on the incoming changed value or the variant.
                int flags = RecomposeScopeImplKt.updateChangedFlags(9);
                PlayerComparisonComponentKt.PlayerComparisonComponent(this.model, this.content, composer, flags);
                return Unit.INSTANCE;
            }
            case 1: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(9);
                ThreeFourPlayersComparisonComponentKt.ThreeFourPlayersComparisonComponent(this.model, this.content, composer, flags);
                return Unit.INSTANCE;
            }
            default: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(9);
                TwoPlayerComparisonComponentKt.TwoPlayerComparisonComponent(this.model, this.content, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
