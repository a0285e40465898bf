/*
 * Holds one captured target and routes a single-argument call to one of eight routines. Variants 0
 * to 6 cast the target to NavHostController and read the argument as a NavOptionsBuilder, String,
 * League or Integer, depending on the routine. The default branch casts the target to MutableState
 * and passes a String to setSponsor. Because the constructor takes the target as Object, the
 * caller must keep the variant and target type consistent.
 */
package com.bradara.calmetra.bracket.core;

import androidx.compose.runtime.MutableState;
import androidx.navigation.NavHostController;
import androidx.navigation.NavOptionsBuilder;

import com.bradara.calmetra.bracket.core.model.League;

import kotlin.jvm.functions.Function1;

/* Single-argument lambda; the captured target is a NavHostController or, for the last variant, a MutableState. */
public final class NavigationActionLambda implements Function1 {

    /**
     * Typed as Object because the default branch needs a MutableState rather than a controller.
     */
    public final Object target;
    public final int variant;

    public NavigationActionLambda(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int variant = this.variant;
        Object argument = obj;
        // A mismatched argument, such as a League given to variant 1, fails with
        // ClassCastException at the cast.
        switch (variant) {
            case 0:
                return GameKt$Game$1$2$1.popUpToGraphStart((NavHostController) this.target, (NavOptionsBuilder) argument);
            case 1:
                // Variants 1 and 4 both take a String, but one goes to GameKt.openArticle and the
                // other to NavigationKt.navigateToArticle.
                return GameKt.openArticle((NavHostController) this.target, (String) argument);
            case 2:
                return NavigationKt.navigateToLeagueShare((NavHostController) this.target, (League) argument);
            case 3:
                return NavigationKt.navigateToLeaderboard((NavHostController) this.target, (League) argument);
            case 4:
                return NavigationKt.navigateToArticle((NavHostController) this.target, (String) argument);
            case 5:
                return NavigationKt.navigateToLeagueSettings((NavHostController) this.target, (Integer) argument);
            case 6:
                return NavigationKt.configureHomeNavOptions((NavHostController) this.target, (NavOptionsBuilder) argument);
            // Any variant of 7 or more, or below 0, treats the target as a MutableState.
            default:
                return LocalProvidersKt.setSponsor((MutableState) this.target, (String) argument);
        }
    }
}
