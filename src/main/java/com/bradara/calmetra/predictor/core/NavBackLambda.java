/*
 * Wraps a no-argument callback that navigates the held controller to the main destination, either
 * directly or from the tutorial, depending on kind.
 */
package com.bradara.calmetra.predictor.core;

import androidx.navigation.NavHostController;

import kotlin.jvm.functions.Function0;

public final class NavBackLambda implements Function0 {
    public final NavHostController controller;
    // Selects which navigation call this lambda forwards to.
    public final int kind;
    /**
     * 0 selects plain main navigation, and any other value selects the tutorial exit.
     */
    public NavBackLambda(NavHostController controller, int kind) {
        this.kind = kind;
        this.controller = controller;
    }
    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
        return NavigationKt.navigateToMain(controller);
                default:
        return NavigationKt.navigateToMainFromTutorial(controller);
        }
    }
}
