/*
 * Defers one of two actions behind a Function0. The selector, fixed at construction, decides how
 * first and second are cast and which helper receives them when invoke runs.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.team;

import android.view.ViewGroup;

import kotlin.jvm.functions.Function0;

/**
 * Runs one of two actions on a pair of stored values, chosen by {@code selector}.
 */

public final class EventActionRunner implements Function0 {

    public final int selector;
    /**
     * Its expected type depends on the selector: a CreateTeamEvent for 0, a ViewGroup otherwise. A
     * mismatch fails only at invoke with a ClassCastException.
     */
    public final Object first;
    public final Object second;

    public EventActionRunner(int selector, Object first, Object second) {
        this.selector = selector;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        // Selector 0 calls handleSelectEvent with the event and the view model. Every other value
        // calls removeMessageView with a view group and a message container.
        switch (this.selector) {
            case 0: return MVICreateTeamViewModel$handleEvent$12.handleSelectEvent((CreateTeamEvent) this.first, (MVICreateTeamViewModel) this.second);
            default: return PlayerSelectionMessagePopupUtilsKt.removeMessageView((ViewGroup) this.first, (MessageContainer) this.second);
        }
    }
}
