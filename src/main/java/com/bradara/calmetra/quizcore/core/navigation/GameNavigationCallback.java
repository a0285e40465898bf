/*
 * Wraps a one-argument navigation action as a function. invoke switches on the variant fixed at
 * construction, casts its argument to the type the chosen GameNavigationKt helper expects, and
 * calls that helper with the captured navigator.
 */
package com.bradara.calmetra.quizcore.core.navigation;

import kotlin.jvm.functions.Function1;

/** Single-argument navigation callbacks bound to a navigator; the variant picks the action. */
public final class GameNavigationCallback implements Function1 {
    public final int variant;
    public final AppComposeNavigator navigator;

    public GameNavigationCallback(AppComposeNavigator navigator, int variant) {
        this.variant = variant;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke(Object o) {
        // Variants 0, 3, 5 and 6 and the default branch expect a String, while 1, 2, 4 and 7
        // expect a GameScreens; an argument of the wrong type throws ClassCastException. Any value
        // above 7 or below 0 goes to the URL action.
        switch (variant) {
            case 0:
                return GameNavigationKt.navigateToLeaderBoardRankingFromQuiz(navigator, (String) o);
            case 1:
                return GameNavigationKt.navigateToScreenAction(navigator, (GameScreens) o);
            case 2:
                return GameNavigationKt.replaceScreenAction(navigator, (GameScreens) o);
            case 3:
                return GameNavigationKt.navigateToQuizAction(navigator, (String) o);
            case 4:
                return GameNavigationKt.popToScreenAction(navigator, (GameScreens) o);
            case 5:
                return GameNavigationKt.navigateToRouteAction(navigator, (String) o);
            case 6:
                return GameNavigationKt.navigateToDeepLinkAction(navigator, (String) o);
            case 7:
                return GameNavigationKt.navigateUpToScreenAction(navigator, (GameScreens) o);
            default:
                return GameNavigationKt.navigateToUrlAction(navigator, (String) o);
        }
    }
}
