/*
 * Captures everything a top app bar needs and replays it when Compose calls with a Composer and an
 * Integer: a TopAppBarScrollBehavior, a navigation-icon Function2, a Density, a float height, a
 * title, a MutableState, a back callback and an actions Function2. Both kinds target
 * ScreenContainerKt with the same argument list: kind 0 calls appBarContent, and any other kind
 * calls topBarContent.
 */
package com.bradara.calmetra.bracket.core.ui;

import androidx.compose.material3.TopAppBarScrollBehavior;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.unit.Density;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TopBarAdapter implements Function2 {
    public final Function2 actions;
    public final Density density;
    public final float height;
    public final int kind;
    public final Function0 onBack;
    public final TopAppBarScrollBehavior scrollBehavior;
    public final Function2 navIcon;
    public final String title;
    public final MutableState state;

    /**
     * The two Function2 parameters are easy to confuse: the first becomes navIcon, and the last,
     * just before kind, becomes actions.
     */
    public TopBarAdapter(TopAppBarScrollBehavior topAppBarScrollBehavior, Function2 function2, Density density, float f, String str, MutableState mutableState, Function0 function0, Function2 function22, int i) {
        this.kind = i;
        this.scrollBehavior = topAppBarScrollBehavior;
        this.navIcon = function2;
        this.density = density;
        this.height = f;
        this.title = str;
        this.state = mutableState;
        this.onBack = function0;
        this.actions = function22;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return ScreenContainerKt.appBarContent(this.scrollBehavior, this.navIcon, this.density, this.height, this.title, this.state, this.onBack, this.actions, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return ScreenContainerKt.topBarContent(this.scrollBehavior, this.navIcon, this.density, this.height, this.title, this.state, this.onBack, this.actions, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
