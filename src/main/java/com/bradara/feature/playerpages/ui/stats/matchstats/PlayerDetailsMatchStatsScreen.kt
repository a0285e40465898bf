/*
 * Shows one player's stats for one match, with a spinner while loading, an empty-state message on
 * error and the stats list on success. The screen obtains a PlayerDetailsMatchStatsViewModel, asks
 * it to load once on entry, then redraws from the UIState it exposes. Loading needs both a match
 * id and a field position; if either is null, the screen sets the error state itself.
 * PlayerStatsContent wraps the shared stats content in a scrolling, padded box.
 */
package com.bradara.feature.playerpages.ui.stats.matchstats

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel

import com.bradara.android.core.component.ui.compose.base.EmptyStateComponent
import com.bradara.euro2016.R
import com.bradara.feature.common.components.paneka.loading.LoadingProgress
import com.bradara.feature.common.datamodels.player.PlayerFieldPosition
import com.bradara.feature.core.panenka.compose.ThemeProvider
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.core.utils.UIState
import com.bradara.feature.playerpages.ui.ContextAwareCallback
import com.bradara.feature.playerpages.ui.stats.PlayerStatsContent as CommonPlayerStatsContent
import com.bradara.feature.playerpages.ui.stats.model.PlayerStats
import com.bradara.feature.stats.common.models.cachedPrimaryResId

@Composable
internal fun PlayerDetailsMatchStatsScreen(
    playerId: String,
    matchId: String?,
    competitionId: String,
    playerFieldPosition: PlayerFieldPosition?,
    themeProvider: ThemeProvider
) {
    // viewModel() returns the instance held by the nearest ViewModelStoreOwner, so recomposition
    // reuses the same model and its state.
    val vm: PlayerDetailsMatchStatsViewModel = viewModel()
    // Keyed on Unit, the effect runs once when this composable enters composition and does not run
    // again when the arguments change on recomposition.
    LaunchedEffect(Unit) {
        // A null match id or field position skips the repository entirely and goes straight to the
        // error state.
        if (matchId != null && playerFieldPosition != null) {
            vm.loadPlayerMatchStats(playerId, matchId, playerFieldPosition, competitionId, themeProvider)
        } else {
            vm.setUIStateError()
        }
    }
    // Collection only runs while the lifecycle is at least STARTED; until the first load result
    // arrives, the value is the model's initial Loading state.
    val state by vm.uiState.collectAsStateWithLifecycle()
    Box(
        modifier =
            Modifier
                .fillMaxSize()
                .background(UefaTheme.colors.elevation.elevation01)
    ) {
        when (val uiState = state) {
            is UIState.Error -> {
                // Without an icon for the empty state nothing is shown
                cachedPrimaryResId?.let {
                    EmptyStateComponent(
                        textRes = R.string.core_lib_player_stat_no_stats_available,
                        iconRes = it,
                        modifier = Modifier.fillMaxWidth()
                    )
                }
            }

            UIState.Loading -> LoadingProgress()

            is UIState.Success -> {
                PlayerStatsContent(uiState.data)
            }
        }
    }
}

@Composable
internal fun PlayerStatsContent(stats: PlayerStats) {
    val context = LocalContext.current
    // Keyed on context, so a new callback is built only when the context changes, not on every
    // recomposition.
    val contextAwareCallback = remember(context) { ContextAwareCallback(context) }
    Box(
        modifier =
            Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(UefaTheme.sizes.spacing.m)
    ) {
        CommonPlayerStatsContent(stats = stats, onExpandCollapseClick = contextAwareCallback)
    }
}
