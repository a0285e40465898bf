/*
 * Provides navigation destination content that needs both the MainViewModel and the
 * SharedNotificationViewModel. Each call casts the scope, back stack entry, Composer and Integer
 * arguments. It passes them, after the two view models and the navigator, to either the overview
 * screen or the leaderboard ranking screen function of GameNavigationKt. Both screens receive the
 * same three captured objects, so the variant alone decides the destination.
 */
package com.bradara.calmetra.quizcore.core.navigation;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;

import com.bradara.calmetra.quizcore.core.ui.viewmodel.MainViewModel;
import com.bradara.calmetra.quizcore.overview.SharedNotificationViewModel;

import kotlin.jvm.functions.Function4;

/** Composable destination content bound to the main and notification view models and a navigator. */
public final class GameNotificationContent implements Function4 {
    // set by the chosen constructor: 0 or 1 selects the destination
    public final int variant;
    public final MainViewModel mainViewModel;
    public final SharedNotificationViewModel sharedNotificationViewModel;
    public final AppComposeNavigator navigator;

    /**
     * Main view model first, then notification view model, then navigator: this order sets variant
     * 1, the leaderboard ranking screen.
     */
    public GameNotificationContent(MainViewModel mainViewModel, SharedNotificationViewModel sharedNotificationViewModel,
            AppComposeNavigator navigator) {
        variant = 1;
        this.mainViewModel = mainViewModel;
        this.sharedNotificationViewModel = sharedNotificationViewModel;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2, Object o3) {
        switch (variant) {
            case 0:
                {
                    AnimatedContentScope scope = (AnimatedContentScope) o;
                    NavBackStackEntry entry = (NavBackStackEntry) o1;
                    Composer composer = (Composer) o2;
                    int intValue = (Integer) o3;
                    return GameNavigationKt.invokeOverviewScreen(mainViewModel, sharedNotificationViewModel,
                            navigator, scope, entry, composer, intValue);
                }
            default:
                {
                    AnimatedContentScope scope = (AnimatedContentScope) o;
                    NavBackStackEntry entry = (NavBackStackEntry) o1;
                    Composer composer = (Composer) o2;
                    int intValue = (Integer) o3;
                    return GameNavigationKt.invokeLeaderBoardRankingScreen(mainViewModel, sharedNotificationViewModel,
                            navigator, scope, entry, composer, intValue);
                }
        }
    }

    /**
     * Notification view model first, then navigator, then main view model: this order sets variant
     * 0, the overview screen. The two constructors differ only in parameter order, so reordering
     * the arguments at a call site changes which screen is shown.
     */
    public GameNotificationContent(SharedNotificationViewModel sharedNotificationViewModel,
            AppComposeNavigator navigator, MainViewModel mainViewModel) {
        variant = 0;
        this.sharedNotificationViewModel = sharedNotificationViewModel;
        this.navigator = navigator;
        this.mainViewModel = mainViewModel;
    }
}
