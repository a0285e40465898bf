/*
 * Captures one item's drawing arguments for RankGraphComponentKt.RankGraphItem, including the
 * enclosing BoxWithConstraintsScope and two android.graphics.Paint objects. The Compose runtime
 * can then rerun that item through invoke. The constructor only copies values, and invoke passes
 * them back in constructor order with the composer and processed change bits appended.
 */
package com.bradara.feature.common.components.rankgraph;

import android.graphics.Paint;

import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RankGraphLambda implements Function2 {

    public final BoxWithConstraintsScope boxScope;

    public final BaseItemContract item;

    public final RankType rankType;

    /**
     * startX, endX, startY and endY are kept as raw longs and passed through untouched; because
     * all four share a type, their order must match RankGraphItem's.
     */
    public final long startX;

    public final long endX;

    public final long startY;

    public final long endY;

    public final float strokeWidth;

    /**
     * Both Paint objects are held by reference, so changes made to them after capture show up when
     * the item runs again.
     */
    public final Paint linePaint;

    public final Paint pointPaint;

    public final float pointRadius;

    public final float labelSize;

    public final int changedBits;

    public RankGraphLambda(BoxWithConstraintsScope boxScope, BaseItemContract item,
                           RankType rankType, long startX, long endX, long startY,
                           long endY, float strokeWidth, Paint linePaint, Paint pointPaint,
                           float pointRadius, float labelSize, int changedBits)
    {
        this.boxScope = boxScope;
        this.item = item;
        this.rankType = rankType;
        this.startX = startX;
        this.endX = endX;
        this.startY = startY;
        this.endY = endY;
        this.strokeWidth = strokeWidth;
        this.linePaint = linePaint;
        this.pointPaint = pointPaint;
        this.pointRadius = pointRadius;
        this.labelSize = labelSize;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        // p1 is unboxed above and discarded; the call uses only the captured changedBits, with bit
        // 0 set before updateChangedFlags.
        int changed = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
        RankGraphComponentKt.RankGraphItem(boxScope, item, rankType, startX, endX,
                startY, endY, strokeWidth, linePaint, pointPaint,
                pointRadius, labelSize, composer, changed);
        return Unit.INSTANCE;
    }
}
