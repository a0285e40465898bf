/*
 * Routes a click on a view to one of two static handlers, passing along the stored fragment and
 * the clicked view. The integer selector is fixed at construction and chooses the handler.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.maintenance;

import android.view.View;

public final class FragmentCallback implements View.OnClickListener {
    public final int selector;

    public final MaintenanceFragment fragment;

    public FragmentCallback(MaintenanceFragment fragment, int selector) {
        this.selector = selector;
        this.fragment = fragment;
    }

    // The selector picks which click handler this listener forwards to
    @Override
    public final void onClick(View view) {
        // Selector 0 goes to the mode-click handler. Any other value, such as 1 or -5, falls
        // through to the toolbar navigation handler.
        switch(this.selector) {
            case 0:
                MaintenanceFragment$bindUiState$1$1$1$1.handleModeClick(this.fragment, view);
                break;
            default:
                MaintenanceFragment.onToolbarNavigationClick(this.fragment, view);
        }

    }
}
