/*
 * Wraps a back-press callback that hands the held controller and Android Context to one of two
 * back handlers chosen by kind.
 */
package com.bradara.calmetra.predictor.core;

import android.content.Context;

import androidx.navigation.NavHostController;

import kotlin.jvm.functions.Function0;

public final class NavContextLambda implements Function0 {
    public final NavHostController controller;
    public final Context context;
    // Selects which navigation call this lambda forwards to.
    public final int kind;
    /**
     * 0 selects the general back handler, and any other value selects the one for the main screen.
     */
    public NavContextLambda(NavHostController controller, Context context, int kind) {
        this.kind = kind;
        this.controller = controller;
        this.context = context;
    }
    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
        return NavigationKt.onBackPressed(controller, context);
                default:
        return NavigationKt.onMainBackPressed(controller, context);
        }
    }
}
