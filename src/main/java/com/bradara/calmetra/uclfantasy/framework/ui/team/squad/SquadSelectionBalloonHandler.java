/*
 * Adapts two single-argument callbacks for the squad selection screen to Kotlin's Function1.
 * Selector 0 sends a Balloon to showBudgetTooltip with the captured binding; any other value sends
 * a Boolean to onLoadingChanged.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.team.squad;

import com.skydoves.balloon.Balloon;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyFragmentSquadSelectionBinding;

import kotlin.jvm.functions.Function1;

public final class SquadSelectionBalloonHandler implements Function1 {
    public final int selector;
    public final UclfantasyFragmentSquadSelectionBinding binding;

    public SquadSelectionBalloonHandler(UclfantasyFragmentSquadSelectionBinding uclfantasyFragmentSquadSelectionBinding, int i) {
        this.selector = i;
        this.binding = uclfantasyFragmentSquadSelectionBinding;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.selector) {
            case 0:
                // The argument is cast without a check, so selector 0 must only be paired with
                // calls that pass a Balloon. Any other pairing throws ClassCastException.
                return SquadSelectionFragment$handleEffect$1$1$1$1.showBudgetTooltip(this.binding, (Balloon) obj);
            default:
                return SquadSelectionFragment.onLoadingChanged(this.binding, (Boolean) obj);
        }
    }
}
