/*
 * Returns a value from one of five zero-argument callbacks tied to a TeamFilterBottomSheetDialog.
 * The callback is picked by the id stored at construction, and whatever it produces is returned.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.searchfilter.popups.team;

import kotlin.jvm.functions.Function0;

public final class DialogValueSupplier implements Function0 {
    public final int caseId;
    public final TeamFilterBottomSheetDialog dialog;

    public DialogValueSupplier(TeamFilterBottomSheetDialog teamFilterBottomSheetDialog, int i) {
        this.caseId = i;
        this.dialog = teamFilterBottomSheetDialog;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Cases 0 and 1 call static methods on the
        // TeamFilterBottomSheetDialog$filterSortStateCollect$1$1$1 class and still pass the
        // dialog. Cases 2 and 3, and every id outside 0 to 3 through the default branch, call
        // static methods on the dialog class itself.
        switch (this.caseId) {
            case 0:
                return TeamFilterBottomSheetDialog$filterSortStateCollect$1$1$1.observeSelectedSortItem$lambda$19$lambda$15(this.dialog);
            case 1:
                return TeamFilterBottomSheetDialog$filterSortStateCollect$1$1$1.observeSelectedSortItem$lambda$19$lambda$16(this.dialog);
            case 2:
                return TeamFilterBottomSheetDialog.updateUi$lambda$9(this.dialog);
            case 3:
                return TeamFilterBottomSheetDialog.updateUi$lambda$8(this.dialog);
            default:
                return TeamFilterBottomSheetDialog.requestScrollTeamsToTop$lambda$37(this.dialog);
        }
    }
}
