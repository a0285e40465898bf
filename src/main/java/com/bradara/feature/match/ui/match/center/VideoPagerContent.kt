/*
 * Draws one page of the match center video pager, picking the composable from the runtime type of
 * the streaming model's video at that page index. UefaVideoUiModel entries get NormalVideo, which
 * is sized by the shared measured height and marked selected when the page is the pager's current
 * page. YoutubeStreamUiModel entries get YoutubeVideo. Both draw inside the collapsing toolbar
 * scope and report events through callbacks captured at construction. The YouTube branch also
 * writes its resume and tracker booleans into the shared expanded and selected states.
 */
package com.bradara.feature.match.ui.match.center

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import com.bradara.feature.match.presentation.center.BooleanToggleHandler
import com.bradara.feature.match.ui.match.center.models.StreamingUiModel
import com.bradara.feature.match.ui.match.center.models.UefaVideoUiModel
import com.bradara.feature.match.ui.match.center.models.YoutubeStreamUiModel
import me.onebone.toolbar.CollapsingToolbarScope

class VideoPagerContent(
    val pagerState: PagerState,
    val streaming: StreamingUiModel,
    val expanded: Boolean,
    val toolbarScope: CollapsingToolbarScope,
    val measuredHeight: MutableState<Float>,
    val collapsible: Boolean,
    val onVideoTap: () -> Unit,
    val onVideoSelected: (Int) -> Unit,
    val onFullscreen: () -> Unit,
    val videoTracker: BooleanToggleHandler,
    val onPageChange: (Int) -> Unit,
    val onStreamSelected: (Int) -> Unit,
    val onMute: (Int) -> Unit,
    val expandedState: MutableState<Boolean>,
    val selectedState: MutableState<Boolean>
) {
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    operator fun invoke(
        pagerScope: PagerScope,
        page: Int
    ) {
        // True only for the page the pager currently shows. For example, page 2 with currentPage 2
        // gives true. It is passed to NormalVideo as itemSelected.
        val derivedStateOf = page == pagerState.currentPage
        // The page index reads videos directly, so the pager's page count must not exceed the list
        // size. Entries of any other type draw nothing.
        when (val videoModel = streaming.videos[page]) {
            is UefaVideoUiModel -> {
                // The video is pinned to the toolbar only while not expanded, so it stays in place
                // as the toolbar collapses. The right-side score appears only when the header is
                // not collapsible.
                NormalVideo(
                    modifier = if (!expanded) with(toolbarScope) { Modifier.pin() } else Modifier,
                    height = measuredHeight.value,
                    video = videoModel,
                    durationSuffixLine = 1,
                    itemSelected = derivedStateOf,
                    showRightVideoScore = !collapsible,
                    onVideoTap = onVideoTap,
                    onVideoSelected = onVideoSelected,
                    onFullscreen = onFullscreen,
                    videoTracker = videoTracker,
                    onPageChange = onPageChange
                )
            }

            is YoutubeStreamUiModel -> {
                // The video is always pinned. Its resume and tracker booleans are stored in
                // expandedState and selectedState instead of being forwarded, so other readers of
                // those states observe them.
                YoutubeVideo(
                    modifier = with(toolbarScope) { Modifier.pin() },
                    video = videoModel,
                    showRightVideoScore = false,
                    onVideoTap = onVideoSelected,
                    onVideoSelected = onStreamSelected,
                    onResume = { expandedState.value = it },
                    onMute = onMute,
                    videoTracker = { selectedState.value = it },
                    onPageChange = videoTracker
                )
            }
        }
    }
}
