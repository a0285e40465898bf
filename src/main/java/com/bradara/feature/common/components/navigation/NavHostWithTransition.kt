/*
 * Wraps the Accompanist AnimatedNavHost so that every screen change slides along one axis. Forward
 * navigation enters and exits toward fromIndex, and popping the back stack slides toward toIndex
 * instead. The caller's graph builder is passed through unchanged.
 */
package com.bradara.feature.common.components.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import com.google.accompanist.navigation.animation.AnimatedNavHost

@Composable
fun NavHostWithTransition(
    navController: NavHostController,
    slideDirection: TransitionSlideDirections,
    startDestination: String,
    builder: NavGraphBuilder.() -> Unit
) {
    AnimatedNavHost(
        navController = navController,
        startDestination = startDestination,
        enterTransition = { slideIntoContainer(slideDirection.fromIndex) },
        exitTransition = { slideOutOfContainer(slideDirection.fromIndex) },
        popEnterTransition = { slideIntoContainer(slideDirection.toIndex) },
        popExitTransition = { slideOutOfContainer(slideDirection.toIndex) },
        builder = { builder() }
    )
}
