/*
 * Forwards a two-argument call to one of two static callbacks on TeamFilterBottomSheetDialog,
 * chosen by an id fixed at construction. Both arguments are cast to
 * UclfantasyBottomSheetNewFilterTeamBinding, and the callee's result is returned unchanged.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.searchfilter.popups.team;

import com.bradara.calmetra.uclfantasy.databinding.UclfantasyBottomSheetNewFilterTeamBinding;

import kotlin.jvm.functions.Function2;

public final class BindingPairDispatcher implements Function2 {
    public final int caseId;
    public final TeamFilterBottomSheetDialog dialog;

    public BindingPairDispatcher(TeamFilterBottomSheetDialog teamFilterBottomSheetDialog, int i) {
        this.caseId = i;
        this.dialog = teamFilterBottomSheetDialog;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Only id 0 selects the setupFilterPopup callback. Every other value, negative ones
        // included, falls to the applySortSetup callback, so an unexpected id does not throw.
        switch (this.caseId) {
            case 0:
                // The casts throw ClassCastException for an argument of another type, but a null
                // argument passes through them.
                return TeamFilterBottomSheetDialog.setupFilterPopup$lambda$27(this.dialog, (UclfantasyBottomSheetNewFilterTeamBinding) obj, (UclfantasyBottomSheetNewFilterTeamBinding) obj2);
            default:
                return TeamFilterBottomSheetDialog.applySortSetup$lambda$23(this.dialog, (UclfantasyBottomSheetNewFilterTeamBinding) obj, (UclfantasyBottomSheetNewFilterTeamBinding) obj2);
        }
    }
}
