/*
 * Renders the event companion matches list from a StateFlow of UIState.
 * EventCompanionMatchesScreen collects the flow and shows loading, error or content. On success it
 * passes the model to Content. Content shows an empty-state message when there are no items, and
 * otherwise a LazyColumn of group titles and match rows. The model's scrollTo triggers a scroll
 * whenever it changes, and onMatchClick goes unchanged to every match row.
 */
package com.bradara.android.core.component.ui.compose.eventcompanionscreen.matches

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.bradara.android.core.component.ui.compose.base.HeaderLargeTitle
import com.bradara.android.core.component.ui.rememberNestedScrollConnection
import com.bradara.feature.common.components.ComposeStringBuilder
import com.bradara.feature.common.components.paneka.error.PkAppError
import com.bradara.feature.common.components.paneka.error.PkAppErrorData
import com.bradara.feature.common.components.paneka.loading.LoadingProgress
import com.bradara.feature.core.hilt.CoreUiResources
import com.bradara.feature.core.panenka.compose.UefaUiResourcesProvider
import com.bradara.feature.core.utils.UIState
import com.bradara.feature.match.ui.match.data.MatchItem
import com.bradara.feature.match.ui.match.matchunit.horizontal.MatchItemWithGroupHeaderComponent

import kotlinx.coroutines.flow.StateFlow

/**
 * The empty-state title here comes from the model's translations, not from the screen's
 * emptyMessage parameter.
 */
@Composable
internal fun Content(
    model: EventCompanionMatchesStateModel,
    uiResources: UefaUiResourcesProvider<CoreUiResources>,
    onMatchClick: (MatchItem) -> Unit,
) {
    if (model.items.isNullOrEmpty()) {
        val configuration = LocalConfiguration.current
        Box(
            modifier = Modifier
                .fillMaxSize(),
            contentAlignment = Alignment.TopStart,
        ) {
            PkAppError(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(bottom = (configuration.screenHeightDp.toFloat() / 4).dp),
                data = PkAppErrorData(
                    title = ComposeStringBuilder(model.translations.emptyMessage),
                    iconResId = (uiResources.getUiResources() as CoreUiResources).getEmptyGoal(),
                ),
            )
        }
    } else {
        // The list starts at the top, and the state is remembered so the scroll position survives
        // recomposition.
        val listState = rememberLazyListState(
            initialFirstVisibleItemIndex = 0,
            initialFirstVisibleItemScrollOffset = 0,
        )
        // Keyed on scrollTo, so this reruns only when the target index changes; a null target
        // leaves the position alone, and emitting the same index again does not scroll again.
        LaunchedEffect(model.scrollTo) {
            model.scrollTo?.let { listState.scrollToItem(it) }
        }

        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .nestedScroll(rememberNestedScrollConnection()),
        ) {
            // Each row is drawn according to its subtype, and the when has one branch per subclass
            // of the sealed type, so a new subclass needs a new branch here.
            items(model.items) { item ->
                when (item) {
                    is EventCompanionMatchesScreenItem.EventCompanionMatchGroupItem -> HeaderLargeTitle(
                        title = item.title,
                    )

                    is EventCompanionMatchesScreenItem.EventCompanionMatchItem -> MatchItemWithGroupHeaderComponent(
                        theme = item.matchItem.theme,
                        item = item.matchItem,
                        header = item.headerItem,
                        translations = model.translations,
                        secondaryTranslation = item.shouldDisplayRoundName,
                        onMatchClick = onMatchClick,
                    )
                }
            }
        }
    }
}


@Composable
fun EventCompanionMatchesScreen(
    uiState: StateFlow<UIState<*>>,
    uiResources: UefaUiResourcesProvider<CoreUiResources>,
    emptyMessage: String,
    onMatchClick: (MatchItem) -> Unit,
) {
    val configuration = LocalConfiguration.current
    // Collection is tied to the lifecycle, so new states arrive only while the screen is at least
    // started.
    val uiStateCollectedClassState = uiState.collectAsStateWithLifecycle().value
    when (uiStateCollectedClassState) {
        is UIState.Success -> {
            val succeededData = uiStateCollectedClassState.data

            // The success payload must be an EventCompanionMatchesStateModel, or this cast throws.
            Content(
                model = succeededData as EventCompanionMatchesStateModel,
                uiResources = uiResources,
                onMatchClick = onMatchClick,
            )
        }

        is UIState.Loading -> LoadingProgress()

        is UIState.Error -> {
            // The error state reuses the empty-state look, with the caller's emptyMessage and the
            // same quarter-height padding, but without fillMaxSize.
            PkAppError(
                modifier = Modifier
                    .padding(bottom = (configuration.screenHeightDp.toFloat() / 4).dp),
                data = PkAppErrorData(
                    title = ComposeStringBuilder(emptyMessage),
                    iconResId = (uiResources.getUiResources() as CoreUiResources).getEmptyGoal(),
                ),
            )
        }
    }
}
