/*
 * Captures the two horizontal positions and the header data for
 * RankGraphComponentKt.RankGraphHeader, so the Compose runtime can redraw the rank graph header by
 * calling invoke with a Composer.
 */
package com.bradara.feature.common.components.rankgraph;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RankGraphHeaderLambda implements Function2 {

    public final float startX;

    public final float endX;

    public final BaseRankGraphHeaderData headerData;

    /**
     * Captured change bits; invoke sets bit 0 and runs them through updateChangedFlags, ignoring
     * the int the runtime passes as p1.
     */
    public final int changedBits;

    public RankGraphHeaderLambda(float startX, float endX, BaseRankGraphHeaderData headerData,
                                 int changedBits) {
        this.startX = startX;
        this.endX = endX;
        this.headerData = headerData;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        int changed = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
        RankGraphComponentKt.RankGraphHeader(startX, endX, headerData, composer, changed);
        return Unit.INSTANCE;
    }
}
