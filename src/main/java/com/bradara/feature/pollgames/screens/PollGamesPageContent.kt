/*
 * Builds the content lambda that a pager calls for each page index. Overflow pages show only a
 * finished message. Every other page works out its scroll offset and derives whether the
 * neighbouring page belongs to another poll or the pager is more than a page away. On the current
 * page only, it writes that result into the shared shouldDisplay3D flag. It then renders
 * PollGamesHomeScreenC with click and vote handlers bound to this page's model.
 */
package com.bradara.feature.pollgames.screens

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density
import androidx.media3.exoplayer.ExoPlayer
import com.google.accompanist.pager.PagerScope
import com.bradara.android.videoplayer.VideoPlayerManager
import com.bradara.feature.common.components.PollFinishedMessage
import com.bradara.feature.pollgames.states.PollGamesHomeScreenState
import com.bradara.feature.pollgames.ui.models.PageModel
import com.bradara.feature.pollgames.vm.PollGamesViewModel
import com.bradara.calmetra.core.library.model.User
import kotlin.math.abs

@Suppress("LongMethod", "CyclomaticComplexMethod")
internal fun PollGamesPageContentC(
    pages: List<PageModel>,
    screenState: PollGamesHomeScreenState,
    sliderValue: MutableState<Float>,
    density: MutableState<Density>,
    widthPx: Long,
    heightPx: Long,
    shouldDisplay3D: MutableState<Boolean>,
    videoPlayerManager: VideoPlayerManager?,
    exoPlayer: ExoPlayer?,
    viewModel: PollGamesViewModel,
    context: Context,
    competitionId: String,
    user: User?,
    isPlaying: State<Boolean>
): @Composable PagerScope.(page: Int) -> Unit = { page ->
    val pageModel = pages[page]
    if(pageModel.isOverflowPage){
        PollFinishedMessage()
    }else{
        val isCurrentPage = screenState.currentPageIndex == page
        // Distance of this page from the pager's current scroll position
        val pageOffset = (currentPage - page) + currentPageOffset
        // Keyed on pageOffset, so a new derived state is built whenever the offset changes;
        // AdjacentPageChanged reads only plain values, so each set of keys is computed once.
        val isAdjacentPollDifferent = remember(isCurrentPage, pageOffset, page, pages) {
            derivedStateOf(AdjacentPageChanged(isCurrentPage, pageOffset, page, pages))
        }
        val shouldChangePlayerButtonsVisibility =
            remember(pageOffset) {
                derivedStateOf {
                    // True once the pager is more than one page away from this page, for example
                    // at an offset of 1.3 or -1.3.
                    abs(pageOffset) > 1
                }
            }
        // Only the current page writes the shared flag, so neighbouring pages composed by the
        // pager do not overwrite it.
        if (isCurrentPage) {
            LaunchedEffect(isAdjacentPollDifferent.value, shouldChangePlayerButtonsVisibility.value) {
                shouldDisplay3D.value = isAdjacentPollDifferent.value || shouldChangePlayerButtonsVisibility.value
            }
        }
        // The page's turn between polls (its graphics layer block) and the overlay of the teams stand
        // nowhere in the tree (nor do the poll's team fields), so the page is drawn flat.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(),
            contentAlignment = Alignment.Center
        ) {
            PollGamesHomeScreenC(
                screenState = screenState,
                page = pageModel,
                isCurrentPage = isCurrentPage,
                onPageAppeared = { viewModel.onPageChanged(page, screenState.currentPagePlayStatus) },
                onNomineeOneDetailsPlayerClick = remember(viewModel, context, competitionId, pageModel) {
                    // Action 0 opens the player detail; remembering keeps the same handler across
                    // recompositions while its keys are unchanged.
                    NomineeActionHandler(viewModel, context, competitionId, pageModel, 0)
                },
                onNomineeTwoDetailsPlayerClick = remember(viewModel, context, competitionId, pageModel) {
                    // Action 1 opens the match detail of the nominee's match.
                    NomineeActionHandler(viewModel, context, competitionId, pageModel, 1)
                },
                onPageVoteClick = remember(viewModel, competitionId, pageModel, user) {
                    { viewModel.onVoteButtonClick(competitionId, pageModel.pageId, pageModel.pollInfo.id, user) }
                },
                onVoteAnimationDone = { viewModel.voteButtonAnimationDone(context, competitionId) },
            )
        }
    }
}
