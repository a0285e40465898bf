/*
 * Updates a PitchFilterState using a captured TogglerValue. Index 0 calls withDefaultItem and any
 * other index calls withSelectedItem. Either way it returns what PitchFilterViewModel produces
 * from the value and the state passed in.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.pitchfilter;

import com.bradara.calmetra.uclfantasy.business.domain.config.TogglerValue;

import kotlin.jvm.functions.Function1;

// Shared lambda: caseIndex selects which state update runs.
public final class PitchFilterTogglerFunction implements Function1 {
    public final TogglerValue value;
    public final int caseIndex;

    public PitchFilterTogglerFunction(TogglerValue value, int caseIndex) {
        this.caseIndex = caseIndex;
        this.value = value;
    }

    @Override
    public final Object invoke(Object object) {
        int n = this.caseIndex;
        if (n != 0) {
            return PitchFilterViewModel.withSelectedItem(this.value, (PitchFilterState)object);
        }
        return PitchFilterViewModel.withDefaultItem(this.value, (PitchFilterState)object);
    }
}
