/*
 * Holds the full argument list of one of two composable calls so it can run later as a (Composer,
 * int) function: a points display built from a match, or an icon button built from a modifier and
 * painter. Only the constructors set variant, and their parameter order mirrors each target's
 * parameter order. The shared fields first, second and third change type between the two variants
 * and are cast back in invoke. flag, longValue and the two int fields keep their types, and p1 and
 * p2 are appended after all of them.
 */
package com.bradara.calmetra.predictor.core.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.text.TextStyle;

import com.bradara.calmetra.predictor.core.model.MatchWithData;
import com.bradara.calmetra.uclfantasy.framework.ui.pointsummary.compose.PointSummaryScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ModifierPainterInvoker implements Function2 {
    // Selects which of the shared lambda bodies runs; set by the constructor used
    public final int variant;
    public final Object first;
    public final Object second;
    public final boolean flag;
    public final Object third;
    public final long longValue;
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * Sets variant 0; number is kept boxed and passed on as Integer without unboxing, so a null
     * here reaches invokePoints unchanged.
     */
    public ModifierPainterInvoker(MatchWithData match, Integer number, boolean flag, TextStyle textStyle, long longValue, int changedFlags, int defaultFlags) {
        this.variant = 0;
        this.first = match;
        this.second = number;
        this.flag = flag;
        this.third = textStyle;
        this.longValue = longValue;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        // The constructors only ever assign 0 or 1, so the default branch is exactly the
        // icon-button path.
        switch (this.variant) {
            case 0:
                return PointsKt.invokePoints((MatchWithData) this.first, (Integer) this.second, this.flag, (TextStyle) this.third, this.longValue, this.changedFlags, this.defaultFlags, (Composer) p1, ((Integer) p2).intValue());
            default:
                return PointSummaryScreenKt.recomposeActionIconPainterButton((Modifier) this.first, (Painter) this.second, this.longValue, this.flag, (Function0) this.third, this.changedFlags, this.defaultFlags, (Composer) p1, ((Integer) p2).intValue());
        }
    }

    /**
     * Sets variant 1; here longValue comes before flag and onClick is stored in third, whereas
     * variant 0 keeps a TextStyle in third and puts flag before it.
     */
    public ModifierPainterInvoker(Modifier modifier, Painter painter, long longValue, boolean flag, Function0 onClick, int changedFlags, int defaultFlags) {
        this.variant = 1;
        this.first = modifier;
        this.second = painter;
        this.longValue = longValue;
        this.flag = flag;
        this.third = onClick;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }
}
