/*
 * Wraps a one-argument callback as a navigation call on the held controller. kind chooses the call
 * and also fixes the type that p1 must have.
 */
package com.bradara.calmetra.predictor.core;

import androidx.navigation.NavHostController;
import androidx.navigation.NavOptionsBuilder;

import com.bradara.calmetra.predictor.core.model.League;
import com.bradara.calmetra.predictor.core.screens.Screens;

import kotlin.jvm.functions.Function1;

public final class NavRouteLambda implements Function1 {
    public final NavHostController controller;
    // Selects which navigation call this lambda forwards to.
    public final int kind;
    /**
     * kind is stored unchecked; values 0 to 4 have their own branches, and anything else opens the
     * article screen.
     */
    public NavRouteLambda(NavHostController controller, int kind) {
        this.kind = kind;
        this.controller = controller;
    }
    @Override
    public final Object invoke(Object p1) {
        // p1 is a String for kind 0 and the default, a NavOptionsBuilder for 1, a Screens value
        // for 2, a League for 3 and an Integer for 4.
        switch (kind) {
            case 0:
        // Kind 0 and the default both take an article string but go to different functions: this
        // one goes through the game helpers.
        return GameKt.openArticleAction(controller, (String) p1);
            case 1:
        return NavigationKt.navigateWithPopUp(controller, (NavOptionsBuilder) p1);
            case 2:
        return NavigationKt.navigateTo(controller, (Screens) p1);
            case 3:
        return NavigationKt.navigateToLeagueShare(controller, (League) p1);
            case 4:
        return NavigationKt.navigateToLeagueSettings(controller, (Integer) p1);
                default:
        return NavigationKt.openArticleScreen(controller, (String) p1);
        }
    }
}
