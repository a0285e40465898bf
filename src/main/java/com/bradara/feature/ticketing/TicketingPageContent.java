/*
 * Builds the ticketing page body as a Function2 taking a Composer and an integer flag value. When
 * composer.A accepts the flags, it reuses or rebuilds a cached effect object holding the state,
 * listener, view model and key, and passes that object with the current state value to
 * EffectsKt.e. It then runs an ArticleScreenLambda made from the view model, callbacks, resources,
 * key and tracking config under CompositionLocalKt.a, with a value taken from the stored Context.
 * Otherwise it only calls composer.l.
 */
package com.bradara.feature.ticketing;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.bradara.feature.core.hilt.CoreUiResources;
import com.bradara.feature.core.tracking.card.TrackingConfig;
import com.bradara.feature.eidos.article.ArticleScreenLambda;
import com.bradara.feature.ticketing.viewmodel.TicketingViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TicketingPageContent implements Function2 {
    public final String key;
    public final Context context;
    public final Function0 callback;
    public final Function1 firstHandler;
    public final Function1 secondHandler;
    public final Function2 pairHandler;
    public final CoreUiResources coreUiResources;
    public final TrackingConfig trackingConfig;
    public final TicketingViewModel viewModel;
    public final Function1 stateListener;
    public final State state;

    public TicketingPageContent(MutableState state, Function1 stateListener, TicketingViewModel ticketingViewModel, String key, Context context, Function0 callback, Function1 firstHandler, Function1 secondHandler, Function2 pairHandler, CoreUiResources coreUiResources, TrackingConfig trackingConfig) {
        this.state = state;
        this.stateListener = stateListener;
        this.viewModel = ticketingViewModel;
        this.key = key;
        this.context = context;
        this.callback = callback;
        this.firstHandler = firstHandler;
        this.secondHandler = secondHandler;
        this.pairHandler = pairHandler;
        this.coreUiResources = coreUiResources;
        this.trackingConfig = trackingConfig;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int flags = (Integer) obj2;
        // Bit 0 of flags goes in as the first argument, and whether the low two bits differ from 2
        // goes in as the second; for example flags 3 gives (1, true) and flags 2 gives (0, false).
        if (composer.A(flags & 1, (flags & 3) != 2)) {
            State state = this.state;
            Object value = state.getValue();
            boolean changedState = composer.p(state);
            Function1 stateListener = this.stateListener;
            // The checks are combined with the non-short-circuit |, so composer.p and composer.I
            // run for every input on each pass, even after one of them has already reported true.
            boolean changedListener = changedState | composer.p(stateListener);
            TicketingViewModel ticketingViewModel = this.viewModel;
            boolean changedViewModel = changedListener | composer.I(ticketingViewModel);
            String key = this.key;
            boolean changed = changedViewModel | composer.p(key);
            Object effect = composer.G();
            // A new effect object is built and stored with composer.B only when an input check
            // reported true or when the cached object from composer.G equals Composer.Companion.a;
            // otherwise the earlier object is reused.
            if (changed || effect == Composer.Companion.a) {
                effect = new TicketingPageScreenKt$TicketingPageScreen$2$1$1(state, stateListener, ticketingViewModel, key, null);
                composer.B(effect);
            }
            EffectsKt.e(composer, value, (Function2) effect);
            CompositionLocalKt.a(AndroidCompositionLocals_androidKt.b.b(this.context), ComposableLambdaKt.c(-532243595, composer, new ArticleScreenLambda(ticketingViewModel, this.callback, this.firstHandler, this.secondHandler, this.pairHandler, this.coreUiResources, key, this.trackingConfig)), composer, 56);
        } else {
            composer.l();
        }
        return Unit.INSTANCE;
    }
}
