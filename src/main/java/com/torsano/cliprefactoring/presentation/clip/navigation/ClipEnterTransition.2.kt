package com.torsano.cliprefactoring.presentation.clip.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterExitTransitionKt
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.EasingKt
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry

/**
 * Same 300 ms tween as the navigation transitions, but paired with ClipEnterOffset; the scope
 * argument is ignored.
 */
object ClipEnterTransition : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
    override fun invoke(
        animatedScope: AnimatedContentTransitionScope<NavBackStackEntry>,
    ): EnterTransition {
        return EnterExitTransitionKt.s(
            tween(durationMillis = 300, easing = EasingKt.d),
            ClipEnterOffset
        )
    }
}
