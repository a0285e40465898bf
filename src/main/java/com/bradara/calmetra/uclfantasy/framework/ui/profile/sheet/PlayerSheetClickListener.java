/*
 * Sends a tap to one of six static handlers on the profile dialog, picked by an id fixed at
 * construction, and passes along the dialog and the clicked view.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.profile.sheet;

import android.view.View;

public final class PlayerSheetClickListener implements View.OnClickListener {
    public final int lambdaId;
    public final PlayerProfileBottomSheetDialogNew dialog;

    public PlayerSheetClickListener(PlayerProfileBottomSheetDialogNew playerProfileBottomSheetDialogNew, int i) {
        this.lambdaId = i;
        this.dialog = playerProfileBottomSheetDialogNew;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.lambdaId) {
            // Ids 0 to 4 map in order to close, info, previous, next and stats. For example, id 3
            // calls onNextClick.
            case 0:
                PlayerProfileBottomSheetDialogNew.onCloseClick(this.dialog, view);
                return;
            case 1:
                PlayerProfileBottomSheetDialogNew.onInfoClick(this.dialog, view);
                return;
            case 2:
                PlayerProfileBottomSheetDialogNew.onPreviousClick(this.dialog, view);
                return;
            case 3:
                PlayerProfileBottomSheetDialogNew.onNextClick(this.dialog, view);
                return;
            case 4:
                PlayerProfileBottomSheetDialogNew.onStatsClick(this.dialog, view);
                return;
            // Any other id, such as 5 or a stray 9, calls onFormClick, so no id goes unhandled.
            default:
                PlayerProfileBottomSheetDialogNew.onFormClick(this.dialog, view);
                return;
        }
    }
}
