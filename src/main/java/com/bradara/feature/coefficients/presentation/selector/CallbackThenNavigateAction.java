package com.bradara.feature.coefficients.presentation.selector;

import androidx.navigation.NavController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs callback before navController.popBackStack(); if callback throws, popBackStack() is never reached. Every variant
 * runs these same two steps in this order.
 */
public final class CallbackThenNavigateAction implements Function0 {
    public final Function0 callback;
    public final NavController navController;
    public final int variant;

    public CallbackThenNavigateAction(Function0 callback, NavController navController, int variant) {
        this.variant = variant;
        this.callback = callback;
        this.navController = navController;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.callback.invoke();
                this.navController.popBackStack();
                return Unit.INSTANCE;
            default:
                this.callback.invoke();
                this.navController.popBackStack();
                return Unit.INSTANCE;
        }
    }
}
