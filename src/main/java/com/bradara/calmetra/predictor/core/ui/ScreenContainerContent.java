/*
 * Captures the ten arguments of a screen container composable so they can be replayed later
 * through a single Function2 callback. The constructor stores them unchanged. invoke passes them,
 * in the same order, to one of two ScreenContainerKt restart functions, together with the Composer
 * and int it is called with.
 */
package com.bradara.calmetra.predictor.core.ui;

import androidx.compose.material3.TopAppBarScrollBehavior;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.unit.Density;

import com.bradara.calmetra.predictor.core.viewmodel.MainViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenContainerContent implements Function2 {
    public final TopAppBarScrollBehavior scrollBehavior;
    public final Function2 content;
    public final Density density;
    public final float height;
    public final String title;
    public final MutableState state;
    public final Function0 action;
    public final Function2 topBar;
    public final MainViewModel viewModel;
    public final Function1 onEvent;
    // Selects which screen container body is restarted
    public final int variant;

    public ScreenContainerContent(TopAppBarScrollBehavior scrollBehavior, Function2 content, Density density, float height, String title, MutableState state, Function0 action, Function2 topBar, MainViewModel viewModel, Function1 onEvent, int variant) {
        this.variant = variant;
        this.scrollBehavior = scrollBehavior;
        this.content = content;
        this.density = density;
        this.height = height;
        this.title = title;
        this.state = state;
        this.action = action;
        this.topBar = topBar;
        this.viewModel = viewModel;
        this.onEvent = onEvent;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only 0 selects restartScreenContainer, while 1 and every other value fall through to
        // restartScreenContent, and both branches receive identical argument lists.
        switch (this.variant) {
            case 0:
                // The first invoke argument is cast to Composer and the second is unboxed from
                // Integer, so a wrong type throws ClassCastException and a null second argument
                // throws NullPointerException.
                return ScreenContainerKt.restartScreenContainer(this.scrollBehavior, this.content, this.density, this.height, this.title, this.state, this.action, this.topBar, this.viewModel, this.onEvent, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return ScreenContainerKt.restartScreenContent(this.scrollBehavior, this.content, this.density, this.height, this.title, this.state, this.action, this.topBar, this.viewModel, this.onEvent, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
