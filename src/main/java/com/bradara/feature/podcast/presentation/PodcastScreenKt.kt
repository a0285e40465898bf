/*
 * Composes the podcast screen. PodcastScreen collects the view model's state with lifecycle
 * awareness, starts the load for contentId in a launched effect, and lays out a collapsing toolbar
 * over a body built from that state. Items draws a list of PodcastItem rows in a LazyColumn and
 * hands each row to PodcastItemsContent, together with the view model for click handling.
 */
package com.bradara.feature.podcast.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.bradara.android.core.component.ui.compose.Dependencies
import com.bradara.android.core.component.ui.compose.LocalDependencies
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.podcast.components.PodcastItem
import me.onebone.toolbar.CollapsingToolbarScaffold
import me.onebone.toolbar.ScrollStrategy
import me.onebone.toolbar.rememberCollapsingToolbarScaffoldState

@Composable
fun Items(dependencies: Dependencies, data: ArrayList<PodcastItem>, vm: IPodcastScreenViewModel) {
    val tempColor = UefaTheme.colors.elevation.background
    LazyColumn(
        modifier = Modifier
            .background(color = tempColor, shape = RectangleShape)
            .fillMaxSize(),
        contentPadding = PaddingValues(
            bottom = 100.dp
        )
    ) {
        // No key is given, so rows are tracked by position, and ItemsIndexLambda gives every row
        // the same null content type. A new PodcastItemsContent is built each time a row's content
        // runs.
        items(
            count = data.size,
            contentType = ItemsIndexLambda(data),
            itemContent = { index -> with(PodcastItemsContent(data, vm, dependencies)) { render(index) } }
        )
    }
}

@Composable
fun PodcastScreen(
    contentId: String?,
    viewModel: IPodcastScreenViewModel,
    dispatchAction: () -> Unit
) {
    val dependencies = LocalDependencies.current
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED and
    // resumes after that. The resulting State is handed to the body content.
    val state = viewModel.state.collectAsStateWithLifecycle()
    // Keyed only on contentId: a new id cancels the running load and starts another, but a new viewModel
    // with the same id does not.
    LaunchedEffect(contentId, remember(contentId, viewModel) { PodcastLoadEffect(viewModel, contentId) })
    // The remembered scaffold state holds the toolbar's collapse position. It is passed both to
    // the scaffold and to PodcastScreenContent.
    val toolbarState = rememberCollapsingToolbarScaffoldState()

    Box(modifier = Modifier.fillMaxSize()) {
        // The toolbar and body slots are filled by PodcastScreenContent and
        // PodcastScreenStateContent. The first receives the toolbar state and the dispatch action,
        // and the second receives the view model and the collected state.
        CollapsingToolbarScaffold(
            modifier = Modifier.fillMaxSize(),
            state = toolbarState,
            scrollStrategy = ScrollStrategy.ExitUntilCollapsed,
            toolbar = PodcastScreenContent(dependencies, toolbarState, dispatchAction),
            body = PodcastScreenStateContent(dependencies, viewModel, state),
        )
    }
}
