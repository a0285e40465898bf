/*
 * Dispatches two-binding callbacks to eleven static routines on CreatePlayerFilterFragment, chosen
 * by the case id fixed at construction. The captured object goes in as the first argument: ids 0
 * to 9 cast it to CreatePlayerFilterFragment, while the default path casts it to
 * PlayerFilterState, so the type a caller must store depends on the id it picks. Both invoke
 * arguments are cast to UclfantasyFragmentCreatePlayerFilterBinding inside each case, and the
 * routine's return value is passed back unchanged.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.team.filter;

import com.bradara.calmetra.uclfantasy.databinding.UclfantasyFragmentCreatePlayerFilterBinding;

import kotlin.jvm.functions.Function2;

public final class FragmentBindingFunction implements Function2 {
    public final int caseId;
    /**
     * Declared as Object because its expected type changes with caseId: a fragment for ids 0 to 9
     * and a PlayerFilterState otherwise.
     */
    public final Object captured;

    /**
     * Takes the captured value first and the id second, while ModelPagingFunction and
     * MultiFieldStateFunction take the id first, so argument order differs between these classes.
     */
    public FragmentBindingFunction(Object captured, int i) {
        this.caseId = i;
        this.captured = captured;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Object owner = this.captured;
        switch (this.caseId) {
            case 0:
                return CreatePlayerFilterFragment.bindSearchChangeListener((CreatePlayerFilterFragment) owner, (UclfantasyFragmentCreatePlayerFilterBinding) p1, (UclfantasyFragmentCreatePlayerFilterBinding) p2);
            case 1:
                return CreatePlayerFilterFragment.releaseAdapters((CreatePlayerFilterFragment) owner, (UclfantasyFragmentCreatePlayerFilterBinding) p1, (UclfantasyFragmentCreatePlayerFilterBinding) p2);
            case 2:
                return CreatePlayerFilterFragment.disableAppBarBehavior((CreatePlayerFilterFragment) owner, (UclfantasyFragmentCreatePlayerFilterBinding) p1, (UclfantasyFragmentCreatePlayerFilterBinding) p2);
            case 3:
                return CreatePlayerFilterFragment.bindListeners((CreatePlayerFilterFragment) owner, (UclfantasyFragmentCreatePlayerFilterBinding) p1, (UclfantasyFragmentCreatePlayerFilterBinding) p2);
            case 4:
                return CreatePlayerFilterFragment.configureBinding((CreatePlayerFilterFragment) owner, (UclfantasyFragmentCreatePlayerFilterBinding) p1, (UclfantasyFragmentCreatePlayerFilterBinding) p2);
            case 5:
                return CreatePlayerFilterFragment.createHeaderAdapter((CreatePlayerFilterFragment) owner, (UclfantasyFragmentCreatePlayerFilterBinding) p1, (UclfantasyFragmentCreatePlayerFilterBinding) p2);
            case 6:
                return CreatePlayerFilterFragment.collectEffects((CreatePlayerFilterFragment) owner, (UclfantasyFragmentCreatePlayerFilterBinding) p1, (UclfantasyFragmentCreatePlayerFilterBinding) p2);
            case 7:
                return CreatePlayerFilterFragment.bindPlayersAdapters((CreatePlayerFilterFragment) owner, (UclfantasyFragmentCreatePlayerFilterBinding) p1, (UclfantasyFragmentCreatePlayerFilterBinding) p2);
            case 8:
                return CreatePlayerFilterFragment.collectUiState((CreatePlayerFilterFragment) owner, (UclfantasyFragmentCreatePlayerFilterBinding) p1, (UclfantasyFragmentCreatePlayerFilterBinding) p2);
            case 9:
                return CreatePlayerFilterFragment.bindTranslations((CreatePlayerFilterFragment) owner, (UclfantasyFragmentCreatePlayerFilterBinding) p1, (UclfantasyFragmentCreatePlayerFilterBinding) p2);
            // Any id outside 0 to 9 lands here. Storing a fragment and using such an id, for
            // example 10, throws ClassCastException at this cast.
            default:
                return CreatePlayerFilterFragment.bindDropDownFilterState((PlayerFilterState) owner, (UclfantasyFragmentCreatePlayerFilterBinding) p1, (UclfantasyFragmentCreatePlayerFilterBinding) p2);
        }
    }
}
