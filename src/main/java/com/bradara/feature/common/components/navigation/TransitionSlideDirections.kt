/*
 * Pairs a forward slide direction with its reverse for NavHostWithTransition, and each object
 * fixes a single axis, horizontal or vertical.
 */
package com.bradara.feature.common.components.navigation

import androidx.compose.animation.AnimatedContentTransitionScope.SlideDirection

sealed class TransitionSlideDirections(val fromIndex: SlideDirection, val toIndex: SlideDirection) {
    data object LeftToRight: TransitionSlideDirections(SlideDirection.Left, SlideDirection.Right)
    data object UpToDown: TransitionSlideDirections(SlideDirection.Up, SlideDirection.Down)
}
