/*
 * Turns a one-argument handler into a no-argument callback. Depending on variant, it selects the
 * home tab, selects the away tab, or passes the handler to MatchKt.invokeWithNull.
 */
package com.bradara.calmetra.predictor.core.screens.predictions;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ActionCallback implements Function0 {
    /**
     * 0 and 1 pick the home and away tab functions. Any other value falls to invokeWithNull.
     */
    public final int variant;
    public final Function1 handler;

    public ActionCallback(Function1 handler, int variant) {
        this.variant = variant;
        this.handler = handler;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return FormGuideDialogKt.selectHomeTab(this.handler);
            case 1:
                return FormGuideDialogKt.selectAwayTab(this.handler);
            default:
                return MatchKt.invokeWithNull(this.handler);
        }
    }
}
