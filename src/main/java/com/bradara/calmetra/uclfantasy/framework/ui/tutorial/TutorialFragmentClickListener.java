/*
 * Lets one View.OnClickListener class serve six TutorialFragment buttons. The caseId given at
 * construction picks which static fragment handler runs, and that handler receives the fragment
 * and the clicked view. The listener keeps no state beyond its two final fields.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.tutorial;

import android.view.View;

// Dispatches clicks to one of the fragment's handlers, selected by caseId.
public final class TutorialFragmentClickListener implements View.OnClickListener {
    public final int caseId;
    public final TutorialFragment fragment;

    public TutorialFragmentClickListener(TutorialFragment tutorialFragment, int i) {
        this.caseId = i;
        this.fragment = tutorialFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.caseId) {
            case 0:
                TutorialFragment.onNextViewClicked(this.fragment, view);
                return;
            case 1:
                TutorialFragment.onLoginClicked(this.fragment, view);
                return;
            case 2:
                TutorialFragment.onCloseClicked(this.fragment, view);
                return;
            case 3:
                TutorialFragment.onGuestClicked(this.fragment, view);
                return;
            case 4:
                TutorialFragment.onContinueClicked(this.fragment, view);
                return;
            // Codes 0 through 4 are matched explicitly. Code 5 and any other value, such as 9 or
            // -1, go to onHelpClicked, so a wrong code still runs a handler.
            default:
                TutorialFragment.onHelpClicked(this.fragment, view);
                return;
        }
    }
}
