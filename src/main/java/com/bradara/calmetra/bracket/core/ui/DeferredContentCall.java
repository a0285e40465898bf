/*
 * Captures the arguments of one of three click handlers so they can run later as a zero-argument
 * callback. Each constructor fixes its own kind and stores its values in the shared slots payload,
 * secondary and tertiary. invoke casts the slots back to the types that kind's constructor stored
 * and calls PromoKt.onButtonClicked, MatchesKt.scrollToTab or FilterViewFragmentKt.onItemClicked.
 */
package com.bradara.calmetra.bracket.core.ui;

import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import com.bradara.calmetra.bracket.core.model.PromoCard;
import com.bradara.calmetra.uclfantasy.framework.ui.matches.Round;
import com.bradara.calmetra.uclfantasy.framework.ui.matches.compose.MatchesKt;
import com.bradara.calmetra.uclfantasy.framework.ui.splash.FilterViewFragmentKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

public final class DeferredContentCall implements Function0 {
    /**
     * Slot contents by kind: for 0 a PromoCard, a Function0 and a ManagedActivityResultLauncher;
     * for 1 a CoroutineScope, a Round and a PagerState; for 2 a MutableIntState, a MutableState
     * and a second MutableIntState.
     */
    public final Object payload;
    public final Object secondary;
    public final Object tertiary;
    public final Function1 onSelect;
    public final int position;
    public final int kind;

    public DeferredContentCall(CoroutineScope coroutineScope, Function1 function1, Round round, PagerState pagerState, int i) {
        this.kind = 1;
        this.payload = coroutineScope;
        this.onSelect = function1;
        this.secondary = round;
        this.tertiary = pagerState;
        this.position = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return PromoKt.onButtonClicked((PromoCard) this.payload, (Function0) this.secondary, (ManagedActivityResultLauncher) this.tertiary, this.onSelect, this.position);
            case 1:
                return MatchesKt.scrollToTab((CoroutineScope) this.payload, this.onSelect, (Round) this.secondary, (PagerState) this.tertiary, this.position);
            // Only the third constructor sets kind 2, so this branch never sees the promo or match
            // slot types.
            default:
                return FilterViewFragmentKt.onItemClicked(this.position, this.onSelect, (MutableIntState) this.payload, (MutableState) this.secondary, (MutableIntState) this.tertiary);
        }
    }

    public DeferredContentCall(PromoCard promoCard, Function0 function0, ManagedActivityResultLauncher managedActivityResultLauncher, Function1 function1, int i) {
        this.kind = 0;
        this.payload = promoCard;
        this.secondary = function0;
        this.tertiary = managedActivityResultLauncher;
        this.onSelect = function1;
        this.position = i;
    }

    /**
     * position comes first here, while the other two constructors take it last; invoke also passes
     * it first to onItemClicked.
     */
    public DeferredContentCall(int i, Function1 function1, MutableIntState mutableIntState, MutableState mutableState, MutableIntState mutableIntState2) {
        this.kind = 2;
        this.position = i;
        this.onSelect = function1;
        this.payload = mutableIntState;
        this.secondary = mutableState;
        this.tertiary = mutableIntState2;
    }
}
