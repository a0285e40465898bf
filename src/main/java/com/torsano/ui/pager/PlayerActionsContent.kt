package com.torsano.ui.pager

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.compose.LocalLifecycleOwner

import com.torsano.data.settings.theme.SettingsTheme
import com.torsano.ui.pager.components.playerActions.PlayerAction
import com.torsano.ui.pager.components.playerActions.ShareAction
import com.torsano.ui.pager.components.playerActions.StoryPlayerActions
import com.torsano.ui.pager.components.playerActions.StoryPlayerActionsView
import com.torsano.ui.pager.components.playerActions.SubtitleAction

@Composable
fun PlayerActionsContent(fragment: StoryFragment) {
    val viewModel: StoryViewModel = fragment.viewModel
    val isSubtitleEnabled = fragment.uiTheme().player.actionsEnabled
    // This is a plain local, not remembered, so it resets to null on each recomposition. The
    // subtitle action is therefore dropped whenever subtitles are hidden.
    var collectedSubtitleAction: SubtitleAction? = null

    val isSubtitleAvailable = viewModel.subtitleFlow.collectAsState(false)
    val configureShareAction = remember { mutableStateOf<ShareAction?>(null) }
    // A change in the theme flag or subtitle availability cancels the running share collector and
    // starts a new one.
    LaunchedEffect(key1 = isSubtitleEnabled, key2 = isSubtitleAvailable.value) {
        PlayerActionsCollector(isSubtitleEnabled = isSubtitleEnabled, fragment = fragment, subtitleState = isSubtitleAvailable, action = configureShareAction).collect()
    }

    val isSubtitleVisible by viewModel.showSubtitleFlow.collectAsState(false)
    if (isSubtitleVisible) {
        val collectedLifecycle by LocalLifecycleOwner.current.lifecycle.currentStateFlow.collectAsState()
        val collectingSubtitleState = remember { mutableStateOf(false) }
        val mutableCollectedSubtitleAction = remember { mutableStateOf<SubtitleAction?>(null) }
        // Restarts on every lifecycle state change as well as when the collecting flag flips.
        LaunchedEffect(key1 = collectingSubtitleState.value, key2 = collectedLifecycle) {
            UpdatePlayerActionsCoroutine(
                fragment = fragment,
                collectingSubtitleState = collectingSubtitleState,
                collectedSubtitleAction = mutableCollectedSubtitleAction
            ).collect()
        }
        collectedSubtitleAction = mutableCollectedSubtitleAction.value
    }
    // Null actions are dropped, and share always comes before subtitle.
    val playerActions = StoryPlayerActions(
        actions = listOf<PlayerAction?>(configureShareAction.value, collectedSubtitleAction).filterNotNull()
    )
    StoryPlayerActionsView.renderStoryPlayerActions(
        playerActions,
        fragment.uiTheme(),
        fragment.settingsTheme as SettingsTheme
    )
}
