/*
 * Renders the stats screen from the success value held in uiState. It unpacks StatsState, builds
 * the top-performers card and a set of remembered callbacks bound to viewModel and context, then
 * passes them all positionally to StatsContent inside a full-size, vertically scrolling column.
 * Content must only run while uiState holds UIState.Success, and because uiState.value is read
 * during composition, replacing it recomposes the column.
 */
package com.bradara.feature.teamdetail.presentation.subscreens.stats

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import com.bradara.euro2016.R
import com.bradara.feature.common.components.ComposeStringBuilder
import com.bradara.feature.common.components.informativecard.InformativeCardData
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.core.utils.UIState
import com.bradara.feature.playerpages.ui.IndexedFunction0
import com.bradara.feature.simulator.presentation.SimulatorLambdaDispatcher
import com.bradara.feature.playerpages.ui.ContextAwareCallback

/**
 * Root composable for the stats list screen. Reads the successful [uiState] and
 * builds [StatsContent] inside a vertically scrollable [Column].
 */
class StatsListContent(
    private val uiState: MutableState<com.bradara.feature.core.utils.UIState<StatsState>>,
    private val viewModel: StatsViewModel,
    private val context: Context,
) {

    @Composable
    fun Content() {
        // verticalScroll is applied after background, so the background stays in place while the
        // content scrolls.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(UefaTheme.colors.elevation.background, RectangleShape)
                .verticalScroll(rememberScrollState()),
        ) {
            // This cast throws a ClassCastException for any non-Success state, such as loading or
            // error.
            val state = (uiState.value as UIState.Success<StatsState>).data
            // The card data is not remembered, so a new instance is built on every recomposition.
            val topPerformersCard = InformativeCardData(
                ComposeStringBuilder(R.string.club_stats_top_performers_card_title),
                ComposeStringBuilder(R.string.player_stats_top_performers_card_cta_text),
                viewModel.competitionTheme.resources.informativeCardIcon(),
                IndexedFunction0(viewModel, 8),
            )
            // Method references create new objects on each evaluation, and remember keyed on
            // viewModel keeps one instance per view model so StatsContent receives stable
            // callbacks.
            val onCompetitionSelected = remember(viewModel) { viewModel::loadCompetitionStats }
            val onPhaseSelected = remember(viewModel) { viewModel::onPhaseSelected }
            // This callback is also keyed on state, so a new dispatcher capturing the latest state
            // is created whenever the success data changes.
            val onPlayerClick = remember(viewModel, state) { SimulatorLambdaDispatcher(13, viewModel, state) }
            val onContextAction = remember(context) { ContextAwareCallback(context, 2) }
            // Arguments are positional, so their order must match the StatsContent parameter list
            // exactly.
            StatsContent(
                state.clubStats,
                state.competitions,
                state.phases,
                state.selectedCompetition,
                state.phaseSelectorData,
                state.isPhaseSelectorVisible,
                state.showTopPerformers,
                topPerformersCard,
                state.coreUiResources,
                onCompetitionSelected,
                onPhaseSelected,
                onPlayerClick,
                onContextAction,
            )
        }
    }
}
