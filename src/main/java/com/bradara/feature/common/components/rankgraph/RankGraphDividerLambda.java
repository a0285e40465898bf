/*
 * Restarts one of two composables, RankGraphComponentKt.RankGraphItems or
 * DashedDividerKt.DashedDivider, chosen by kind, which the constructor that built the object
 * fixes. The two forms share fields, so modifier and pathEffect hold different types depending on
 * kind, and invoke casts them back. The divider form also keeps a defaults mask, which the items
 * form leaves at zero and never reads.
 */
package com.bradara.feature.common.components.rankgraph;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.PathEffect;

import com.bradara.feature.common.components.divider.DashedDividerKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RankGraphDividerLambda implements Function2 {
    // 0 restarts the rank graph items, 1 restarts the dashed divider
    public final int kind;

    /**
     * Holds a Modifier for kind 1 but the item List for kind 0; read it only through the cast that
     * matches kind.
     */
    public final Object modifier;

    public final long color;

    public final float strokeWidth;

    public final float dashLength;

    /**
     * Holds a PathEffect for kind 1 and the RankType for kind 0.
     */
    public final Object pathEffect;

    public final int changedBits;

    /**
     * Written only by the divider constructor; for kind 0 it stays 0 and invoke never reads it.
     */
    private int defaults;

    /**
     * Kind 0 constructor: items go into modifier and rankType into pathEffect, matching the casts
     * in the first branch of invoke.
     */
    public RankGraphDividerLambda(List items, RankType rankType, long color,
                                  float strokeWidth, float dashLength, int changedBits) {
        this.kind = 0;
        this.modifier = items;
        this.pathEffect = rankType;
        this.color = color;
        this.strokeWidth = strokeWidth;
        this.dashLength = dashLength;
        this.changedBits = changedBits;
    }

    /**
     * Kind 1 constructor; flags becomes the defaults mask forwarded after the changed word, while
     * changedBits is the word that receives bit 0.
     */
    public RankGraphDividerLambda(Modifier modifier, long color,
                                  float strokeWidth, float dashLength, PathEffect pathEffect, int flags, int changedBits) {
        this.kind = 1;
        this.modifier = modifier;
        this.color = color;
        this.strokeWidth = strokeWidth;
        this.dashLength = dashLength;
        this.pathEffect = pathEffect;
        this.defaults = flags;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // Every kind but 0 takes the divider path; only the two constructors set kind, so it is
        // always 0 or 1.
        switch (kind) {
            case 0: {
                int flags = changedBits;
                List items = (List) modifier;
                RankType rankType = (RankType) pathEffect;
                Composer composer = (Composer) p0;
                ((Integer) p1).getClass();
                // p1 is cast and null-checked by getClass above, but its value is never used.
                int changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                RankGraphComponentKt.RankGraphItems(items, rankType, color, strokeWidth, dashLength, composer, changed);
                return Unit.INSTANCE;
            }
            default: {
                Modifier modifier = (Modifier) this.modifier;
                PathEffect pathEffect = (PathEffect) this.pathEffect;
                Composer composer = (Composer) p0;
                ((Integer) p1).getClass();
                // Bit 0 is set before updateChangedFlags, and the defaults mask is passed
                // as DashedDivider's last argument.
                int changed = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                DashedDividerKt.DashedDivider(modifier, color, strokeWidth, dashLength, pathEffect, composer, changed, defaults);
                return Unit.INSTANCE;
            }
        }
    }

}
