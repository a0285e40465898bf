/*
 * Turns a two-argument callback into a navigation call on the held controller, choosing the target
 * by kind.
 */
package com.bradara.calmetra.predictor.core;

import androidx.navigation.NavHostController;

import com.bradara.calmetra.predictor.core.model.League;

import kotlin.jvm.functions.Function2;

public final class NavArgsLambda implements Function2 {
    public final NavHostController controller;
    // Selects which navigation call this lambda forwards to.
    public final int kind;
    /**
     * kind is stored as given: 0 and 1 select the first two calls, and every other value selects
     * the head-to-head navigation.
     */
    public NavArgsLambda(NavHostController controller, int kind) {
        this.kind = kind;
        this.controller = controller;
    }
    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (kind) {
            case 0:
        return NavigationKt.navigateToFriendsPredictions(controller, (Integer) p1, (Integer) p2);
            case 1:
        // Only this kind expects p1 to be a League; the other kinds cast it to Integer.
        return NavigationKt.navigateToLeaderboard(controller, (League) p1, (Integer) p2);
                default:
        return NavigationKt.navigateToH2H(controller, (Integer) p1, (Integer) p2);
        }
    }
}
