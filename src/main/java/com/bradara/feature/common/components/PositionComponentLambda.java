/*
 * Keeps a modifier, a position and a selection state, and when invoked with a Composer and an
 * Integer uses them to draw one of two position composables again. Both targets take the same
 * arguments in the same order.
 */
package com.bradara.feature.common.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.bradara.feature.common.datamodels.general.PositionData;
import com.bradara.feature.playerranking.ui.filter.component.PlayerRankingFilterPositionComponentsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// The variant selects which composable is re-invoked.
public final class PositionComponentLambda implements Function2 {
    /**
     * 0 selects PositionComponent; any other value selects PositionCell from the player ranking
     * filter.
     */
    public final int variant;
    /**
     * Both targets get this value with its lowest bit set as their flags, so 2 becomes 3.
     */
    public final int changed;
    public final boolean selected;
    public final Modifier modifier;
    public final PositionData position;

    public PositionComponentLambda(Modifier modifier, PositionData position, boolean selected, int changed, int variant) {
        this.variant = variant;
        this.modifier = modifier;
        this.position = position;
        this.selected = selected;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        // A null or non-Integer second argument makes the cast or getClass() throw before either
        // target runs.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        switch (i) {
            case 0:
                int a = RecomposeScopeImplKt.a(this.changed | 1);
                PositionComponentKt.PositionComponent(this.modifier, this.position, this.selected, composer, a);
                return Unit.a;
            default:
                int a2 = RecomposeScopeImplKt.a(this.changed | 1);
                PlayerRankingFilterPositionComponentsKt.PositionCell(this.modifier, this.position, this.selected, composer, a2);
                return Unit.a;
        }
    }
}
