/*
 * Wraps one of three fragment actions as a no-argument Kotlin function chosen by actionId, so one
 * class can serve as the callback for different screens; invoking it runs the action and returns
 * Unit.
 */
package com.bradara.hospitality.moreorless.fragments;

public final class ActionCallable implements kotlin.jvm.functions.Function0 {
    public final int actionId;
    public final com.bradara.hospitality.moreorless.fragments.Base fragment;

    public ActionCallable(com.bradara.hospitality.moreorless.fragments.Base it, int i) {
        this.actionId = i;
        this.fragment = it;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.actionId;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // Only id 0 works on any Base; id 1 needs a Close and every other id needs a Game, or the
        // cast throws ClassCastException.
        switch (i) {
            case 0:
                this.fragment.handleBack();
                return unit;
            case 1:
                ((com.bradara.hospitality.moreorless.fragments.Close) this.fragment).confirmClose();
                return unit;
            default:
                ((com.bradara.hospitality.moreorless.fragments.Game) this.fragment).checkAnswer();
                return unit;
        }
    }
}
