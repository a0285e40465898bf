/*
 * Has the same shape as the player action, but stores a Function1 and routes to helpers on
 * ComposableSingletons$SecondaryPredictionTeamKt.
 */
package com.bradara.calmetra.predictor.core.screens.dialogs;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SecondaryPredictionTeamAction implements Function0 {
    // Selects which of the bundled lambda bodies runs.
    public final int classId;
    public final Function1 $callback;
    public final SecondaryPredictionData $data;

    /**
     * Selector 0 picks the home-team helper and every other value picks the away-team one. The
     * data is only passed through and never read here.
     */
    public SecondaryPredictionTeamAction(Function1 function1, SecondaryPredictionData secondaryPredictionData, int i) {
        this.classId = i;
        this.$callback = function1;
        this.$data = secondaryPredictionData;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return ComposableSingletons$SecondaryPredictionTeamKt.selectHomeTeam(this.$callback, this.$data);
            default:
                return ComposableSingletons$SecondaryPredictionTeamKt.selectAwayTeam(this.$callback, this.$data);
        }
    }
}
