/*
 * Supplies a no-argument callback whose routine receives both the controller and the view model.
 * Variant 0 calls navigateToHomeOrEdit, and every other value calls navigateAfterSplash, with the
 * result returned as is.
 */
package com.bradara.calmetra.bracket.core;

import androidx.navigation.NavHostController;

import com.bradara.calmetra.bracket.core.viewmodel.MainViewModel;

import kotlin.jvm.functions.Function0;

/* Navigation action that also consults the MainViewModel. */
public final class NavHostAction implements Function0 {
    public final NavHostController navController;
    public final int variant;
    public final MainViewModel viewModel;

    public NavHostAction(NavHostController navHostController, MainViewModel mainViewModel, int variant) {
        this.variant = variant;
        this.navController = navHostController;
        this.viewModel = mainViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int variant = this.variant;
        // The fields are read into locals once, and both branches pass the same pair in
        // controller, view model order.
        NavHostController navController = this.navController;
        MainViewModel viewModel = this.viewModel;
        switch (variant) {
            case 0:
                return NavigationKt.navigateToHomeOrEdit(navController, viewModel);
            default:
                return NavigationKt.navigateAfterSplash(navController, viewModel);
        }
    }
}
