/*
 * Wraps a TutorialBottomSheetDialog as a Kotlin Function0 whose action is fixed when the instance
 * is built. Each invoke forwards the dialog to a static dialog method and returns that method's
 * result.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.tutorial;

import kotlin.jvm.functions.Function0;

// Dispatches to one of the dialog's callbacks, selected by caseId.
public final class TutorialDialogInvoker implements Function0 {
    public final int caseId;
    public final TutorialBottomSheetDialog dialog;

    public TutorialDialogInvoker(TutorialBottomSheetDialog tutorialBottomSheetDialog, int i) {
        this.caseId = i;
        this.dialog = tutorialBottomSheetDialog;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.caseId) {
            case 0:
                return TutorialBottomSheetDialog.onCloseRequested(this.dialog);
            case 1:
                return TutorialBottomSheetDialog.onActionRequested(this.dialog);
            // Any caseId other than 0 or 1, such as 2 or -1, requests dismissal instead of
            // failing.
            default:
                return TutorialBottomSheetDialog.onDismissRequested(this.dialog);
        }
    }
}
