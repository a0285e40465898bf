/*
 * Provides the animated content of a navigation destination for the splash or tutorial screen.
 * Compose invokes it with an AnimatedContentScope, the NavBackStackEntry, a Composer and a change
 * mask. Only the view model and controller are stored, and they are passed first, ahead of the
 * scope and entry.
 */
package com.bradara.calmetra.predictor.core;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import com.bradara.calmetra.predictor.core.viewmodel.MainViewModel;

import kotlin.jvm.functions.Function4;

public final class NavEnterExitLambda implements Function4 {
    public final MainViewModel viewModel;
    public final NavHostController controller;
    // Selects which screen this lambda forwards to.
    public final int kind;
    /**
     * kind comes first here; 0 shows the splash screen, and every other value shows the tutorial
     * screen.
     */
    public NavEnterExitLambda(int kind, NavHostController controller, MainViewModel viewModel) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.controller = controller;
    }
    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        // Both branches cast the four invoke arguments the same way and differ only in the screen
        // they call.
        switch (kind) {
            case 0: {
        AnimatedContentScope $this$AnimatedContent = (AnimatedContentScope) p1;
        NavBackStackEntry it = (NavBackStackEntry) p2;
        Composer $composer = (Composer) p3;
        int $changed = (Integer) p4;
        return NavigationKt.showSplashScreen(viewModel, controller, $this$AnimatedContent, it, $composer, $changed);
            }
                default: {
        AnimatedContentScope $this$AnimatedContent = (AnimatedContentScope) p1;
        NavBackStackEntry it = (NavBackStackEntry) p2;
        Composer $composer = (Composer) p3;
        int $changed = (Integer) p4;
        return NavigationKt.showTutorialScreen(viewModel, controller, $this$AnimatedContent, it, $composer, $changed);
                }
        }
    }
}
