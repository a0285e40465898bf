/*
 * Returns one of three tooltip values from OtherUserTeamTooltipHelper, chosen by the construction
 * index. Index 0 gives the compare-team tip message, 1 gives the "new" label, and any other value
 * gives the "okay" label.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.otheruserteam;

import kotlin.jvm.functions.Function0;

// Shared supplier: caseIndex selects which tooltip text is returned.
public final class OtherUserTeamTooltipSupplier implements Function0 {
    public final int caseIndex;

    public OtherUserTeamTooltipSupplier(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke() {
        int n = this.caseIndex;
        if (n != 0) {
            if (n != 1) {
                return OtherUserTeamTooltipHelper.getCompareTeamOkayLabel();
            }
            return OtherUserTeamTooltipHelper.getCompareTeamNewLabel();
        }
        return OtherUserTeamTooltipHelper.getCompareTeamTipMessage();
    }
}
