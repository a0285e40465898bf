/*
 * Picks what the podcast screen shows from the current UIState. It shows a spinner while loading
 * and an empty-state message with the podcast icon on error. A success with no items gets the same
 * empty state, and any other success fades in the loaded content. The result is a lambda, so
 * callers can pass it as composable content.
 */
package com.bradara.feature.podcast.presentation

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.bradara.feature.core.hilt.CoreUiResources
import androidx.compose.ui.Modifier
import com.bradara.android.core.component.ui.compose.Dependencies
import com.bradara.android.core.component.ui.compose.base.EmptyStateComponent
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.core.utils.UIState

internal fun PodcastScreenStateContent(
    dependencies: Dependencies,
    viewModel: IPodcastScreenViewModel,
    state: State<*>,
): @Composable () -> Unit =
    {
        Column(
            modifier = Modifier.background(UefaTheme.colors.elevation.background)
        ) {
            // Reading state.value inside the returned lambda subscribes this content to the state,
            // so each new UIState recomposes the Column and may switch branches.
            val currentState = state.value as UIState<PodcastScreenStateModel>
            when (currentState) {
                is UIState.Error -> {
                    EmptyStateComponent(
                        com.bradara.euro2016.R.string.no_episodes_availble_message,
                        (dependencies.uiResources.getUiResources() as CoreUiResources).getEmptyPodcastIcon()
                    )
                }
                UIState.Loading -> {
                    // visible is fixed at true, so only the fade-in plays, on the first
                    // composition of this branch.
                    AnimatedVisibility(
                        enter = fadeIn(),
                        exit = fadeOut(),
                        visible = true,
                        content = { CircularProgressIndicator() }
                    )
                }
                is UIState.Success -> {
                    // For example, a Success whose items list is empty falls to the else branch.
                    if (currentState.data.items.isNotEmpty()) {
                        AnimatedVisibility(
                            enter = fadeIn(),
                            exit = fadeOut(),
                            visible = true,
                            content = PodcastScreenSuccessContent(currentState, dependencies, viewModel)
                        )
                    } else {
                        // Uses the same message and icon as the Error branch, so an empty result
                        // looks the same as a failed load.
                        EmptyStateComponent(
                            com.bradara.euro2016.R.string.no_episodes_availble_message,
                            (dependencies.uiResources.getUiResources() as CoreUiResources).getEmptyPodcastIcon()
                        )
                    }
                }
            }
        }
    }
