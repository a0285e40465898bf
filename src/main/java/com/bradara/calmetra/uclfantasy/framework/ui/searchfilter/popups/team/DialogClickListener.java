/*
 * One OnClickListener class serves five click handlers of TeamFilterBottomSheetDialog. The id
 * given at construction picks which static handler receives the dialog and the clicked view on
 * each click.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.searchfilter.popups.team;

import android.view.View;

public final class DialogClickListener implements View.OnClickListener {
    public final int caseId;
    public final TeamFilterBottomSheetDialog dialog;

    public DialogClickListener(TeamFilterBottomSheetDialog teamFilterBottomSheetDialog, int i) {
        this.caseId = i;
        this.dialog = teamFilterBottomSheetDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Ids 0 through 3 each have their own handler. Any other id, not only 4, reaches the
        // default branch and calls initView$lambda$5, so two listeners built with different
        // unknown ids behave the same.
        switch (this.caseId) {
            case 0:
                TeamFilterBottomSheetDialog.handleSortTap$lambda$32(this.dialog, view);
                break;
            case 1:
                TeamFilterBottomSheetDialog.initView$lambda$10(this.dialog, view);
                break;
            case 2:
                // Cases 2 and 3 call two separate callbacks that both belong to
                // fillFilterPopupContent, so each needs its own id.
                TeamFilterBottomSheetDialog.fillFilterPopupContent$lambda$31$lambda$29(this.dialog, view);
                break;
            case 3:
                TeamFilterBottomSheetDialog.fillFilterPopupContent$lambda$31$lambda$30(this.dialog, view);
                break;
            default:
                TeamFilterBottomSheetDialog.initView$lambda$5(this.dialog, view);
                break;
        }
    }
}
