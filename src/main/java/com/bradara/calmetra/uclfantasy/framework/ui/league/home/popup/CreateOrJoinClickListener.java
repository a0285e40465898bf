/*
 * Turns a click into a call to one of two static handlers of
 * CreateOrJoinBottomSheetDialogFragment. The handler is chosen by the action id fixed at
 * construction, so one listener class serves both buttons.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.league.home.popup;

import android.view.View;

public final class CreateOrJoinClickListener implements View.OnClickListener {
    public final int actionId;
    public final CreateOrJoinBottomSheetDialogFragment fragment;

    public CreateOrJoinClickListener(CreateOrJoinBottomSheetDialogFragment createOrJoinBottomSheetDialogFragment, int i) {
        this.actionId = i;
        this.fragment = createOrJoinBottomSheetDialogFragment;
    }

    public final void onClick(View view) {
        int i = this.actionId;
        CreateOrJoinBottomSheetDialogFragment createOrJoinBottomSheetDialogFragment = this.fragment;
        // Id 0 goes to onCloseClick. Every other value, not just 1, goes to onConfirmClick, and
        // the clicked view is passed along in both cases.
        switch (i) {
            case 0:
                CreateOrJoinBottomSheetDialogFragment.onCloseClick(createOrJoinBottomSheetDialogFragment, view);
                return;
            default:
                CreateOrJoinBottomSheetDialogFragment.onConfirmClick(createOrJoinBottomSheetDialogFragment, view);
                return;
        }
    }
}
