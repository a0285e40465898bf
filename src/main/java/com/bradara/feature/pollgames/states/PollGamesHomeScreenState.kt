/*
 * Holds one immutable snapshot of the poll games home screen: all pages, the page in view with its
 * index and play status, and display flags.
 */
package com.bradara.feature.pollgames.states

import com.bradara.feature.common.datamodels.exoplayer.VideoPlayState
import com.bradara.feature.core.panenka.compose.Theme
import com.bradara.feature.pollgames.ui.models.PageModel
import com.bradara.feature.pollgames.ui.models.PollInfo

/**
 * currentPage is nullable, and only nomineesCount has a default (zero), so every other field must
 * be passed.
 */
data class PollGamesHomeScreenState(
    val pages: List<PageModel>,
    val currentPage: PageModel?,
    val displaySwipeUpHint: Boolean,
    val shouldShowControls: Boolean,
    val currentPagePlayStatus: VideoPlayState,
    val currentPageIndex: Int,
    val shouldShowWinnerAnimation: Boolean,
    val nomineesCount: Int = 0,
    val winnerLottieAnimationId: Int?,
    val likeLottieAnimationId: Int?,
    val theme: Theme,
    val pollType: PollInfo.Type,
)
