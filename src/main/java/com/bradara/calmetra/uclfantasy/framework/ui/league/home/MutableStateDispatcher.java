/*
 * Zero-argument callback holding one Compose MutableState. Variant 0 passes the state to
 * LeagueHomeKt.showMoreMenu and any other variant passes it to hideMoreMenu, so two instances over
 * the same state can serve as a paired open and close handler.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.league.home;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

public final class MutableStateDispatcher implements Function0 {
    public final MutableState state;
    public final int variant;

    public MutableStateDispatcher(MutableState mutableState, int i) {
        this.variant = i;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return LeagueHomeKt.showMoreMenu(this.state);
            default:
                return LeagueHomeKt.hideMoreMenu(this.state);
        }
    }
}
