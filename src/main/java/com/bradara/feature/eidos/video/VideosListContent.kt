/*
 * Lays out the scrolling video list: two or more videos get a vertical pager, otherwise a single
 * video item, and once the end is reached a strip is reserved at the bottom for a finished
 * message. Pager offset, settle position and drag interactions are mirrored into the caller's
 * state holders and the view model through keyed effects. Full-screen pages fill the screen, while
 * inline pages are sized from the current video's format and centred with vertical padding.
 */
package com.bradara.feature.eidos.video

import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.PagerDefaults
import androidx.compose.foundation.pager.VerticalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.bradara.android.videoplayer.VideoFormat
import com.bradara.android.videoplayer.model.VideosListViewState
import com.bradara.euro2016.R
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.core.utils.pxToDp

class VideosListContent(
    private val viewModel: VideosListViewModel,
    private val viewState: VideosListViewState,
    private val pageIndex: MutableState<Int>,
    private val pageOffset: MutableState<Float>,
    private val bottomPadding: State<Dp>,
    private val onVideoSelected: (Int) -> Unit,
    private val onPlayerAction: (ActionType) -> Unit,
) {

    @Composable
    fun BoxWithConstraintsScope.Content() {
        val videoList = viewState.videoPlaylist
        val startIndex = viewState.startIndex
        val currentVideo = viewState.currentVideo
        // Two or more videos get a pager; with zero or one the else branch shows a single item,
        // which expects at least one entry because it reads index 0.
        if (videoList.size > 1) {
            val context = LocalContext.current
            // Holds the last page offset fraction seen by the effect below; it is -1 until that
            // effect first runs, so the end-of-list check stays false before then.
            val scrollOffset = remember { mutableStateOf(-1f) }
            // The page count is read from the current playlist each time, so a growing list
            // extends the pager.
            val pagerState = rememberPagerState(initialPage = startIndex) { viewState.videoPlaylist.size }
            // The selected page passed to every pager item; it starts at the start index and is
            // reset when that index changes.
            val selectedPage = remember { mutableStateOf(startIndex) }
            // Vertical padding that keeps the fixed-size pages centred in the available height
            val verticalPadding = rememberSaveable {
                // rememberSaveable computes this once, so a later switch into or out of full
                // screen keeps the first value; for example, 800dp tall and 360dp wide gives (800
                // − 360) / 2 = 220dp above and below.
                if (viewState.isFullScreen) 0.0 else ((maxHeight - maxWidth) / 2).value.toDouble()
            }
            LaunchedEffect(pagerState.currentPageOffsetFraction) {
                scrollOffset.value = pagerState.currentPageOffsetFraction
            }
            LaunchedEffect(pagerState.isScrollInProgress) {
                // Runs at start and whenever scrolling starts or stops: if the pager settled on
                // the last page while the last offset was positive, which is a pull toward a page
                // beyond the last, the caller's pageIndex is set to that last page.
                if (!pagerState.isScrollInProgress && scrollOffset.value > 0f &&
                    pagerState.currentPage == viewState.videoPlaylist.lastIndex
                ) {
                    pageIndex.value = pagerState.currentPage
                }
            }
            // When the start index changes, the selection and the caller's offset are reset before
            // jumping to the new page without animation.
            LaunchedEffect(startIndex) {
                selectedPage.value = viewState.startIndex
                pageOffset.value = 0f
                pagerState.scrollToPage(viewState.startIndex)
            }
            // Keyed on the interaction flow, so it collects for as long as that flow stays the
            // same; a drag start disables interaction, and any later interaction, such as its stop
            // or cancel, enables it again.
            LaunchedEffect(pagerState.interactionSource.interactions) {
                pagerState.interactionSource.interactions.collect { interaction ->
                    viewModel.setInteractionEnabled(interaction !is DragInteraction.Start)
                }
            }
            // Requests data for the video on each new current page; the index stays in range
            // because the page count is the playlist size.
            LaunchedEffect(pagerState.currentPage) {
                viewModel.onVideoDataRequested(viewState.videoPlaylist[pagerState.currentPage])
            }
            // Full screen uses the pager's default full-size pages with no content padding or page
            // spacing.
            if (viewState.isFullScreen) {
                VerticalPager(
                    state = pagerState,
                    modifier = Modifier
                        .padding(PaddingValues(bottom = if (viewState.isEndReached()) bottomPadding.value else 0.dp))
                        .fillMaxSize(),
                    flingBehavior = PagerDefaults.flingBehavior(state = pagerState),
                ) { page ->
                    with(
                        VideoPagerItemContent(
                            viewState = viewState,
                            viewModel = viewModel,
                            currentPage = selectedPage,
                            onItemAction = onPlayerAction,
                            onPageChange = onVideoSelected,
                        )
                    ) {
                        Content(page)
                    }
                }
            } else {
                val modifier = Modifier
                    .padding(PaddingValues(bottom = if (viewState.isEndReached()) bottomPadding.value else 0.dp))
                    .fillMaxSize()
                val contentPadding = PaddingValues(vertical = verticalPadding.toFloat().dp)
                // The page size follows the current video, so all pages share it: portrait fills
                // the viewport, and other formats scale the screen width, for example 360dp wide
                // gives 202.5dp for Wide and 360dp for Square.
                val pageSize = if (currentVideo.format == VideoFormat.Portrait) {
                    PageSize.Fill
                } else {
                    val format = currentVideo.format
                    val screenWidth = context.screenWidthPx().pxToDp()
                    PageSize.Fixed(
                        when (format) {
                            VideoFormat.Wide -> screenWidth * 9 / 16
                            VideoFormat.Square -> screenWidth
                            VideoFormat.Portrait -> screenWidth * 5 / 4
                        }
                    )
                }
                val pageSpacing = if (viewState.isEndReached()) {
                    0.dp
                } else {
                    UefaTheme.sizes.spacing.m
                }
                VerticalPager(
                    state = pagerState,
                    modifier = modifier,
                    contentPadding = contentPadding,
                    pageSize = pageSize,
                    pageSpacing = pageSpacing,
                    flingBehavior = PagerDefaults.flingBehavior(state = pagerState),
                ) { page ->
                    with(
                        VideoPagerItemContent(
                            viewState = viewState,
                            viewModel = viewModel,
                            currentPage = selectedPage,
                            onItemAction = onPlayerAction,
                            onPageChange = onVideoSelected,
                        )
                    ) {
                        Content(page)
                    }
                }
            }
        } else {
            // Single-video layout without a pager; after the end is reached, an upward drag
            // (negative drag amount) sets the caller's pageIndex to 0.
            Box(
                modifier = Modifier
                    .padding(PaddingValues(bottom = if (viewState.isEndReached()) bottomPadding.value else 0.dp))
                    .then(
                        if (viewState.isEndReached()) {
                            Modifier.pointerInput(Unit) {
                                detectVerticalDragGestures { _, dragAmount ->
                                    if (dragAmount < 0) {
                                        pageIndex.value = 0
                                    }
                                }
                            }
                        } else {
                            Modifier
                        }
                    ),
            ) {
                // The page and current index are both 0, so this one item is always selected and
                // first.
                VideoItem(
                    item = videoList[0],
                    viewModel = viewModel,
                    viewState = viewState,
                    currentPage = 0,
                    pageIndex = 0,
                    onPageChange = onVideoSelected,
                    onItemAction = onPlayerAction,
                )
            }
        }
        // A bottom-aligned strip whose height equals the bottom padding reserved above, so the
        // message sits in the freed space; the text shows only when that height is positive.
        if (viewState.isEndReached()) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(bottomPadding.value)
                    .align(Alignment.BottomCenter),
                contentAlignment = Alignment.Center,
            ) {
                if (bottomPadding.value > 0.dp) {
                    Text(
                        text = stringResource(R.string.pollgames_you_finished_message),
                        color = UefaTheme.colors.neutral.text01,
                        style = UefaTheme.typography.s_150_System,
                    )
                }
            }
        }
    }

}
