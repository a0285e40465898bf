/*
 * Wraps two reducers over CreateTeamState in one Function1 class. Which reducer runs is fixed by
 * the constructor used, since each constructor sets the selector itself.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.team;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Applies one of two state reducers that take a label and a value, chosen by {@code selector}.
 */

public final class NamedStateReducer implements Function1 {

    public final int selector;
    public final String label;
    /**
     * Holds a String when built by the two-String constructor and a List when built by the List
     * constructor. invoke casts it to match.
     */
    public final Object value;

    /**
     * Sets selector 0, which routes invoke to applyQualifiedOrLateOnBoardedValue.
     */
    public NamedStateReducer(String label, String value) {
        this.selector = 0;
        this.label = label;
        this.value = value;
    }

    @Override
    public final Object invoke(Object state) {
        CreateTeamState createTeamState = (CreateTeamState) state;
        switch (this.selector) {
            case 0: return MVICreateTeamViewModel$checkQualifiedOrLateOnBoardedValue$1$1.applyQualifiedOrLateOnBoardedValue(this.label, (String) this.value, createTeamState);
            default: return MVICreateTeamViewModel.applyCachedTeamData((List) this.value, this.label, createTeamState);
        }
    }

    /**
     * Sets selector 1. Here the label is the second argument, whereas the other constructor takes
     * it first.
     */
    public NamedStateReducer(List list, String label) {
        this.selector = 1;
        this.value = list;
        this.label = label;
    }
}
