/*
 * Supplies the enter animation for clip navigation: each call ignores its transition scope and
 * returns a horizontal slide-in lasting 300 milliseconds at constant speed, starting from the
 * offset given by ClipEnterOffset.
 */
package com.torsano.cliprefactoring.presentation.clip.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInHorizontally

internal object ClipEnterTransition : (AnimatedContentTransitionScope<*>) -> EnterTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<*>): EnterTransition {
        return slideInHorizontally(
            animationSpec = tween(300, easing = LinearEasing),
            initialOffsetX = ClipEnterOffset
        )
    }
}
