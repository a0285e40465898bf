package com.torsano.cliprefactoring.presentation.clip.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterExitTransitionKt
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.EasingKt
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry

/**
 * Passed as a navigation enter-transition lambda; the scope is unused, so every destination gets
 * the same 300 ms tween with NavEnterOffset.
 */
object NavEnterTransition : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
    override fun invoke(
        animatedScope: AnimatedContentTransitionScope<NavBackStackEntry>,
    ): EnterTransition {
        return EnterExitTransitionKt.s(
            tween(durationMillis = 300, easing = EasingKt.d),
            NavEnterOffset
        )
    }
}
