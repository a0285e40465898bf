/*
 * Defers one of three game screen composables that share the same controller and view model.
 * Compose invokes it with a Composer and a change mask, and the stored kind picks the bottom
 * sheet, the navigation content or the toast content.
 */
package com.bradara.calmetra.predictor.core;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavHostController;

import com.bradara.calmetra.predictor.core.viewmodel.MainViewModel;

import kotlin.jvm.functions.Function2;

public final class NavGameLambda implements Function2 {
    public final NavHostController controller;
    public final MainViewModel viewModel;
    // Selects which composable this lambda forwards to.
    public final int kind;
    /**
     * Without an explicit kind this constructor fixes kind 1, so the object renders the navigation
     * content.
     */
    public NavGameLambda(NavHostController controller, MainViewModel viewModel) {
        this.kind = 1;
        this.controller = controller;
        this.viewModel = viewModel;
    }
    /**
     * 0 selects the bottom sheet, 1 the navigation content, and every other value the toast
     * content.
     */
    public NavGameLambda(int kind, NavHostController controller, MainViewModel viewModel) {
        this.kind = kind;
        this.controller = controller;
        this.viewModel = viewModel;
    }
    @Override
    public final Object invoke(Object p1, Object p2) {
        // All three branches pass the same two stored values, so only kind decides what gets
        // composed.
        switch (kind) {
            case 0: {
        Composer $composer = (Composer) p1;
        int $changed = (Integer) p2;
        return GameKt.bottomSheetContent(controller, viewModel, $composer, $changed);
            }
            case 1: {
        Composer $composer = (Composer) p1;
        int $changed = (Integer) p2;
        return GameKt.navigationContent(controller, viewModel, $composer, $changed);
            }
                default: {
        Composer $composer = (Composer) p1;
        int $changed = (Integer) p2;
        return GameKt.toastContent(controller, viewModel, $composer, $changed);
                }
        }
    }
}
