/*
 * Provides navigation destination content as a four-argument function. Each call casts its
 * arguments to the animated content scope, back stack entry, Composer and an Integer. It passes
 * them, after the captured navigator and MainViewModel, to either the mol result screen or the
 * quiz result screen function of GameNavigationKt, and returns that function's result.
 */
package com.bradara.calmetra.quizcore.core.navigation;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;

import com.bradara.calmetra.quizcore.core.ui.viewmodel.MainViewModel;

import kotlin.jvm.functions.Function4;

/** Composable destination content bound to a navigator and the main view model. */
public final class GameAnimatedContent implements Function4 {
    // set by the chosen constructor: 0 or 1 selects the destination
    public final int variant;
    public final AppComposeNavigator navigator;
    public final MainViewModel mainViewModel;

    /**
     * Navigator-first argument order yields variant 1, which renders the quiz result screen.
     */
    public GameAnimatedContent(AppComposeNavigator navigator, MainViewModel mainViewModel) {
        variant = 1;
        this.navigator = navigator;
        this.mainViewModel = mainViewModel;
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
                    return GameNavigationKt.invokeMolResultScreen(navigator, mainViewModel, scope, entry, composer,
                            intValue);
                }
            default:
                {
                    AnimatedContentScope scope = (AnimatedContentScope) o;
                    NavBackStackEntry entry = (NavBackStackEntry) o1;
                    Composer composer = (Composer) o2;
                    int intValue = (Integer) o3;
                    return GameNavigationKt.invokeQuizResultScreen(navigator, mainViewModel, scope, entry, composer,
                            intValue);
                }
        }
    }

    /**
     * ViewModel-first argument order yields variant 0, which renders the mol result screen. Both
     * constructors take the same two types, so swapping the argument order at a call site silently
     * switches the screen.
     */
    public GameAnimatedContent(MainViewModel mainViewModel, AppComposeNavigator navigator) {
        variant = 0;
        this.mainViewModel = mainViewModel;
        this.navigator = navigator;
    }
}
