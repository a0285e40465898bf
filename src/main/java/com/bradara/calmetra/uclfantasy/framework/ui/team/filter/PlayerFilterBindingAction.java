/*
 * Packs five fragment binding handlers into one two-argument callback class: kind selects the
 * handler, value is the captured state or inset, and fragment is the owner passed along. invoke
 * casts both arguments to UclfantasyFragmentCreatePlayerFilterBinding and calls the chosen static
 * method on CreatePlayerFilterFragment with fragment, value and both bindings.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.team.filter;

import com.bradara.calmetra.uclfantasy.business.domain.FantasyInset;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyFragmentCreatePlayerFilterBinding;

import kotlin.jvm.functions.Function2;

/**
 * Binding callback that forwards to one of the fragment's binding handlers, chosen by {@code kind}.
 */
public final class PlayerFilterBindingAction implements Function2 {
    /**
     * Values 0 to 3 select state-based handlers; any other value, negatives included, selects the
     * inset handler.
     */
    public final int kind;
    public final Object value;
    public final CreatePlayerFilterFragment fragment;

    /**
     * Shorthand for kind 1, so it routes to bindBudgetAndPlayerCount$lambda$8$lambda$7.
     */
    public PlayerFilterBindingAction(CreatePlayerFilterFragment fragment, PlayerFilterState state) {
        this.kind = 1;
        this.value = state;
        this.fragment = fragment;
    }

    /**
     * kind must match value's type: 0 to 3 need a PlayerFilterState and every other kind needs a
     * FantasyInset, or invoke throws ClassCastException.
     */
    public PlayerFilterBindingAction(CreatePlayerFilterFragment fragment, Object value, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.value = value;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int kind = this.kind;
        Object value = this.value;
        CreatePlayerFilterFragment fragment = this.fragment;
        // Casts run on each call, so a wrong argument type shows up only when invoke runs, not
        // when the action is built.
        switch (kind) {
            case 0:
                return CreatePlayerFilterFragment.applyRvBottomPaddingSafe$lambda$5(fragment, (PlayerFilterState) value, (UclfantasyFragmentCreatePlayerFilterBinding) first, (UclfantasyFragmentCreatePlayerFilterBinding) second);
            case 1:
                return CreatePlayerFilterFragment.bindBudgetAndPlayerCount$lambda$8$lambda$7(fragment, (PlayerFilterState) value, (UclfantasyFragmentCreatePlayerFilterBinding) first, (UclfantasyFragmentCreatePlayerFilterBinding) second);
            case 2:
                return CreatePlayerFilterFragment.bindNoResultPlaceHolder$lambda$11$lambda$10(fragment, (PlayerFilterState) value, (UclfantasyFragmentCreatePlayerFilterBinding) first, (UclfantasyFragmentCreatePlayerFilterBinding) second);
            case 3:
                return CreatePlayerFilterFragment.bindPlayerCountInToolbar$lambda$13$lambda$12(fragment, (PlayerFilterState) value, (UclfantasyFragmentCreatePlayerFilterBinding) first, (UclfantasyFragmentCreatePlayerFilterBinding) second);
            default:
                // Example: kind 4 with a FantasyInset reaches this branch and hands the inset to
                // applyInsetToBinding$lambda$3$lambda$2.
                return CreatePlayerFilterFragment.applyInsetToBinding$lambda$3$lambda$2(fragment, (FantasyInset) value, (UclfantasyFragmentCreatePlayerFilterBinding) first, (UclfantasyFragmentCreatePlayerFilterBinding) second);
        }
    }
}
