/*
 * Adapts a HeadToHeadMiniCardViewModel into a Kotlin no-argument function that runs the model's
 * click listener and returns Unit.
 */
package com.bradara.ucl.di;

import com.bradara.android.core.component.ui.card.matchgroup.viewmodels.HeadToHeadMiniCardViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HeadToHeadMiniCardCallback implements Function0 {
    public final int caseIndex;
    public final HeadToHeadMiniCardViewModel viewModel;

    /**
     * Any index other than 0 or 1, negatives included, takes the default branch. For example,
     * index 5 still calls the listener.
     */
    public HeadToHeadMiniCardCallback(HeadToHeadMiniCardViewModel headToHeadMiniCardViewModel, int i) {
        this.caseIndex = i;
        this.viewModel = headToHeadMiniCardViewModel;
    }

    // Every case forwards to the view model's click listener.
    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                // The listener is fetched at each invoke, not captured at construction.
                this.viewModel.getClickListener().invoke();
                return Unit.INSTANCE;
            case 1:
                this.viewModel.getClickListener().invoke();
                return Unit.INSTANCE;
            default:
                this.viewModel.getClickListener().invoke();
                return Unit.INSTANCE;
        }
    }
}
