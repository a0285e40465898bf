/*
 * Renders a screen from the view model's UIState flow: a loading indicator, a generic error panel,
 * or, on success, a collapsing-toolbar scaffold with a header and a lazy list of article and video
 * cards. State is collected with lifecycle awareness, and the view model is told when the screen
 * leaves composition. The list reports scroll position back to the view model as the set of
 * visible indexes and the first visible index. The first visible index also decides which video
 * card plays. Card clicks go to the view model, and the header's share button starts an intent
 * built by ShareHelper.
 */
package com.bradara.feature.inthezone.presentation

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.semantics
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.bradara.euro2016.R
import com.bradara.feature.common.components.ComposeStringBuilder
import com.bradara.feature.common.components.paneka.error.PkAppError
import com.bradara.feature.common.components.paneka.error.PkAppErrorData
import com.bradara.feature.common.components.paneka.loading.LoadingProgress
import com.bradara.feature.core.panenka.compose.Theme
import com.bradara.feature.core.utils.UIState
import com.bradara.feature.core.utils.share.ShareHelper
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.core.panenka.compose.provideTheme
import com.bradara.feature.eidos.ui.components.card.ArticleCard
import com.bradara.feature.eidos.ui.components.card.ArticleCardUiModel
import com.bradara.feature.eidos.ui.components.card.VideoCardComposeComponent
import com.bradara.feature.eidos.ui.data.VideoCardUiModel
import me.onebone.toolbar.AppBarConfig
import me.onebone.toolbar.CollapsingToolbarScaffold
import me.onebone.toolbar.ScrollStrategy
import me.onebone.toolbar.rememberCollapsingToolbarScaffoldState

@Composable
fun InTheZoneScreen(
    theme: Theme,
    vm: IInTheZoneScreenViewModel,
) {
    // Collection pauses while the lifecycle is below STARTED, so the screen keeps the last value
    // it received until collection resumes.
    val state by vm.state.collectAsStateWithLifecycle()

    provideTheme(theme = theme) {
        // Keyed on Unit, so the effect is set up once per entry into composition. onDispose runs
        // only when the screen leaves composition, not on recomposition or state changes.
        DisposableEffect(Unit) {
            onDispose { vm.onScreenDisposed() }
        }
        // The cards show once loaded; a load with neither articles nor videos is an error.
        when (val uiState = state) {
            UIState.Loading -> LoadingProgress()
            is UIState.Success -> Content(
                model = vm,
                state = uiState.data,
                theme = theme,
            )
            is UIState.Error -> PkAppError(
                modifier = Modifier.fillMaxSize(),
                data = PkAppErrorData(
                    ComposeStringBuilder(LocalContext.current.getString(R.string.something_went_wrong_error_message))
                ),
            )
        }
    }
}

@Composable
private fun Content(
    model: IInTheZoneScreenViewModel,
    state: InTheZoneScreenState,
    theme: Theme,
) {
    LaunchedEffect(Unit) {
        model.onBackPressed()
    }

    // The same state object goes to both the scaffold and the header, so both work on one shared
    // collapse state.
    val toolbarScaffoldState = rememberCollapsingToolbarScaffoldState()
    // Captured during composition because the share callback runs outside composition and cannot
    // read LocalContext itself.
    val context = LocalContext.current

    // With ExitUntilCollapsed, scrolling the body first collapses the toolbar to its minimum
    // height and only then scrolls the list.
    CollapsingToolbarScaffold(
        modifier = Modifier.fillMaxSize(),
        state = toolbarScaffoldState,
        scrollStrategy = ScrollStrategy.ExitUntilCollapsed,
        appBarConfig = AppBarConfig.MediumTitleConfig,
        // The header (media, title, sponsor) with its high-contrast toolbar: share sends the
        // header's link through the system chooser, back leaves through the view model's onRefresh
        // (the navigator's goHome, which pops this screen).
        toolbar = {
            InTheZoneHeader(
                scaffoldState = toolbarScaffoldState,
                model = state.headerUIModel,
                onShareButtonClicked = { url ->
                    context.startActivity(
                        ShareHelper.createShareIntent(url, context.getString(R.string.core_lib_share_app_chooser), "")
                    )
                },
                onBackPressed = model::onRefresh,
            )
        },
        body = {
            ContentBody(
                model = model,
                state = state,
                theme = theme,
            )
        },
    )

}

@Composable
private fun ContentBody(
    model: IInTheZoneScreenViewModel,
    state: InTheZoneScreenState,
    theme: Theme,
) {
    val listState = rememberLazyListState()
    // derivedStateOf means readers are notified only when the index itself changes, not on every
    // pixel of scroll. For example, scrolling within item 3 keeps it at 3.
    val selectedIndex by remember { derivedStateOf { listState.firstVisibleItemIndex } }
    // Visible indexes are reduced to a Set so that order doesn't matter when the effect below
    // compares keys.
    val visibleItems = remember {
        derivedStateOf { listState.layoutInfo.visibleItemsInfo.map { it.index }.toSet() }
    }

    // Restarts whenever the set changes by equals. For example, scrolling from {0, 1} to {1, 2}
    // reports {1, 2}, and the first run reports the initial set.
    LaunchedEffect(visibleItems.value) {
        model.onVisibleItemsIndexesChange(visibleItems.value)
    }

    LaunchedEffect(selectedIndex) {
        // A change that arrives while loading is dropped, and it is not replayed later unless the
        // index changes again.
        if (!model.isLoading()) {
            model.onFirstVisibleItemIndexChanged(selectedIndex)
        }
    }

    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .semantics {},
        state = listState,
        contentPadding = PaddingValues(vertical = UefaTheme.sizes.spacing.m),
        verticalArrangement = Arrangement.spacedBy(UefaTheme.sizes.spacing.m),
    ) {
        // Items are identified by position, so index is the card's place in cardsList, which is
        // compared with the first visible index below.
        itemsIndexed(state.cardsList) { index, item ->
            Row(
                modifier = Modifier
                    .padding(
                        horizontal = UefaTheme.sizes.spacing.m,
                    )
                    .fillMaxWidth(1f)
                    .wrapContentHeight(),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start,
            ) {
                // cardsList is untyped, so each card's composable is chosen by its runtime type.
                when (item) {
                    is ArticleCardUiModel -> {
                        ArticleCard(
                            data = item,
                            onClick = { model.onArticleClick(item) },
                        )
                    }

                    is VideoCardUiModel -> {
                        // Only the video at the first visible index plays. With selectedIndex 2,
                        // the video at index 2 gets isPlaying true and every other video gets
                        // false. The item held in state is not modified.
                        val videoModel = item.copy(isPlaying = selectedIndex == index)
                        // Both flags are true for every video except the playing one. Keying
                        // remember on both values makes a fresh MutableState whenever either
                        // changes, which replaces any value the component wrote to the old one.
                        VideoCardComposeComponent(
                            model = videoModel,
                            showPlayButton = remember(selectedIndex, index) { mutableStateOf(selectedIndex != index) },
                            showControls = remember(selectedIndex, index) { mutableStateOf(selectedIndex != index) },
                            onCardClicked = { _, _ -> model.onVideoClick(item) },
                        )
                    }

                    else -> {}
                }
            }
        }
    }
}
