/*
 * Enter animation for navigation destinations: a 300 ms horizontal slide with linear easing,
 * starting from the offset that NavEnterOffset gives.
 */
package com.torsano.cliprefactoring.presentation.clip.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInHorizontally
import androidx.navigation.NavBackStackEntry

object NavEnterTransition : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
    /**
     * The transition scope is not read, so every destination gets the same slide.
     */
    override fun invoke(
        animatedScope: AnimatedContentTransitionScope<NavBackStackEntry>,
    ): EnterTransition {
        return slideInHorizontally(
            tween(durationMillis = 300, easing = LinearEasing),
            NavEnterOffset
        )
    }
}
