/*
 * Captures one form guide item and its position. When Compose invokes it with a Composer and
 * changed flags, it draws that item through either the dialog's recomposeItem or the form guide
 * bubble composable.
 */
package com.bradara.calmetra.predictor.core.screens.predictions;

import androidx.compose.runtime.Composer;

import com.bradara.calmetra.predictor.core.model.FormGuideItem;
import com.bradara.calmetra.predictor.core.ui.FormGuideBubbleKt;

import kotlin.jvm.functions.Function2;

public final class FormGuideItemLambda implements Function2 {
    /**
     * 0 picks FormGuideDialogKt.recomposeItem and any other value picks
     * FormGuideBubbleKt.invokeFormGuideBubble. Both receive the same item and position.
     */
    public final int variant;
    public final int position;
    public final FormGuideItem item;

    public FormGuideItemLambda(FormGuideItem formGuideItem, int position, int variant) {
        this.variant = variant;
        this.item = formGuideItem;
        this.position = position;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.variant;
        Composer composer = (Composer) composerArg;
        // changedArg must be a non-null Integer. It is unboxed before the switch, so bad input
        // fails the same way for both variants.
        int intValue = ((Integer) changedArg).intValue();
        switch (variant) {
            case 0:
                return FormGuideDialogKt.recomposeItem(this.item, this.position, composer, intValue);
            default:
                return FormGuideBubbleKt.invokeFormGuideBubble(this.item, this.position, composer, intValue);
        }
    }
}
