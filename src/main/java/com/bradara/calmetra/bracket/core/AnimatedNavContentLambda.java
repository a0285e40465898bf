/*
 * Turns an untyped four-argument call from the navigation host into a destination render. invoke
 * casts the animated scope, back stack entry, Composer and changed-flags integer, then passes them
 * on with the captured controller and view model. The variant field picks which NavigationKt
 * function runs. The two constructors differ only in parameter order, and that order is what sets
 * the variant.
 */
package com.bradara.calmetra.bracket.core;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import com.bradara.calmetra.bracket.core.viewmodel.MainViewModel;

import kotlin.jvm.functions.Function4;

/* Navigation destination content lambda; the constructor's parameter order selects the variant. */
public final class AnimatedNavContentLambda implements Function4 {
    public final NavHostController navController;
    public final int variant;
    public final MainViewModel viewModel;

    /**
     * With the view model first, variant is set to 0, so invoke renders showHomeScreen.
     */
    public AnimatedNavContentLambda(MainViewModel mainViewModel, NavHostController navHostController) {
        this.variant = 0;
        this.viewModel = mainViewModel;
        this.navController = navHostController;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object scopeArg, Object entryArg, Object composerArg, Object changedArg) {
        int variant = this.variant;
        AnimatedContentScope animatedContentScope = (AnimatedContentScope) scopeArg;
        NavBackStackEntry navBackStackEntry = (NavBackStackEntry) entryArg;
        Composer composer = (Composer) composerArg;
        // Unboxing throws ClassCastException if the fourth argument is not an Integer, and
        // NullPointerException if it is null.
        int intValue = (Integer) changedArg;
        switch (variant) {
            case 0:
                return NavigationKt.showHomeScreen(this.navController, this.viewModel, animatedContentScope, navBackStackEntry, composer, intValue);
            // Any variant other than 0 lands here, and the constructors set only 0 or 1.
            default:
                return NavigationKt.showArticle(this.navController, this.viewModel, animatedContentScope, navBackStackEntry, composer, intValue);
        }
    }

    /**
     * With the controller first, variant is set to 1, so invoke routes to showArticle. Swapping
     * the argument order at a call site changes which screen renders.
     */
    public AnimatedNavContentLambda(NavHostController navHostController, MainViewModel mainViewModel) {
        this.variant = 1;
        this.navController = navHostController;
        this.viewModel = mainViewModel;
    }
}
