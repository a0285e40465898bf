/*
 * Captures one long and adapts it to a three-argument composable function for button icons and
 * notification-prompt labels. The long always goes first. The meaning of p1 depends on the
 * variant: variants 0 and 1 unbox it as an Integer, and every other variant casts it to a
 * RowScope.
 */
package com.bradara.calmetra.predictor.core.ui;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;

import com.bradara.calmetra.quizcore.overview.presentation.notification.NotificationPromptDialogKt;

import kotlin.jvm.functions.Function3;

public final class LongComposableInvoker implements Function3 {
    // Selects which of the shared lambda bodies runs
    public final int variant;
    /**
     * Passed unchanged as the first argument to every target.
     */
    public final long value;

    public LongComposableInvoker(long value, int variant) {
        this.variant = variant;
        this.value = value;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object p1, Object p2, Object p3) {
        // Only 0, 1 and 2 are matched explicitly; 3 and any other value take the notNowLabel path,
        // so p1 must then be a RowScope.
        switch (this.variant) {
            case 0:
                // p1 is unboxed here, so passing a RowScope to variant 0 or 1 throws
                // ClassCastException.
                return ButtonBorderKt.iconContent(this.value, ((Integer) p1).intValue(), (Composer) p2, ((Integer) p3).intValue());
            case 1:
                return ButtonSolidKt.invokeIconPainter(this.value, ((Integer) p1).intValue(), (Composer) p2, ((Integer) p3).intValue());
            case 2:
                return NotificationPromptDialogKt.turnOnLabel(this.value, (RowScope) p1, (Composer) p2, ((Integer) p3).intValue());
            default:
                return NotificationPromptDialogKt.notNowLabel(this.value, (RowScope) p1, (Composer) p2, ((Integer) p3).intValue());
        }
    }
}
