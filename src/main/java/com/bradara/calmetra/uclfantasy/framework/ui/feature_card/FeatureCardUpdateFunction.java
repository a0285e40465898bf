/*
 * Wraps one of three state-update routines as a one-argument Kotlin function, so this single class
 * can stand in for each of them. kind picks the routine and captured carries the value it closes
 * over. invoke passes that value, together with the current FeatureCardUIState it receives, to the
 * chosen routine and returns that routine's result.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.feature_card;

import com.bradara.calmetra.uclfantasy.business.interactor.common.UseCaseResult;

import kotlin.jvm.functions.Function1;

public final class FeatureCardUpdateFunction implements Function1 {
    // Selects which state update this instance applies.
    public final int kind;
    /**
     * The type must match kind: a UseCaseResult.Success for kinds 0 and 1, and the
     * MVIFeatureCardViewModel for any other kind. A mismatch makes the cast in invoke throw
     * ClassCastException.
     */
    public final Object captured;

    public FeatureCardUpdateFunction(Object captured, int kind) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return MVIFeatureCardViewModel$fetchCardConfigAndTranslations$1.updateState(
                        (UseCaseResult.Success) this.captured, (FeatureCardUIState) obj);
            case 1:
                return MVIFeatureCardViewModel$fetchFeatureCardDetail$1$2$1.updateState(
                        (UseCaseResult.Success) this.captured, (FeatureCardUIState) obj);
            // Every kind other than 0 or 1, including negative values, ends up here.
            default:
                return MVIFeatureCardViewModel$fetchFeatureCardDetail$1.updateState(
                        (MVIFeatureCardViewModel) this.captured, (FeatureCardUIState) obj);
        }
    }
}
