/*
 * Lets a Kotlin Function1 that receives an Integer reach a static MatchesFragment handler together
 * with the captured fragment and MutableState. Kind 0 routes to onMatchDaySelected and every other
 * kind to onMatchDayChanged.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.matches;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function1;

// Receives an int value and forwards it with the fragment and state; kind selects the target.
public final class MatchesStateCallback implements Function1 {
    public final MatchesFragment fragment;
    public final int kind;
    public final MutableState selectedMatchDay$delegate;

    public MatchesStateCallback(MatchesFragment matchesFragment, int i, MutableState mutableState) {
        this.kind = i;
        this.fragment = matchesFragment;
        this.selectedMatchDay$delegate = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        // The argument must be a non-null Integer: unboxing null throws NullPointerException and
        // any other type throws ClassCastException, before either handler runs.
        int intValue = ((Integer) obj).intValue();
        switch (kind) {
            case 0:
                return MatchesFragment.onMatchDaySelected(fragment, intValue, this.selectedMatchDay$delegate);
            default:
                return MatchesFragment.onMatchDayChanged(fragment, intValue, this.selectedMatchDay$delegate);
        }
    }
}
