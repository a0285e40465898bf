/*
 * Captures the arguments of RankGraphComponentKt.RankGraph, the whole graph with its header data
 * and item list, so the Compose runtime can rerun it by calling invoke with a Composer. The two
 * flag words are handled differently.
 */
package com.bradara.feature.common.components.rankgraph;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RankGraphListLambda implements Function2 {

    public final Modifier modifier;

    public final RankType rankType;

    public final BaseRankGraphHeaderData headerData;

    /**
     * The item list is held by reference, so the rerun sees its contents as they are at that time.
     */
    public final List items;

    public final long color;

    public final float startOffset;

    public final float endOffset;

    public final int changedBits;

    public final int changedBits2;

    public RankGraphListLambda(Modifier modifier, RankType rankType, BaseRankGraphHeaderData headerData, 
                               List items, long color, float startOffset, 
                               float endOffset, int changedBits, int changedBits2) 
    {
        this.modifier = modifier;
        this.rankType = rankType;
        this.headerData = headerData;
        this.items = items;
        this.color = color;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.changedBits = changedBits;
        this.changedBits2 = changedBits2;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        // Only changedBits gets bit 0 and updateChangedFlags; changedBits2 goes to RankGraph as
        // captured, as its last argument.
        int changed = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
        RankGraphComponentKt.RankGraph(modifier, rankType, headerData, items, color,
                startOffset, endOffset, composer, changed, changedBits2);
        return Unit.INSTANCE;
    }
}
