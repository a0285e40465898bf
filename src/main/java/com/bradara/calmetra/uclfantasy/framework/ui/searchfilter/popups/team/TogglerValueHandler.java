/*
 * Passes a TogglerValue, together with the dialog captured at construction, to one of two static
 * TeamFilterBottomSheetDialog callbacks and returns the callback's result.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.searchfilter.popups.team;

import com.bradara.calmetra.uclfantasy.business.domain.config.TogglerValue;

import kotlin.jvm.functions.Function1;

public final class TogglerValueHandler implements Function1 {
    public final int caseId;
    public final TeamFilterBottomSheetDialog dialog;

    public TogglerValueHandler(TeamFilterBottomSheetDialog teamFilterBottomSheetDialog, int i) {
        this.caseId = i;
        this.dialog = teamFilterBottomSheetDialog;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Id 0 routes to the fillFilterPopupContent callback and any other id to the
        // fillSortPopupContent callback. An argument that is not a TogglerValue throws
        // ClassCastException at the cast.
        switch (this.caseId) {
            case 0:
                return TeamFilterBottomSheetDialog.fillFilterPopupContent$lambda$33(this.dialog, (TogglerValue) obj);
            default:
                return TeamFilterBottomSheetDialog.fillSortPopupContent$lambda$36(this.dialog, (TogglerValue) obj);
        }
    }
}
