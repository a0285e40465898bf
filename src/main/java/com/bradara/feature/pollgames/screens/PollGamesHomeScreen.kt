package com.bradara.feature.pollgames.screens

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.VerticalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.bradara.euro2016.R
import com.bradara.feature.common.datamodels.exoplayer.VideoPlayState
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.core.panenka.compose.provideTheme
import com.bradara.feature.core.utils.UIState
import com.bradara.feature.pollgames.components.NomineeVoteButtonState
import com.bradara.feature.pollgames.states.PollGamesHomeScreenState
import com.bradara.feature.pollgames.ui.models.PageModel
import com.bradara.feature.pollgames.ui.models.PollInfo
import com.bradara.feature.pollgames.ui.models.PollgamesStatusLabelUiModel
import com.bradara.feature.pollgames.vm.PollGamesViewModel
import com.bradara.features.infoprompt.InfoPromptScreenViewModel
import com.bradara.calmetra.core.library.CalmeTraAuthManager

/**
 * The poll games home screen of one competition and poll type: it loads the polls of the given
 * phase (index is the page to open) and shows one page a nominee, with the poll's header and the
 * nominee's vote button.
 *
 * No body of it stands in the tree: the compiled groups hold only its private pieces `Page`,
 * `Header`, `ErrorState` and `PollGamesSection`, so this is its plainest form from its callers'
 * calls (ScreenContentLambda2 and the calmetra gotw/potw/totw `Game` screens). Callers pass null
 * view models to have them made here; the info prompt view model is not used by this form.
 */
@Composable
internal fun PollGamesHomeScreen(
    context: Context?,
    competitionId: String,
    pollType: PollInfo.Type,
    viewModel: PollGamesViewModel?,
    infoPromptScreenViewModel: InfoPromptScreenViewModel?,
    phase: String?,
    index: Int?,
) {
    val vm = viewModel ?: hiltViewModel<PollGamesViewModel>()

    LaunchedEffect(competitionId, pollType, phase, index) {
        vm.loadPolls(competitionId, phase, pollType, index)
    }

    val uiState by vm.uiState.collectAsStateWithLifecycle()
    val theme by vm.themeState.collectAsStateWithLifecycle()

    provideTheme(theme) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(UefaTheme.colors.elevation.background),
            contentAlignment = Alignment.Center,
        ) {
            when (val state = uiState) {
                is UIState.Loading -> CircularProgressIndicator(color = UefaTheme.colors.neutral.text01)
                is UIState.Error -> ErrorState()
                is UIState.Success -> PollGamesPages(state.data, competitionId, vm)
            }
        }
    }
}

@Composable
private fun PollGamesPages(
    state: PollGamesHomeScreenState,
    competitionId: String,
    vm: PollGamesViewModel,
) {
    if (state.pages.isEmpty()) {
        ErrorState()
        return
    }
    val user by remember { CalmeTraAuthManager.getUser(false) }.observeAsState()
    val pagerState = rememberPagerState(
        initialPage = state.currentPageIndex.coerceIn(0, state.pages.lastIndex),
        pageCount = { state.pages.size },
    )
    // The view model keeps the current page; a new page starts unplayed.
    LaunchedEffect(pagerState) {
        snapshotFlow { pagerState.settledPage }.collect { page ->
            vm.onPageChanged(page, VideoPlayState.READY_TO_PLAY)
        }
    }
    VerticalPager(state = pagerState, modifier = Modifier.fillMaxSize()) { page ->
        Page(state.pages[page]) { nominee ->
            val pollInfo = state.pages[page].pollInfo
            vm.onVoteButtonClick(competitionId, nominee.nomineeId, pollInfo.id, user)
        }
    }
}

@Composable
private fun Page(
    page: PageModel,
    onVoteClick: (com.bradara.feature.pollgames.ui.models.NomineeInfo) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(UefaTheme.sizes.spacing.l),
        verticalArrangement = Arrangement.SpaceBetween,
    ) {
        Header(
            modifier = Modifier.fillMaxWidth(),
            title = page.pollInfo.title,
            sponsor = page.pollInfo.sponsor,
            statusLabel = page.pollInfo.statusModel,
        )
        Column(verticalArrangement = Arrangement.spacedBy(UefaTheme.sizes.spacing.m)) {
            Text(
                text = page.nomineeInfo.detailInfo.name,
                style = UefaTheme.typography.s_110_SystemSemiBold,
                color = UefaTheme.colors.neutral.text01,
            )
            NomineeVoteButtonState(
                modifier = Modifier.fillMaxWidth(),
                nomineeInfo = page.nomineeInfo,
                onButtonClick = onVoteClick,
            )
        }
    }
}

@Composable
private fun Header(
    modifier: Modifier,
    title: String,
    sponsor: PollInfo.PollgameSponsorModel?,
    statusLabel: PollgamesStatusLabelUiModel?,
) {
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(UefaTheme.sizes.spacing.s)) {
        Text(
            text = title,
            style = UefaTheme.typography.s_110_SystemSemiBold,
            color = UefaTheme.colors.neutral.text01,
        )
        sponsor?.let {
            Text(
                text = it.name,
                style = UefaTheme.typography.s_110_SystemSemiBold,
                color = UefaTheme.colors.neutral.text02,
            )
        }
        statusLabel?.let {
            Text(
                modifier = Modifier
                    .background(Color(it.backgroundColor))
                    .padding(UefaTheme.sizes.spacing.xs),
                text = stringResource(it.labelResId),
                style = UefaTheme.typography.s_110_SystemSemiBold,
                color = UefaTheme.colors.neutral.text01,
            )
        }
    }
}

@Composable
private fun ErrorState() {
    Text(
        modifier = Modifier.padding(UefaTheme.sizes.spacing.l),
        text = stringResource(R.string.something_went_wrong_error_message),
        style = UefaTheme.typography.s_110_SystemSemiBold,
        color = UefaTheme.colors.neutral.text01,
    )
}
