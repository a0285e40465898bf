/*
 * Holds a no-argument function and, on invoke, passes it to one of two static MyTeamFragment
 * helpers chosen by kind, returning that helper's result.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.home.myteam;

import kotlin.jvm.functions.Function0;

public final class MyTeamSupplierDispatcher implements Function0 {
    // Selects which MyTeamFragment callback invoke() forwards to.
    public final int kind;
    public final Function0 function;

    public MyTeamSupplierDispatcher(int i, Function0 function0) {
        this.kind = i;
        this.function = function0;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Only kind 0 picks the first helper; every other value, e.g. 1 or -5, picks the second.
        switch (this.kind) {
            case 0:
                return MyTeamFragment.invokeHeightCallback(this.function);
            default:
                return MyTeamFragment.invokePitchHeightCallback(this.function);
        }
    }
}
