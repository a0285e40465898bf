/*
 * One listener class serves several buttons of the skill dialog, holding the dialog and an action
 * code fixed at construction.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.searchfilter.popups.skill;

import android.view.View;

// Routes a click to one of the dialog's handlers, chosen by actionId.
public final class SkillClickListener implements View.OnClickListener {
    public final int actionId;
    public final SkillBottomSheetDialog dialog;

    public SkillClickListener(SkillBottomSheetDialog skillBottomSheetDialog, int actionId) {
        this.actionId = actionId;
        this.dialog = skillBottomSheetDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                SkillBottomSheetDialog.onApplyClicked(this.dialog, view);
                return;
            case 1:
                SkillBottomSheetDialog.onSelectAllClicked(this.dialog, view);
                return;
            // Any actionId other than 0 or 1, negatives included, falls through to the clear
            // handler. For example, an actionId of 2 or -1 clears.
            default:
                SkillBottomSheetDialog.onClearClicked(this.dialog, view);
                return;
        }
    }
}
