/*
 * Three-argument composable adapter whose captured object and first argument change meaning with
 * variant. Variant 0 unboxes an int from p1 and passes it with the captured BoxScope to the
 * app-bar background. Every other variant casts p1 to a TooltipScope and passes it with the
 * captured String to the tooltip status content.
 */
package com.bradara.calmetra.predictor.core.ui;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.material3.TooltipScope;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

public final class ScopeComposableInvoker implements Function3 {
    // Selects which of the shared lambda bodies runs
    public final int variant;
    /**
     * Typed as Object: it must be a BoxScope for variant 0 and a String for any other value, or
     * invoke throws ClassCastException.
     */
    public final Object captured;

    public ScopeComposableInvoker(Object captured, int variant) {
        this.variant = variant;
        this.captured = captured;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object p1, Object p2, Object p3) {
        switch (this.variant) {
            case 0:
                return AppBarBgKt.renderAppBarBackground((BoxScope) this.captured, ((Integer) p1).intValue(), (Composer) p2, ((Integer) p3).intValue());
            default:
                return PlayerStatusKt.tooltipStatusContent((String) this.captured, (TooltipScope) p1, (Composer) p2, ((Integer) p3).intValue());
        }
    }
}
