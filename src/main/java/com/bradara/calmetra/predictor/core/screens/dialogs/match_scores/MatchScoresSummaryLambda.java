/*
 * Stores a MatchScoresSummary and an int so that a later call with a composer and boxed flags can
 * be forwarded to one of two BasicKt functions. The variant given at construction fixes which
 * function is used.
 */
package com.bradara.calmetra.predictor.core.screens.dialogs.match_scores;

import androidx.compose.runtime.Composer;

import com.bradara.calmetra.predictor.core.model.MatchScoresSummary;

import kotlin.jvm.functions.Function2;

public final class MatchScoresSummaryLambda implements Function2 {
    // Selects which BasicKt function the call is forwarded to.
    public final int variant;
    public final int value;
    public final MatchScoresSummary summary;

    public MatchScoresSummaryLambda(MatchScoresSummary matchScoresSummary, int i, int variant) {
        this.variant = variant;
        this.value = i;
        this.summary = matchScoresSummary;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        int intValue = ((Integer) flags).intValue();
        switch (this.variant) {
            case 0:
                return BasicKt.callTotal(this.summary, this.value, (Composer) composer, intValue);
            // Every variant other than 0, not only 1, reaches callBooster.
            default:
                return BasicKt.callBooster(this.summary, this.value, (Composer) composer, intValue);
        }
    }
}
