/*
 * Wraps a parameterless navigation action as a function. invoke switches on the variant fixed at
 * construction, calls the matching GameNavigationKt helper with the captured navigator, and
 * returns its result.
 */
package com.bradara.calmetra.quizcore.core.navigation;

import kotlin.jvm.functions.Function0;

/** Parameterless navigation callbacks bound to a navigator; the variant picks the action. */
public final class GameNavigationAction implements Function0 {
    public final int variant;
    public final AppComposeNavigator navigator;

    public GameNavigationAction(AppComposeNavigator navigator, int variant) {
        this.variant = variant;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke() {
        // Variants 0 to 5 each map to one action. Variant 6, and any other value including
        // negatives, falls through to closing the game.
        switch (variant) {
            case 0:
                return GameNavigationKt.navigateUpFromQuizResult(navigator);
            case 1:
                return GameNavigationKt.popBackStackAction(navigator);
            case 2:
                return GameNavigationKt.navigateToHomeAction(navigator);
            case 3:
                return GameNavigationKt.navigateUpAction(navigator);
            case 4:
                return GameNavigationKt.popToQuizzesAction(navigator);
            case 5:
                return GameNavigationKt.navigateToLeaderBoardAction(navigator);
            default:
                return GameNavigationKt.closeGameAction(navigator);
        }
    }
}
