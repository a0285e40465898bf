package com.bradara.feature.pollgames.screens

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.google.accompanist.pager.VerticalPager
import com.google.accompanist.pager.rememberPagerState
import com.bradara.euro2016.R
import com.bradara.feature.common.components.paneka.loading.LoadingProgress
import com.bradara.feature.common.datamodels.exoplayer.VideoPlayState
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.core.panenka.compose.provideTheme
import com.bradara.feature.core.utils.UIState
import com.bradara.feature.pollgames.states.PollGamesHomeScreenState
import com.bradara.feature.pollgames.ui.components.NomineeDetails
import com.bradara.feature.pollgames.ui.components.PollgamesToolbar
import com.bradara.feature.pollgames.ui.components.VoteButtonForState
import com.bradara.feature.pollgames.ui.components.WinnerBadge
import com.bradara.feature.pollgames.ui.models.PageModel
import com.bradara.feature.pollgames.ui.models.PollInfo
import com.bradara.feature.pollgames.vm.PollGamesViewModel
import com.bradara.features.infoprompt.InfoPromptScreenViewModel
import com.bradara.calmetra.core.library.CalmeTraAuthManager

/**
 * The poll games home screen of one competition and poll type (index is the page to open).
 *
 * Its parameters are those of its callers (the calmetra gotw/potw/totw `Game` screens and the
 * compiled ScreenContentLambda2). The tree holds no body of it: the compiled groups hold only the
 * restart lambdas of its private `Page`, `Header`, `ErrorState` and `PollGamesSection`, which give
 * their parameters and nothing more. What it does stands on the tree's own pieces:
 * - it loads, collects its states and provides its theme as PrizePanelScreen does with its view
 *   models;
 * - error, loading and success are handled in that order, with LoadingProgress while loading, as
 *   the compiled poll state switch in HomeFeedComposableLambda does; the error branch calls the
 *   `ErrorState()` that the compiled group names;
 * - each page of the pager is PollGamesPageContentC, the pager content built for this screen, fed
 *   with the state it takes.
 * The view model comes from Hilt when the caller passes none. Nothing in reach supplies a video
 * player manager or an ExoPlayer (the view model's manager is private), so both go as null; the
 * info prompt view model is not used.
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
    val uiState by vm.uiState.collectAsStateWithLifecycle()
    val themeState by vm.themeState.collectAsStateWithLifecycle()
    val user by CalmeTraAuthManager.getUser().observeAsState()
    val screenContext = context ?: LocalContext.current
    LaunchedEffect(competitionId, pollType, phase, index) {
        vm.loadPolls(competitionId, phase, pollType, index)
    }
    provideTheme(themeState) {
        when (val state = uiState) {
            is UIState.Error -> ErrorState()
            is UIState.Loading -> LoadingProgress()
            is UIState.Success -> {
                val screenState = state.data
                val localDensity = LocalDensity.current
                val sliderValue = remember { mutableStateOf(0f) }
                val density = remember { mutableStateOf(localDensity) }
                val shouldDisplay3D = remember { mutableStateOf(false) }
                val isPlaying = rememberUpdatedState(screenState.currentPagePlayStatus == VideoPlayState.PLAYING)
                val pagerState = rememberPagerState(initialPage = screenState.currentPageIndex)
                BoxWithConstraints(modifier = Modifier.fillMaxSize()) {
                    VerticalPager(
                        count = screenState.pages.size,
                        state = pagerState,
                        content = PollGamesPageContentC(
                            pages = screenState.pages,
                            screenState = screenState,
                            sliderValue = sliderValue,
                            density = density,
                            widthPx = constraints.maxWidth.toLong(),
                            heightPx = constraints.maxHeight.toLong(),
                            shouldDisplay3D = shouldDisplay3D,
                            videoPlayerManager = null,
                            exoPlayer = null,
                            viewModel = vm,
                            context = screenContext,
                            competitionId = competitionId,
                            user = user,
                            isPlaying = isPlaying,
                        ),
                    )
                }
            }
        }
    }
}

/**
 * One page of the poll home: the poll's toolbar with its status, the nominee (its winner badge when
 * it won) and its vote button. Written from PollGamesPageContentC's call: no body of it stands in
 * the tree, and the video player and the share and swipe-up pieces are not in reach, so this is its
 * plainest form. The page is reported to the view model as it appears.
 */
@Composable
internal fun PollGamesHomeScreenC(
    screenState: PollGamesHomeScreenState,
    page: PageModel,
    isCurrentPage: Boolean,
    onPageAppeared: () -> Unit,
    onNomineeOneDetailsPlayerClick: (Any?) -> Any?,
    onNomineeTwoDetailsPlayerClick: (Any?) -> Any?,
    onPageVoteClick: () -> Unit,
    onVoteAnimationDone: () -> Unit,
) {
    LaunchedEffect(page.pageId) { onPageAppeared() }
    val pollInfo = page.pollInfo
    val nominee = page.nomineeInfo
    Column(
        modifier = Modifier.fillMaxSize().padding(UefaTheme.sizes.spacing.l),
        verticalArrangement = Arrangement.SpaceBetween,
    ) {
        PollgamesToolbar(title = pollInfo.typeName, subTitle = pollInfo.title, model = pollInfo.statusModel)
        if (nominee.isWinner) {
            WinnerBadge(Modifier)
        }
        NomineeDetails(
            modifier = Modifier,
            nomineeModel = nominee,
            totalItems = screenState.pages.filter { it.pollInfo.id == pollInfo.id }.maxOf { it.nomineeInfo.index },
            onPlayerClick = { onNomineeOneDetailsPlayerClick(it) },
            onMatchClick = { onNomineeTwoDetailsPlayerClick(it) },
        )
        nominee.voteButton?.let {
            VoteButtonForState(it, onPageVoteClick, onVoteAnimationDone, screenState.likeLottieAnimationId)
        }
    }
}

/**
 * The screen's error state. The tree holds only its restart lambda (no parameters), so this is
 * its plainest form: the app's general error message.
 */
@Composable
private fun ErrorState() {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Text(text = stringResource(R.string.something_went_wrong_error_message))
    }
}
