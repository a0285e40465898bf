/*
 * Wraps a TutorialFragment as a one-argument Kotlin Function1, so one class can serve as the
 * callback for a URL string, a result Bundle and two Boolean flags. The caseId, set once in the
 * constructor, decides which static fragment method receives the argument.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.tutorial;

import android.os.Bundle;

import kotlin.jvm.functions.Function1;

// Dispatches to one of the fragment's callbacks, selected by caseId.
public final class TutorialFragmentArgHandler implements Function1 {
    public final int caseId;
    public final TutorialFragment fragment;

    public TutorialFragmentArgHandler(TutorialFragment tutorialFragment, int i) {
        this.caseId = i;
        this.fragment = tutorialFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Each branch casts obj to the type its target expects, and nothing checks it against
        // caseId. A caller must pass the matching type or get a ClassCastException, though null
        // passes every cast.
        switch (this.caseId) {
            case 0:
                return TutorialFragment.onSponsorBannerUrlLoaded(this.fragment, (String) obj);
            case 1:
                return TutorialFragment.onFragmentResultReceived(this.fragment, (Bundle) obj);
            case 2:
                return TutorialFragment.onLoadingStateChanged(this.fragment, (Boolean) obj);
            default:
                return TutorialFragment.onUserStateChanged(this.fragment, (Boolean) obj);
        }
    }
}
