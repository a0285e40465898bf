/*
 * Renders one map entry through one of five entry composables, chosen by the variant fixed at
 * construction. Variants 0 and 1 restart a statistic row for the three-or-four or the two-player
 * comparison, passing flags built from a constant and returning Unit. Variants 2 and 3, and any
 * other value, delegate to showcase entry functions in the calmetra modules. Those branches pass
 * the incoming changed value straight through and return whatever the callee returns.
 */
package com.bradara.feature.eidos.ui.components.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.bradara.calmetra.bracket.core.showcase.CardShowcaseKt;
import com.bradara.calmetra.predictor.core.showcase.ComposableSingletons$CardShowcaseKt;
import com.bradara.calmetra.predictor.core.showcase.ComposableSingletons$GameCardShowcaseKt;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ShowcaseEntryLambda implements Function2 {
    // Selects which composable invoke() calls for the entry.
    public final int variant;
    public final Map.Entry entry;

    /**
     * Both constructors store only the entry and the variant, so an instance behaves the same
     * whichever one built it.
     */
    public ShowcaseEntryLambda(Map.Entry entry, int variant) {
        this.variant = variant;
        this.entry = entry;
    }

    public ShowcaseEntryLambda(Map.Entry entry, int changed, int variant) {
        this.variant = variant;
        this.entry = entry;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.variant;
        Composer composer = (Composer) composerArg;
        Integer num = (Integer) changedArg;
        switch (variant) {
            case 0: {
                // Calling getClass() on the boxed argument makes a null changed value fail here
                // with NullPointerException, as intValue() does in the later branches.
                num.getClass();
                int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                ThreeFourPlayersComparisonComponentKt.StatisticRow(this.entry, composer, flags);
                return Unit.INSTANCE;
            }
            case 1: {
                num.getClass();
                int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                TwoPlayerComparisonComponentKt.StatisticRow(this.entry, composer, flags);
                return Unit.INSTANCE;
            }
            case 2:
                // Unlike the first two branches, this one forwards the raw changed value instead
                // of a constant and returns the callee's own result.
                return ComposableSingletons$CardShowcaseKt.cardShowcaseEntry(this.entry, composer, num.intValue());
            case 3:
                return ComposableSingletons$GameCardShowcaseKt.gameCardShowcaseEntry(this.entry, composer, num.intValue());
            default:
                return CardShowcaseKt.cardShowcaseEntry(this.entry, composer, num.intValue());
        }
    }
}
