/*
 * Captures a nav controller, view model and modifier so a later Composer call can render game
 * screen content. invoke unboxes the changed flags and calls GameKt.navigationContent for variant
 * 0 or GameKt.bottomSheetContent for any other value. It passes the captured objects in
 * controller, view model, modifier order and returns the callee's result.
 */
package com.bradara.calmetra.bracket.core;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavHostController;

import com.bradara.calmetra.bracket.core.viewmodel.MainViewModel;

import kotlin.jvm.functions.Function2;

/* Composable content lambda for the game screen; the variant selects which GameKt composable is invoked. */
public final class GameContentLambda implements Function2 {
    /**
     * The same Modifier instance is handed to whichever GameKt composable runs, on every call.
     */
    public final Modifier modifier;
    public final NavHostController navController;
    public final int variant;
    public final MainViewModel viewModel;

    /**
     * The variant comes last: 0 renders navigation content and anything else renders the bottom
     * sheet.
     */
    public GameContentLambda(NavHostController navHostController, MainViewModel mainViewModel, Modifier modifier, int variant) {
        this.variant = variant;
        this.navController = navHostController;
        this.viewModel = mainViewModel;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.variant;
        Composer composer = (Composer) composerArg;
        int intValue = (Integer) changedArg;
        switch (variant) {
            case 0:
                return GameKt.navigationContent(this.navController, this.viewModel, this.modifier, composer, intValue);
            default:
                return GameKt.bottomSheetContent(this.navController, this.viewModel, this.modifier, composer, intValue);
        }
    }
}
