/*
 * Column-content lambda for Compose that captures the UI state, an event callback and a
 * MutableState. It forwards them, along with the ColumnScope, Composer and Integer it receives, to
 * LeagueHomeKt.buildMoreMenuItems.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.league.home;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class LeagueHomeColumnContent implements Function3 {
    public final Function1 onEvent;
    public final MutableState state;
    public final LeagueHomeUiState uiState;

    public LeagueHomeColumnContent(MutableState mutableState, LeagueHomeUiState leagueHomeUiState, Function1 function1) {
        this.uiState = leagueHomeUiState;
        this.onEvent = function1;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ColumnScope columnScope = (ColumnScope) obj;
        Composer composer = (Composer) obj2;
        // Unboxing here means a null third argument throws NullPointerException before the builder
        // runs.
        int intValue = ((Integer) obj3).intValue();
        return LeagueHomeKt.buildMoreMenuItems(this.uiState, this.onEvent, this.state, columnScope, composer, intValue);
    }
}
