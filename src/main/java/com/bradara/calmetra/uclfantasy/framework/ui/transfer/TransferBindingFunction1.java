/*
 * Runs one of four fragment binding or tooltip methods on a captured target, chosen by the id
 * fixed at construction, and returns that method's result unchanged.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.transfer;

import android.view.View;

import com.skydoves.balloon.Balloon;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyFragmentTransferTeamBinding;

import kotlin.jvm.functions.Function1;

/* Dispatches single-argument lambdas bound to a captured object by their id. */
public final class TransferBindingFunction1 implements Function1 {
    public final int lambdaId;
    public final Object target;

    public TransferBindingFunction1(Object target, int lambdaId) {
        this.lambdaId = lambdaId;
        this.target = target;
    }

    @Override
    public final Object invoke(Object o) {
        // Ids 0 to 2 cast the target to the fragment binding; every other id reaches the tooltip
        // call, which casts it to View, so the id must match the target's type or the cast throws
        // ClassCastException.
        switch (lambdaId) {
            case 0:
                return TransferTeamFragment.bindTopInfoState((UclfantasyFragmentTransferTeamBinding) target, (ChipButtonState) o);
            case 1:
                return TransferTeamFragment.bindChipButtonState((UclfantasyFragmentTransferTeamBinding) target, (ChipButtonState) o);
            case 2:
                return TransferTeamFragment.bindToggleState((UclfantasyFragmentTransferTeamBinding) target, (Boolean) o);
            default:
                return TransferTeamFragment$handleBudgetToolTip$1$1$1.showTooltip((View) target, (Balloon) o);
        }
    }
}
