/*
 * Adapts three header composables to the shape of (first argument, Composer, changed flags), using
 * one captured content object. The variant decides both what content is and what type first must
 * be.
 */
package com.bradara.calmetra.predictor.core.screens.predictions;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.material3.TabIndicatorScope;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class MatchHeaderSlot implements Function3 {
    public final int variant;
    /**
     * A PagerState for variant 0, a Function0 for 1 and a Function3 otherwise. The casts in invoke
     * throw if this does not match the variant.
     */
    public final Object content;

    public MatchHeaderSlot(Object content, int variant) {
        this.variant = variant;
        this.content = content;
    }

    @Override
    public final Object invoke(Object first, Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0:
                // first is a TabIndicatorScope in this branch but a boxed Integer in the other
                // two, where a null throws on unboxing.
                return FormGuideDialogKt.drawTabIndicator((PagerState) this.content, (TabIndicatorScope) first, (Composer) composerArg, ((Integer) changedArg).intValue());
            case 1:
                Function0 callback = (Function0) this.content;
                return MatchHeaderKt.pointsBadge(((Integer) first).intValue(), callback, (Composer) composerArg, ((Integer) changedArg).intValue());
            default:
                return MatchHeaderKt.localizedText((Function3) this.content, ((Integer) first).intValue(), (Composer) composerArg, ((Integer) changedArg).intValue());
        }
    }
}
