/*
 * Renders the TV like control for a clip. ClipTvLikeSection builds a per-clip component and
 * ClipLikeViewModel, shows its liked state flow, and hands clicks to ClipLikeToggleAction, which
 * updates the cache, analytics and that flow. ClipTvLikeButton draws the same overlay but keeps
 * the liked state only in composition. Both let the holder's like focus requester move focus here
 * and mark the control selected while it is focused.
 */
package com.torsano.ui.tv.utils

import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.torsano.cliprefactoring.domain.model.clip.ClipModel
import com.torsano.cliprefactoring.presentation.clip.components.ClipControlsOverlay
import com.torsano.domain.entities.StorytellerListViewStyle
import com.torsano.domain.entities.theme.builders.UiTheme
import com.torsano.ui.di.compose.rememberComponent
import com.torsano.ui.di.compose.tv.ClipTvComponentProvider
import com.torsano.ui.tv.ClipTvFocusHolder
import com.torsano.ui.tv.analytics.ClipTvAnalyticsService

@Composable
internal fun ClipTvLikeSection(
    clip: ClipModel,
    focusHolder: ClipTvFocusHolder,
    analytics: ClipTvAnalyticsService,
    theme: UiTheme,
) {
    // In inspection mode the local-only button is drawn instead, and the component, view model and
    // analytics are never created.
    if (LocalInspectionMode.current) {
        ClipTvLikeButton(clip = clip, focusHolder = focusHolder, theme = theme)
        return
    }

    val clipComponent: ClipTvComponentProvider = rememberComponent(key = null, ClipTvComponentFactory(clip, analytics))
    // Keyed by clip id, so each clip gets its own ClipLikeViewModel in the current
    // ViewModelStoreOwner; the factory runs only when no view model exists yet for that key.
    val viewModel: ClipLikeViewModel = viewModel(
        key = clip.id,
        factory = ClipTvViewModelFactory(clipComponent),
    )

    val likeStateUpdaterState by viewModel.likedStateFlow.collectAsStateWithLifecycle()
    val isFocused = remember { mutableStateOf(false) }
    val interactionSource = remember { MutableInteractionSource() }

    val isLiked = likeStateUpdaterState.isLiked
    // Example: a clip with likeCount 10 shows 11 while liked and 10 otherwise.
    val likedCount = clip.likeCount + (if (isLiked) 1 else 0)
    val resolved = theme.resolveTheme(LocalContext.current, StorytellerListViewStyle.AUTO)

    // focusRequester and onFocusChanged come before focusable so they attach to that focus target;
    // each focus change updates isFocused, which drives selected.
    ClipControlsOverlay(
        liked = isLiked,
        count = likedCount,
        theme = resolved,
        modifier = Modifier
            .focusRequester(focusHolder.likeFocusRequester)
            .onFocusChanged(remember(isFocused) { FocusStateUpdater(isFocused) })
            .focusable(interactionSource = interactionSource),
        selected = isFocused.value,
        onClickAction = remember(viewModel) { ClipLikeToggleAction(viewModel) }
    )
}

@Composable
internal fun ClipTvLikeButton(
    clip: ClipModel,
    focusHolder: ClipTvFocusHolder,
    theme: UiTheme,
) {
    // Liked state lives only here: it starts false and resets whenever clip.id changes, and
    // toggling it neither caches nor tracks anything.
    val isLiked = remember(clip.id) { mutableStateOf(false) }
    val isFocused = remember { mutableStateOf(false) }
    val interactionSource = remember { MutableInteractionSource() }
    val likedCount = clip.likeCount + (if (isLiked.value) 1 else 0)
    val resolved = theme.resolveTheme(LocalContext.current, StorytellerListViewStyle.AUTO)

    ClipControlsOverlay(
        liked = isLiked.value,
        count = likedCount,
        theme = resolved,
        modifier = Modifier
            .focusRequester(focusHolder.likeFocusRequester)
            .onFocusChanged(remember(isFocused) { FocusedStateSetter(isFocused) })
            .focusable(interactionSource = interactionSource),
        selected = isFocused.value,
        onClickAction = remember(isLiked) { ToggleStateAction(isLiked) },
    )
}
