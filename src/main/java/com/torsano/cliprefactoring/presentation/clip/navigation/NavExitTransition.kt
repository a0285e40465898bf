/*
 * Exit animation for navigation destinations: a 300 ms horizontal slide with linear easing toward
 * the offset NavExitOffset gives, with the same timing as the enter slide.
 */
package com.torsano.cliprefactoring.presentation.clip.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideOutHorizontally
import androidx.navigation.NavBackStackEntry

object NavExitTransition : (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {
    /**
     * The scope is ignored, so the same slide applies to every departing destination.
     */
    override fun invoke(
        animatedScope: AnimatedContentTransitionScope<NavBackStackEntry>,
    ): ExitTransition {
        return slideOutHorizontally(
            tween(durationMillis = 300, easing = LinearEasing),
            NavExitOffset
        )
    }
}
