/*
 * Adapts a PlayerProfileBottomSheetDialogNew to Kotlin's no-argument Function0 so one class can
 * serve as four different callbacks. The int given at construction picks which static method
 * invoke hands the dialog to.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.profile.sheet;

import kotlin.jvm.functions.Function0;

public final class PlayerProfileSheetFunction0 implements Function0 {
    public final int i;
    public final PlayerProfileBottomSheetDialogNew dialog;

    public PlayerProfileSheetFunction0(PlayerProfileBottomSheetDialogNew dialog, int i) {
        this.i = i;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke() {
        switch (this.i) {
            case 0:
                return PlayerProfileBottomSheetDialogNew$handleEffects$1$1$1.invokeEffect(this.dialog);
            case 1:
                return PlayerProfileBottomSheetDialogNew.computeVisibleState(this.dialog);
            case 2:
                return PlayerProfileBottomSheetDialogNew.computeExpandedOffset(this.dialog);
            // Any value other than 0, 1 or 2, negatives included, falls through to this call.
            default:
                return PlayerProfileBottomSheetDialogNew.computeCollapsedOffset(this.dialog);
        }
    }
}
