/*
 * Routes a tap to one of two static handlers on the player profile dialog. The handler is chosen
 * by an id fixed at construction, and the captured object, the dialog and the clicked view are
 * passed on.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.profile.sheet;

import android.view.View;

import com.bradara.calmetra.uclfantasy.business.domain.player.profile.Fixture;

public final class FixtureClickListener implements View.OnClickListener {
    public final int lambdaId;
    public final Object captured;
    public final PlayerProfileBottomSheetDialogNew dialog;

    public FixtureClickListener(Object obj, PlayerProfileBottomSheetDialogNew playerProfileBottomSheetDialogNew, int i) {
        this.lambdaId = i;
        this.captured = obj;
        this.dialog = playerProfileBottomSheetDialogNew;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.lambdaId) {
            // Id 0 treats the captured object as a Fixture. Any other id, such as 1, treats it as
            // ButtonData, and a capture of the wrong type fails its cast with ClassCastException.
            case 0:
                PlayerProfileBottomSheetDialogNew.onFixtureClick((Fixture) this.captured, this.dialog, view);
                return;
            default:
                PlayerProfileBottomSheetDialogNew.onActionButtonClick((ButtonData) this.captured, this.dialog, view);
                return;
        }
    }
}
