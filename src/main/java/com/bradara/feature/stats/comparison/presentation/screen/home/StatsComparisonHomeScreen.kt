package com.bradara.feature.stats.comparison.presentation.screen.home

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.bradara.euro2016.R
import com.bradara.feature.common.components.ComposeStringBuilder
import com.bradara.feature.common.components.paneka.error.PkAppError
import com.bradara.feature.common.components.paneka.error.PkAppErrorData
import com.bradara.feature.common.components.paneka.loading.LoadingProgress
import com.bradara.feature.core.panenka.compose.Theme
import com.bradara.feature.core.panenka.compose.provideTheme
import com.bradara.feature.stats.comparison.components.header.StatsComparisonHeaderComponent
import com.bradara.feature.stats.comparison.components.header.model.StatsComparisonItemPosition
import com.bradara.feature.stats.comparison.components.stats.CollapsibleStatsCard
import com.bradara.feature.stats.comparison.presentation.screen.model.SelectedItemParam
import com.bradara.feature.stats.comparison.presentation.screen.model.StatsComparisonUiState
import com.bradara.feature.core.utils.serialization.JsonSerializer
import me.onebone.toolbar.AppBarConfig
import me.onebone.toolbar.CollapsingToolbarScaffold
import me.onebone.toolbar.ScrollStrategy
import me.onebone.toolbar.rememberCollapsingToolbarScaffoldState

/**
 * The comparison's home: the collapsing header with the two slots and their competition switchers,
 * and below it the compared stats, one card a stat group. [selectedItem] is the selection a selector
 * handed back through the route (a [SelectedItemParam] as JSON), or null.
 */
@Composable
fun StatsComparisonHomeScreen(
    theme: Theme,
    @DrawableRes backgroundResId: Int,
    navController: NavController,
    selectedItem: String?,
    viewModel: StatsComparisonViewModel<*>,
    onBackPressed: () -> Unit,
    onSharePressed: (String) -> Unit,
) {
    // Each handed-back selection is applied once; recomposing with the same route does not apply
    // it again.
    LaunchedEffect(selectedItem) {
        selectedItem?.let {
            val param = JsonSerializer.json.decodeFromString(SelectedItemParam.serializer(), it)
            viewModel.onItemSelected(param.itemPosition, param.item)
        }
    }
    val screenState by viewModel.screenUiState.collectAsStateWithLifecycle()
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // The opening selection: the second slot's selector opens once, when the screen asks for it.
    LaunchedEffect(screenState.shouldOpenInitialSelection) {
        if (screenState.shouldOpenInitialSelection) {
            viewModel.clearSelection()
            navController.navigate(viewModel.createNavigationDestination(StatsComparisonItemPosition.SECOND))
        }
    }
    provideTheme(theme) {
        val scaffoldState = rememberCollapsingToolbarScaffoldState()
        CollapsingToolbarScaffold(
            modifier = Modifier.fillMaxSize(),
            state = scaffoldState,
            scrollStrategy = ScrollStrategy.ExitUntilCollapsed,
            toolbar = {
                StatsComparisonHeaderComponent(
                    modifier = Modifier,
                    state = scaffoldState,
                    toolbarHeight = AppBarConfig.StandardConfig.toolbarHeight,
                    backgroundResId = backgroundResId,
                    firstItem = screenState.headerFirstSlotItemModel,
                    firstSwitcher = screenState.headerFirstSlotCompetitionSwitcherData,
                    secondItem = screenState.headerSecondSlotItemModel,
                    secondSwitcher = screenState.headerSecondSlotCompetitionSwitcherData,
                    onBackPressed = onBackPressed,
                    onSharePressed = onSharePressed,
                    title = screenState.shareUrl,
                    navController = navController,
                    createNavigationDestination = viewModel::createNavigationDestination,
                    onItemClick = viewModel::onItemClick,
                    onCompetitionSelected = viewModel::onCompetitionSelected,
                )
            },
        ) {
            StatsComparisonStateContent(uiState, viewModel.errorData)
        }
    }
}

/**
 * The body for each state: the prompt to select while a slot waits ([selectErrorData]), the
 * loader, the no-stats message of [StatsComparisonUiState.Empty], a generic error, or the cards.
 */
@Composable
private fun StatsComparisonStateContent(uiState: StatsComparisonUiState, selectErrorData: PkAppErrorData) {
    when (uiState) {
        StatsComparisonUiState.Select -> PkAppError(data = selectErrorData)
        StatsComparisonUiState.Loading -> LoadingProgress()
        StatsComparisonUiState.Error -> PkAppError(
            data = PkAppErrorData(ComposeStringBuilder(R.string.something_went_wrong_error_message))
        )
        is StatsComparisonUiState.Empty -> PkAppError(data = uiState.appErrorData)
        is StatsComparisonUiState.Stats -> LazyColumn(modifier = Modifier.fillMaxSize()) {
            items(uiState.data) { card ->
                // Each card keeps its own open state, starting as its group says.
                val openState = remember(card) { mutableStateOf(card.isExpanded) }
                CollapsibleStatsCard(card, openState)
            }
        }
    }
}
