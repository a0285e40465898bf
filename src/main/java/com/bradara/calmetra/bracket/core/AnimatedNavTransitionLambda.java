/*
 * Routes a four-argument destination render to either the league share screen or the leaderboard
 * screen. invoke casts the animated scope, back stack entry, Composer and changed-flags integer.
 * It then calls NavigationKt with the captured view model, one-argument action and no-argument
 * callback, in that order. Variant 0 selects the share screen, and any other value selects the
 * leaderboard.
 */
package com.bradara.calmetra.bracket.core;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;

import com.bradara.calmetra.bracket.core.viewmodel.MainViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

/* Navigation destination content lambda for the league share and leaderboard screens. */
public final class AnimatedNavTransitionLambda implements Function4 {

    public final MainViewModel viewModel;

    /**
     * This one-argument action is passed through untouched; the receiving screen decides what
     * argument it is called with.
     */
    public final Function1 action;

    public final Function0 callback;
    public final int variant;

    /**
     * The variant is stored as given, with no range check, so a value such as 7 behaves like 1.
     */
    public AnimatedNavTransitionLambda(MainViewModel mainViewModel, Function1 function1, Function0 function0, int variant) {
        this.variant = variant;
        this.viewModel = mainViewModel;
        this.action = function1;
        this.callback = function0;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object scopeArg, Object entryArg, Object composerArg, Object changedArg) {
        int variant = this.variant;
        AnimatedContentScope animatedContentScope = (AnimatedContentScope) scopeArg;
        NavBackStackEntry navBackStackEntry = (NavBackStackEntry) entryArg;
        Composer composer = (Composer) composerArg;
        // The changed flags are forwarded exactly as received, with no bits added.
        int intValue = (Integer) changedArg;
        switch (variant) {
            case 0:
                return NavigationKt.showLeagueShare(this.viewModel, this.action, this.callback, animatedContentScope, navBackStackEntry, composer, intValue);
            default:
                return NavigationKt.showLeaderboard(this.viewModel, this.action, this.callback, animatedContentScope, navBackStackEntry, composer, intValue);
        }
    }
}
