/*
 * Produces a result from one captured value with no arguments. Id 0 casts it to
 * CreatePlayerFilterViewModel and shows the kit-missing message, and any other id casts it to a
 * Pair and builds the skill error popup.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.team.filter;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

public final class StoredValueSupplier implements Function0 {
    public final int caseId;
    public final Object captured;

    public StoredValueSupplier(Object captured, int i) {
        this.caseId = i;
        this.captured = captured;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.caseId) {
            case 0:
                return CreatePlayerFilterViewModel$showKitMissingMessageIfRequired$1.showKitMissingMessage((CreatePlayerFilterViewModel) this.captured);
            default:
                return CreatePlayerFilterViewModel.skillErrorPopup((Pair) this.captured);
        }
    }
}
