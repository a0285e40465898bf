/*
 * Stateless click listener that forwards every clicked view to
 * TutorialFragment.onListenerViewClicked without a bound fragment instance.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.tutorial;

import android.view.View;

public final class TutorialViewClickListener implements View.OnClickListener {
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        TutorialFragment.onListenerViewClicked(view);
    }
}
