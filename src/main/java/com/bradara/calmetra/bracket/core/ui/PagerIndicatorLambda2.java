/*
 * Captures every argument of a pager indicator composable so it can be re-run as a two-argument
 * callback with a Composer and an integer flag. These include the page count, two colours held as
 * long values, sizes as floats and a shape. Kind 0 sends the call to the bracket
 * PagerIndicatorKt.recomposePagerIndicator and any other kind to the predictor one, with the
 * captured values in constructor order.
 */
package com.bradara.calmetra.bracket.core.ui;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PagerIndicatorLambda2 implements Function2 {
    public final int kind;
    public final float spacing;
    /**
     * Bitmask fixed at capture time, as is defaults; only force varies between invocations.
     */
    public final int changed;
    public final float indicatorWidth;
    public final Function1 densityScope;
    public final float indicatorHeight;
    /**
     * Kept as a primitive long, so it is stored and forwarded without boxing; inactiveColor is
     * handled the same way.
     */
    public final long activeColor;
    public final long inactiveColor;
    public final Shape shape;
    public final Modifier modifier;
    public final PagerState pagerState;
    public final int pageCount;
    public final int defaults;

    /**
     * Kind comes last and is not forwarded. Every earlier parameter reaches the helper in the same
     * position.
     */
    public PagerIndicatorLambda2(PagerState pagerState, int pageCount, Modifier modifier, Function1 densityScope, long activeColor, long inactiveColor, float indicatorWidth, float indicatorHeight, float spacing, Shape shape, int changed, int defaults, int kind) {
        this.kind = kind;
        this.pagerState = pagerState;
        this.pageCount = pageCount;
        this.modifier = modifier;
        this.densityScope = densityScope;
        this.activeColor = activeColor;
        this.inactiveColor = inactiveColor;
        this.indicatorWidth = indicatorWidth;
        this.indicatorHeight = indicatorHeight;
        this.spacing = spacing;
        this.shape = shape;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object forceArg) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                // A null force argument throws on intValue before the helper is called.
                int force = ((Integer) forceArg).intValue();
                return PagerIndicatorKt.recomposePagerIndicator(this.pagerState, this.pageCount, this.modifier, this.densityScope, this.activeColor, this.inactiveColor, this.indicatorWidth, this.indicatorHeight, this.spacing, this.shape, this.changed, this.defaults, composer, force);
            }
            default: {
                Composer composer = (Composer) composerArg;
                int force = ((Integer) forceArg).intValue();
                return com.bradara.calmetra.predictor.core.ui.PagerIndicatorKt.recomposePagerIndicator(this.pagerState, this.pageCount, this.modifier, this.densityScope, this.activeColor, this.inactiveColor, this.indicatorWidth, this.indicatorHeight, this.spacing, this.shape, this.changed, this.defaults, composer, force);
            }
        }
    }
}
