/*
 * Turns a held MutableState into a zero-argument callback that shows or hides a menu: kind 0
 * passes the state to ActionKt.invokeShowMenu, and any other kind passes the same state to
 * ActionKt.invokeHideMenu.
 */
package com.bradara.calmetra.bracket.core.ui;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

public final class ActionStateGetter implements Function0 {
    public final int kind;
    public final MutableState state;

    public ActionStateGetter(MutableState mutableState, int i) {
        this.kind = i;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ActionKt.invokeShowMenu(this.state);
            default:
                return ActionKt.invokeHideMenu(this.state);
        }
    }
}
