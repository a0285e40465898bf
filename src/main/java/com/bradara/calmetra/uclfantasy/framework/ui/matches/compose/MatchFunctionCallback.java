package com.bradara.calmetra.uclfantasy.framework.ui.matches.compose;

import kotlin.jvm.functions.Function1;

// Forwards the received string together with the held click callback.
public final class MatchFunctionCallback implements Function1 {
    public final Function1 onMatchClick;

    public MatchFunctionCallback(Function1 function1) {
        this.onMatchClick = function1;
    }

    @Override
    public final Object invoke(Object obj) {
        // A non-String argument throws ClassCastException. The received value goes first and the
        // held click callback second.
        return MatchScreenKt.invokeMatchClick((String) obj, onMatchClick);
    }
}
