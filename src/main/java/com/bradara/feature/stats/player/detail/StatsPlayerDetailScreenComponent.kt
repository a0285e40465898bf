package com.bradara.feature.stats.player.detail

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.bradara.android.core.component.ui.compose.LocalDependencies
import com.bradara.feature.common.components.appbar.ScrollableAppBar
import com.bradara.feature.core.hilt.CoreUiResources
import com.bradara.feature.core.utils.UIState
import me.onebone.toolbar.CollapsingToolbarScaffold
import me.onebone.toolbar.ScrollStrategy
import me.onebone.toolbar.rememberCollapsingToolbarScaffoldState

@Composable
fun StatsPlayerDetailScreen(
    model: StatsPlayerDetailViewModel = hiltViewModel(),
    title: String,
    onPlayerItemClick: (CompetitionId, String) -> Unit,
    onBackClick: (() -> Unit)?
) {
    // Collection pauses while the lifecycle is below STARTED, so updates emitted in the background
    // appear on return.
    val viewState by model.uiState.collectAsStateWithLifecycle()
    val scaffoldState = rememberCollapsingToolbarScaffoldState()
    val uiResourcesProvider = LocalDependencies.current.uiResources

    CollapsingToolbarScaffold(
        state = scaffoldState,
        scrollStrategy = ScrollStrategy.ExitUntilCollapsed,
        toolbarModifier = Modifier,
        modifier = Modifier.fillMaxSize(),
        toolbar = {
            ScrollableAppBar(
                scaffoldState = scaffoldState,
                title = title,
                icon = (uiResourcesProvider.getUiResources() as CoreUiResources).getStatsDetailHeaderBackground(),
                onBackClick = onBackClick
            )
        },
    ) {
        // viewState is a delegated property, so it cannot be smart-cast and needs the explicit
        // cast below. Error and Loading draw nothing, so only the toolbar is shown.
        when (viewState) {
            is UIState.Success -> {
                HomeFeedItems(
                    sectionDataItemModels =
                    (viewState as UIState.Success<List<SectionDataItemModel>>).data.map {
                        it.toSectionDataItemModel()
                    },
                    onClick = { _, entityId, _, _, _ ->
                        onPlayerItemClick(CompetitionId(model.competitionId), entityId)
                    }
                )
            }

            is UIState.Error -> {}
            UIState.Loading -> {}
        }
    }
}
