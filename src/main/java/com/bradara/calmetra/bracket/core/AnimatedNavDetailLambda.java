/*
 * Renders one of two navigation destinations from an untyped four-argument call. invoke casts the
 * animated scope, back stack entry, Composer and changed flags, then passes them on with the
 * captured view model, controller and no-argument callback. The constructor's variant selects
 * showView for 0 and showLeagueSettings for every other value. The fields are final, so an
 * instance keeps the same destination for its whole life.
 */
package com.bradara.calmetra.bracket.core;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import com.bradara.calmetra.bracket.core.viewmodel.MainViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

/* Navigation destination content lambda taking the animated scope and back stack entry. */
public final class AnimatedNavDetailLambda implements Function4 {

    public final MainViewModel viewModel;

    public final NavHostController navController;

    /**
     * This no-argument callback is handed unchanged to whichever destination renders; this class
     * never calls it itself.
     */
    public final Function0 callback;
    public final int variant;

    public AnimatedNavDetailLambda(MainViewModel mainViewModel, NavHostController navHostController, Function0 function0, int variant) {
        this.variant = variant;
        this.viewModel = mainViewModel;
        this.navController = navHostController;
        this.callback = function0;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object scopeArg, Object entryArg, Object composerArg, Object changedArg) {
        int variant = this.variant;
        AnimatedContentScope animatedContentScope = (AnimatedContentScope) scopeArg;
        NavBackStackEntry navBackStackEntry = (NavBackStackEntry) entryArg;
        Composer composer = (Composer) composerArg;
        // A wrong argument order (it must be scope, entry, composer, flags) fails with
        // ClassCastException in one of these casts.
        int intValue = (Integer) changedArg;
        switch (variant) {
            case 0:
                return NavigationKt.showView(this.viewModel, this.navController, this.callback, animatedContentScope, navBackStackEntry, composer, intValue);
            // Any nonzero variant, negatives included, falls through to league settings.
            default:
                return NavigationKt.showLeagueSettings(this.viewModel, this.navController, this.callback, animatedContentScope, navBackStackEntry, composer, intValue);
        }
    }
}
