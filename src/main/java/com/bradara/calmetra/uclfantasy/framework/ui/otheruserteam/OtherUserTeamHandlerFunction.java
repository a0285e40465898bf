/*
 * Applies a one-argument call using one captured object. Index 0 builds an OtherUserTeamUiState
 * from a captured GameDay through withGameDay. Any other index positions a Balloon tooltip against
 * a captured View.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.otheruserteam;

import android.view.View;

import com.skydoves.balloon.Balloon;
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.GameDay;

import kotlin.jvm.functions.Function1;

// Shared lambda: caseIndex selects which captured call runs.
public final class OtherUserTeamHandlerFunction implements Function1 {
    /**
     * Must be a GameDay for index 0 and a View for any other index; a mismatch fails only when
     * invoke casts it.
     */
    public final Object target;
    public final int caseIndex;

    public OtherUserTeamHandlerFunction(Object target, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override
    public final Object invoke(Object value) {
        int n = this.caseIndex;
        if (n != 0) {
            return OtherUserTeamTooltipHelper.positionTeamPtsBalloon((View)this.target, (Balloon)value);
        }
        return MVIOtherUserTeamViewModel$handleEvent$1.withGameDay((GameDay)this.target, (OtherUserTeamUiState)value);
    }
}
