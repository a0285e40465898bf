package com.bradara.calmetra.predictor.core;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;

import com.bradara.calmetra.predictor.core.viewmodel.MainViewModel;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

/**
 * Provides the animated content for the friends predictions screen or the leagues screen. Compose
 * invokes it with an AnimatedContentScope, the NavBackStackEntry, a Composer and a change mask.
 * Five callback fields are shared between the two kinds, and two of them change type by kind:
 * first and fifth hold Function0 values for kind 0 and Function1 values for kind 1.
 */
public final class NavTransitionLambda implements Function4 {
    public final MainViewModel viewModel;
    /**
     * Typed as the common Function supertype because kind 0 stores a Function0 and kind 1 a
     * Function1; fifth follows the same rule.
     */
    public final Function first;
    public final Function2 second;
    public final Function2 third;
    public final Function1 fourth;
    public final Function fifth;
    // Selects which screen this lambda forwards to.
    public final int kind;
    /**
     * Kind 0 takes the callbacks in the same order that showFriendsPredictionsScreen receives
     * them.
     */
    public NavTransitionLambda(MainViewModel viewModel, Function0 first, Function2 second, Function2 third, Function1 fourth, Function0 fifth) {
        this.kind = 0;
        this.viewModel = viewModel;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }
    /**
     * Kind 1 takes fourth before first, and invoke passes them to the leagues screen in that same
     * order, fourth first.
     */
    public NavTransitionLambda(MainViewModel viewModel, Function1 fourth, Function1 first, Function2 second, Function2 third, Function1 fifth) {
        this.kind = 1;
        this.viewModel = viewModel;
        this.fourth = fourth;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fifth = fifth;
    }
    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        switch (kind) {
            case 0: {
        // first and fifth are narrowed back to Function0, the type this kind stored.
        Function0 onItemShare = (Function0) this.first;
        Function0 onRetryFriendsList = (Function0) this.fifth;
        AnimatedContentScope $this$AnimatedContent = (AnimatedContentScope) p1;
        NavBackStackEntry it = (NavBackStackEntry) p2;
        Composer $composer = (Composer) p3;
        int $changed = (Integer) p4;
        return NavigationKt.showFriendsPredictionsScreen(viewModel, onItemShare, this.second, this.third, this.fourth, onRetryFriendsList, $this$AnimatedContent, it, $composer, $changed);
            }
                default: {
        // For kind 1, fourth is forwarded as the league-click callback and fifth as the
        // join-league callback.
        Function1 onLeagueClick = (Function1) this.fourth;
        Function1 onJoinLeagueClick = (Function1) this.fifth;
        AnimatedContentScope $this$AnimatedContent = (AnimatedContentScope) p1;
        NavBackStackEntry it = (NavBackStackEntry) p2;
        Composer $composer = (Composer) p3;
        int $changed = (Integer) p4;
        return NavigationKt.showLeaguesScreen(viewModel, onLeagueClick, (Function1) this.first, this.second, this.third, onJoinLeagueClick, $this$AnimatedContent, it, $composer, $changed);
                }
        }
    }
}
