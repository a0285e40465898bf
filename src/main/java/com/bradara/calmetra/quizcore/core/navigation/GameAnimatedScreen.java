/*
 * Provides navigation destination content bound only to a navigator. Each call casts the scope,
 * back stack entry, Composer and Integer arguments, then passes them to the leaderboard base
 * screen for variant 0 or to the quizzes screen for any other variant.
 */
package com.bradara.calmetra.quizcore.core.navigation;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;

import kotlin.jvm.functions.Function4;

/** Composable destination content bound to a navigator; the variant picks the destination. */
public final class GameAnimatedScreen implements Function4 {
    public final int variant;
    public final AppComposeNavigator navigator;

    public GameAnimatedScreen(AppComposeNavigator navigator, int variant) {
        this.variant = variant;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2, Object o3) {
        // Unlike the other destination content classes, the casts here run before the switch, so a
        // wrongly typed argument fails the same way for both variants.
        int variant = this.variant;
        AnimatedContentScope scope = (AnimatedContentScope) o;
        NavBackStackEntry entry = (NavBackStackEntry) o1;
        Composer composer = (Composer) o2;
        int intValue = (Integer) o3;
        switch (variant) {
            case 0:
                return GameNavigationKt.invokeLeaderBoardBaseScreen(navigator, scope, entry, composer, intValue);
            default:
                return GameNavigationKt.invokeQuizzesScreen(navigator, scope, entry, composer, intValue);
        }
    }
}
