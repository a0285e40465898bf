/*
 * Packages one of two lazy-list content builders as a one-argument function that receives a
 * LazyListScope. Each constructor fills the same nine shared fields with different objects and
 * fixes kind, and invoke() casts the fields back to the types that constructor stored. It then
 * passes them, followed by the scope, to either the bracket list builder or the league dashboard
 * item builder, and returns that builder's result unchanged.
 */
package com.bradara.calmetra.bracket.core.screens.edit;

import android.os.Bundle;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.bradara.calmetra.bracket.core.db.DB;
import com.bradara.calmetra.bracket.core.util.Screen;
import com.bradara.calmetra.bracket.core.viewmodel.MainViewModel;
import com.bradara.calmetra.uclfantasy.business.domain.analytics.Track;
import com.bradara.calmetra.uclfantasy.business.domain.sponsors.Sponsor;
import com.bradara.calmetra.uclfantasy.framework.ui.league.LeagueShareGraphicContract;
import com.bradara.calmetra.uclfantasy.framework.ui.league.dashboard.LeagueDashboardKt;
import com.bradara.calmetra.uclfantasy.framework.ui.league.dashboard.LeagueDashboardUiState;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

public final class BracketListContent implements Function1 {
    // 0 builds the bracket list, any other value builds the league dashboard list.
    public final int kind;
    /**
     * Holds the MainViewModel when kind is 0 and the Sponsor otherwise. Each Object field below
     * likewise holds one type per kind, so a field's real type is only known together with kind.
     */
    public final Object owner;
    public final boolean flag;
    public final Object screenOrUiState;
    public final Object scopeOrCallback;
    public final Object listOrShareState;
    public final Object dbOrCallback;
    public final Object stateOrTitle;
    public final Object stateOrTrack;
    public final Object stateOrBundle;

    /**
     * Bracket form, which sets kind to 0. The three MutableState arguments go to stateOrTitle,
     * stateOrTrack and stateOrBundle in that order.
     */
    public BracketListContent(MainViewModel mainViewModel, boolean flag, Screen screen, CoroutineScope coroutineScope, LazyListState lazyListState, DB db, MutableState mutableState, MutableState secondMutableState, MutableState thirdMutableState) {
        this.kind = 0;
        this.owner = mainViewModel;
        this.flag = flag;
        this.screenOrUiState = screen;
        this.scopeOrCallback = coroutineScope;
        this.listOrShareState = lazyListState;
        this.dbOrCallback = db;
        this.stateOrTitle = mutableState;
        this.stateOrTrack = secondMutableState;
        this.stateOrBundle = thirdMutableState;
    }

    /**
     * Dashboard form, which sets kind to 1. Fields are not filled in parameter order: for example
     * the String lands in stateOrTitle, the boolean in flag and the Track in stateOrTrack.
     */
    public BracketListContent(Sponsor sponsor, LeagueDashboardUiState leagueDashboardUiState, Function1 function1, LeagueShareGraphicContract.State state, Function1 secondFunction, String str, boolean flag, Track track, Bundle bundle) {
        this.kind = 1;
        this.owner = sponsor;
        this.screenOrUiState = leagueDashboardUiState;
        this.scopeOrCallback = function1;
        this.listOrShareState = state;
        this.dbOrCallback = secondFunction;
        this.stateOrTitle = str;
        this.flag = flag;
        this.stateOrTrack = track;
        this.stateOrBundle = bundle;
    }

    @Override
    public final Object invoke(Object scopeArg) {
        // Every cast must match what the constructor for the same kind stored, otherwise a
        // ClassCastException is thrown here.
        switch (this.kind) {
            case 0:
                MainViewModel mainViewModel = (MainViewModel) this.owner;
                Screen screen = (Screen) this.screenOrUiState;
                CoroutineScope coroutineScope = (CoroutineScope) this.scopeOrCallback;
                LazyListState lazyListState = (LazyListState) this.listOrShareState;
                DB db = (DB) this.dbOrCallback;
                // The first two MutableStates are handed on as read-only State, which MutableState
                // extends. Only the third keeps its mutable type for the builder.
                State firstState = (State) this.stateOrTitle;
                State secondState = (State) this.stateOrTrack;
                MutableState mutableState = (MutableState) this.stateOrBundle;
                // The argument is cast to LazyListScope, so this function only works where a
                // LazyListScope is passed in.
                return BracketKt.buildBracketContent(mainViewModel, this.flag, screen, coroutineScope, lazyListState, db, firstState, secondState, mutableState, (LazyListScope) scopeArg);
            // Any kind other than 0 takes this branch, although the constructors only ever set 0
            // or 1.
            default:
                String str = (String) this.stateOrTitle;
                Sponsor sponsor = (Sponsor) this.owner;
                LeagueDashboardUiState leagueDashboardUiState = (LeagueDashboardUiState) this.screenOrUiState;
                Function1 function1 = (Function1) this.scopeOrCallback;
                LeagueShareGraphicContract.State shareState = (LeagueShareGraphicContract.State) this.listOrShareState;
                Function1 secondFunction = (Function1) this.dbOrCallback;
                Track track = (Track) this.stateOrTrack;
                Bundle bundle = (Bundle) this.stateOrBundle;
                return LeagueDashboardKt.buildDashboardItems(sponsor, leagueDashboardUiState, function1, shareState, secondFunction, str, this.flag, track, bundle, (LazyListScope) scopeArg);
        }
    }
}
