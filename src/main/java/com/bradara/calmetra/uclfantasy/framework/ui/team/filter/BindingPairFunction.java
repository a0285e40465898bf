/*
 * Adapts two static CreatePlayerFilterFragment routines to Kotlin's two-argument function type and
 * picks one by the integer fixed at construction. Both arguments are cast to
 * UclfantasyFragmentCreatePlayerFilterBinding before the switch, so passing anything else throws
 * ClassCastException whichever case is chosen.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.team.filter;

import com.bradara.calmetra.uclfantasy.databinding.UclfantasyFragmentCreatePlayerFilterBinding;

import kotlin.jvm.functions.Function2;

public final class BindingPairFunction implements Function2 {
    public final int caseId;

    public BindingPairFunction(int i) {
        this.caseId = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        int i = this.caseId;
        UclfantasyFragmentCreatePlayerFilterBinding uclfantasyFragmentCreatePlayerFilterBinding = (UclfantasyFragmentCreatePlayerFilterBinding) p1;
        UclfantasyFragmentCreatePlayerFilterBinding uclfantasyFragmentCreatePlayerFilterBinding2 = (UclfantasyFragmentCreatePlayerFilterBinding) p2;
        switch (i) {
            case 0:
                return CreatePlayerFilterFragment.bindScrollKeyboardHide(uclfantasyFragmentCreatePlayerFilterBinding, uclfantasyFragmentCreatePlayerFilterBinding2);
            // Only 0 selects bindScrollKeyboardHide; every other id, including negatives, falls
            // through to syncHorizontalScrolls.
            default:
                return CreatePlayerFilterFragment.syncHorizontalScrolls(uclfantasyFragmentCreatePlayerFilterBinding, uclfantasyFragmentCreatePlayerFilterBinding2);
        }
    }
}
