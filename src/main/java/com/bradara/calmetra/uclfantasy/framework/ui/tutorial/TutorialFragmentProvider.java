/*
 * Exposes three no-argument fragment actions through one Kotlin Function0 type. Cases 0 and 1 pass
 * the fragment to the static confirmAction and cancelAction helpers on
 * TutorialFragment$handleButtonClick$1$1, and the rest pass it to a fragment method; invoke
 * returns the helper's result unchanged.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.tutorial;

import kotlin.jvm.functions.Function0;

// Dispatches to one of the fragment's callbacks, selected by caseId.
public final class TutorialFragmentProvider implements Function0 {
    public final int caseId;
    public final TutorialFragment fragment;

    public TutorialFragmentProvider(TutorialFragment tutorialFragment, int i) {
        this.caseId = i;
        this.fragment = tutorialFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.caseId) {
            case 0:
                return TutorialFragment$handleButtonClick$1$1.confirmAction(this.fragment);
            case 1:
                return TutorialFragment$handleButtonClick$1$1.cancelAction(this.fragment);
            // Every caseId other than 0 or 1 lands here.
            default:
                return TutorialFragment.onListenerTriggered(this.fragment);
        }
    }
}
