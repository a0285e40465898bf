/*
 * Serves as the animated content of a navigation destination and is invoked with an
 * AnimatedContentScope, the NavBackStackEntry, a Composer and a change mask. Both constructors
 * store the same four values. They differ only in parameter order, and that order alone decides
 * whether the predictions screen or the league settings screen is shown. Both targets receive the
 * stored values in the same order, followed by the scope and the entry.
 */
package com.bradara.calmetra.predictor.core;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import com.bradara.calmetra.predictor.core.viewmodel.MainViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class NavAnimatedContentLambda implements Function4 {
    public final MainViewModel viewModel;
    public final NavHostController controller;
    public final Function1 onNavigate;
    public final Function0 onBack;
    // Selects which screen this lambda forwards to.
    public final int kind;
    /**
     * Kind 0, the predictions screen; onBack comes second in this parameter list.
     */
    public NavAnimatedContentLambda(MainViewModel viewModel, Function0 onBack, NavHostController controller, Function1 onNavigate) {
        this.kind = 0;
        this.viewModel = viewModel;
        this.onBack = onBack;
        this.controller = controller;
        this.onNavigate = onNavigate;
    }
    /**
     * Kind 1, the league settings screen; because the parameter types differ in order from the
     * other constructor, the overloads stay distinct.
     */
    public NavAnimatedContentLambda(MainViewModel viewModel, NavHostController controller, Function1 onNavigate, Function0 onBack) {
        this.kind = 1;
        this.viewModel = viewModel;
        this.controller = controller;
        this.onNavigate = onNavigate;
        this.onBack = onBack;
    }
    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        // Kinds other than 0 fall to the league settings branch.
        switch (kind) {
            case 0: {
        AnimatedContentScope $this$AnimatedContent = (AnimatedContentScope) p1;
        NavBackStackEntry it = (NavBackStackEntry) p2;
        Composer $composer = (Composer) p3;
        int $changed = (Integer) p4;
        return NavigationKt.showPredictionsScreen(viewModel, controller, onNavigate, onBack, $this$AnimatedContent, it, $composer, $changed);
            }
                default: {
        AnimatedContentScope $this$AnimatedContent = (AnimatedContentScope) p1;
        NavBackStackEntry it = (NavBackStackEntry) p2;
        Composer $composer = (Composer) p3;
        int $changed = (Integer) p4;
        return NavigationKt.showLeagueSettingsScreen(viewModel, controller, onNavigate, onBack, $this$AnimatedContent, it, $composer, $changed);
                }
        }
    }
}
