/*
 * Zero-argument action whose behavior depends on kind. Kind 0 returns the firstVisibleItemIndex
 * held in the current MatchesPagingState. Every other kind tells the view model's navigator to go
 * back and returns Unit.
 */
package com.bradara.feature.match.presentation.matches;

import androidx.compose.runtime.State;

import com.bradara.feature.match.ui.match.data.MatchesPagingState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MatchesPagingOrRefresh implements Function0 {
    public final int kind;
    // A State of MatchesPagingState for kind 0, the MatchesScreenViewModel otherwise.
    public final Object receiver;

    public MatchesPagingOrRefresh(Object obj, int kind) {
        this.kind = kind;
        this.receiver = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // getValue is called on every invoke, so the caller gets the latest paging state
                // rather than the one present at construction.
                return ((MatchesPagingState) ((State) this.receiver).getValue()).firstVisibleItemIndex;
            // Any kind other than 0 casts receiver to MatchesScreenViewModel, so the kind and the
            // object passed to the constructor must match or the cast throws.
            default:
                ((MatchesScreenViewModel) this.receiver).navigator.navigateBack();
                return Unit.INSTANCE;
        }
    }
}
