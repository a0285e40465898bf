/*
 * Supplies twelve no-argument actions through one Kotlin Function0 type while holding only the
 * caseId fixed at construction. Case 0 returns noOpAction's result, and cases 1 through 8 return
 * values from getters on TutorialFragment$handleButtonTextBaseOnState$1. The remaining cases
 * return the results of the empty dismiss, primary and secondary callback methods on
 * TutorialPageMessageDialogKt. Each result is passed back unchanged.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.tutorial;

import kotlin.jvm.functions.Function0;

// Dispatches to one of the static tutorial callbacks, selected by caseId.
public final class TutorialStaticProvider implements Function0 {
    public final int caseId;

    public TutorialStaticProvider(int i) {
        this.caseId = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.caseId) {
            case 0:
                return TutorialFragment$handleButtonClick$1$1.noOpAction();
            case 1:
                return TutorialFragment$handleButtonTextBaseOnState$1.getContinueLabel();
            case 2:
                return TutorialFragment$handleButtonTextBaseOnState$1.getSomethingNotRightPromptAlt();
            case 3:
                return TutorialFragment$handleButtonTextBaseOnState$1.getContinueLabelCopy();
            case 4:
                return TutorialFragment$handleButtonTextBaseOnState$1.getSomethingNotRightPrompt();
            case 5:
                return TutorialFragment$handleButtonTextBaseOnState$1.getContinueLabelAlt();
            case 6:
                return TutorialFragment$handleButtonTextBaseOnState$1.getNotFirstSeasonPrompt();
            case 7:
                return TutorialFragment$handleButtonTextBaseOnState$1.getLogInToPlayLabel();
            case 8:
                return TutorialFragment$handleButtonTextBaseOnState$1.getTryAsGuestLabel();
            case 9:
                return TutorialPageMessageDialogKt.emptyDismissCallback();
            case 10:
                return TutorialPageMessageDialogKt.emptyPrimaryCallback();
            // The default covers 11 and every unmatched code, such as 12 or -1, so any code
            // outside 0 to 10 yields emptySecondaryCallback's result.
            default:
                return TutorialPageMessageDialogKt.emptySecondaryCallback();
        }
    }
}
