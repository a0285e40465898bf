/*
 * Public entry composable for the clip tabs screen. It keeps no state and forwards every argument,
 * unchanged and by name, to ClipTabsScreen.
 */
package com.torsano.cliprefactoring.presentation.clip.tabs

import androidx.compose.runtime.Composable
import com.torsano.cliprefactoring.domain.model.clip.ClipKey
import com.torsano.cliprefactoring.domain.model.clip.ClipModel
import com.torsano.cliprefactoring.presentation.clip.navigation.ClipListBackAction
import com.torsano.cliprefactoring.presentation.clip.navigation.ClipListNavigator
import com.torsano.cliprefactoring.presentation.clip.utils.ClipEventHolder
import com.torsano.cliprefactoring.presentation.model.ClipScreenState
import com.torsano.domain.entities.Action
import com.torsano.domain.entities.OpenedReason
import com.torsano.domain.entities.theme.builders.UiTheme
import com.torsano.ui.compose.embedded.StorytellerEmbeddedClipsState
import com.torsano.ui.search.SearchInput

/**
 * Takes the search query and input, theme, opened reason, bar and embedding flags, screen state,
 * navigation, and callbacks for selection, page change, action, category and retry; events and
 * embeddedClipState may be null.
 */
@Composable
fun ClipTabsScreenContent(
    query: String,
    clipKey: ClipKey,
    searchHandler: SearchInput,
    showTopBar: Boolean,
    uiTheme: UiTheme.Theme,
    openedReason: OpenedReason,
    showBottomBar: Boolean,
    isEmbedded: Boolean,
    presentationModel: ClipScreenState,
    events: ClipEventHolder?,
    navigator: ClipListNavigator,
    backAction: ClipListBackAction,
    onClipSelected: (ClipModel) -> Unit,
    embeddedClipState: StorytellerEmbeddedClipsState?,
    onPageChanged: (Int) -> Unit,
    onActionClick: (ClipModel, Action) -> Unit,
    onCategoryClick: (ClipModel) -> Unit,
    onRetry: () -> Unit,
) {
    // Named arguments keep the mapping one to one whatever the parameter order, and a parameter
    // added above reaches the screen only once it is also passed here.
    ClipTabsScreen(
        query = query,
        clipKey = clipKey,
        searchHandler = searchHandler,
        showTopBar = showTopBar,
        uiTheme = uiTheme,
        openedReason = openedReason,
        showBottomBar = showBottomBar,
        isEmbedded = isEmbedded,
        presentationModel = presentationModel,
        events = events,
        navigator = navigator,
        backAction = backAction,
        onClipSelected = onClipSelected,
        embeddedClipState = embeddedClipState,
        onPageChanged = onPageChanged,
        onActionClick = onActionClick,
        onCategoryClick = onCategoryClick,
        onRetry = onRetry
    )
}
