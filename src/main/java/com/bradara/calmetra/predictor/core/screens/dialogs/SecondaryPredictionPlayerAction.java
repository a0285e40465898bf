/*
 * Wraps a stored Function2 and a SecondaryPredictionData into a no-argument callback. The selector
 * chooses between the home-team and away-team helpers.
 */
package com.bradara.calmetra.predictor.core.screens.dialogs;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SecondaryPredictionPlayerAction implements Function0 {
    // Selects which of the bundled lambda bodies runs.
    public final int classId;
    public final Function2 $content;
    public final SecondaryPredictionData $data;

    /**
     * Selector 0 calls the home-team helper. Any other value, not just 1, calls the away-team
     * helper.
     */
    public SecondaryPredictionPlayerAction(Function2 function2, SecondaryPredictionData secondaryPredictionData, int i) {
        this.classId = i;
        this.$content = function2;
        this.$data = secondaryPredictionData;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return SecondaryPredictionPlayerKt.selectHomeTeam(this.$content, this.$data);
            default:
                return SecondaryPredictionPlayerKt.selectAwayTeam(this.$content, this.$data);
        }
    }
}
