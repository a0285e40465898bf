/*
 * Shows a full-screen, swipeable pager of gallery photos loaded from the URLs held by
 * GalleryDetailViewModel, with a back button that fades in or out on each tap on the pager. The
 * view model supplies the photo list, the starting index, the competition and the navigator, and a
 * GalleryDetailLifecycleObserver built from it stays attached while the lifecycle owner is
 * unchanged. A snapshotFlow on the pager's current page drives the index bookkeeping. Every page
 * change after the first emission moves model.currentIndex one step toward the new page and sends
 * a swipe event named after the photo now current, through GalleryDetailTrackingHelper.
 */
package com.bradara.feature.eidos.gallery.detail

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import coil.compose.rememberAsyncImagePainter
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState
import com.google.accompanist.pager.rememberPagerState
import com.bradara.euro2016.R
import com.bradara.feature.common.components.navigation.UefaNavButton
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.core.tracking.SwipeTrackingDefinition
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper
import com.bradara.feature.core.tracking.global.getTrackingName
import kotlinx.coroutines.flow.collectLatest

@Composable
fun GalleryDetailScreen(
    model: GalleryDetailViewModel = hiltViewModel()
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on the owner, so a new owner first gets the old observer removed through the returned
    // disposable, then a fresh observer is added.
    DisposableEffect(lifecycleOwner) {
        val observer = GalleryDetailLifecycleObserver(model)
        lifecycleOwner.lifecycle.addObserver(observer)
        GalleryDetailLifecycleDisposable(lifecycleOwner, observer)
    }

    // The pager opens on the index restored from saved state, which is 0 when none was passed.
    val pagerState: PagerState = rememberPagerState(model.currentIndex)
    // Holds whether the back button is shown: it starts false, so the button is hidden at first,
    // and each tap on the pager flips it.
    val isInitialState = remember {
        mutableStateOf(false)
    }
    // These are plain locals, not Compose state. Only the page collector below reads and writes
    // them, to tell the first emission from a real swipe and to remember the last page seen.
    var firstSwipe = false
    var previousPosition = model.currentIndex

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(UefaTheme.colors.elevation.background, RectangleShape),
        contentAlignment = Alignment.TopStart
    ) {
        // This source is shared with the clickable below, which passes no indication, so a tap
        // toggles the back button without drawing a ripple over the photo.
        val interactionSource = remember { MutableInteractionSource() }
        HorizontalPager(
            count = model.photos.size,
            modifier = Modifier.clickable(
                interactionSource = interactionSource,
                indication = null
            ) { isInitialState.value = !isInitialState.value },
            state = pagerState
        ) {
            GalleryImage(model.photos[it].url)
        }
        AnimatedNavButton(
            isInitialState,
            { model.navigator.goBack() }
        )
    }

    // Runs once when the screen enters composition, and it animates to the stored index only when
    // the pager is not already on page 0.
    LaunchedEffect(Unit) {
        if (pagerState.currentPage != 0)
            pagerState.animateScrollToPage(model.currentIndex)
    }

    LaunchedEffect(pagerState) {
        snapshotFlow { pagerState.currentPage  }.collectLatest { currentPage ->

            // The first emission is the initial page, not a swipe
            if (!firstSwipe) {
                firstSwipe = true
                previousPosition = currentPage
                return@collectLatest
            }

            when {
                // A move back steps the index down by one, never below 0. For example, a move from
                // page 3 to page 2 with currentIndex 3 sets it to 2 and tracks "Previous image"
                // under photo 2's screen name.
                currentPage < previousPosition -> {
                    if (model.currentIndex > 0) {
                        model.currentIndex -= 1
                        // This is built after the index changes, so the swipe event carries the
                        // screen name of the photo now shown.
                        val screenTrackingDefinition = GalleryDetailTrackingHelper.createScreenTracking(
                            model.photos,
                            model.currentIndex,
                            model.competition
                        )
                        val swipeTrackingDefinition =
                            SwipeTrackingDefinition(
                                "photo_detail",
                                "Previous image",
                                "photo detail",
                                extraMetadata = mapOf("interaction" to "Previous image"),
                                extraScreenName = screenTrackingDefinition.getTrackingName()
                            )
                        GlobalTrackerHelper.Swipe.track(swipeTrackingDefinition)
                    }
                }
                currentPage > previousPosition -> {
                    // A move forward steps the index up by one, never past lastIndex, which also
                    // keeps the list lookup in createScreenTracking in range.
                    if (model.currentIndex < model.photos.lastIndex) {
                        model.currentIndex += 1
                        val screenTrackingDefinition = GalleryDetailTrackingHelper.createScreenTracking(
                            model.photos,
                            model.currentIndex,
                            model.competition
                        )
                        val swipeTrackingDefinition =
                            SwipeTrackingDefinition(
                                "photo_detail",
                                "Next image",
                                "photo detail",
                                extraMetadata = mapOf("interaction" to "Next image"),
                                extraScreenName = screenTrackingDefinition.getTrackingName()
                            )
                        GlobalTrackerHelper.Swipe.track(swipeTrackingDefinition)
                    }
                }
            }

            // Updated on every emission, even when the index is already at a bound and nothing was
            // tracked, so the next comparison uses the page just shown.
            previousPosition = currentPage
        }
    }
}

/**
 * Fills the available space with the image at url, which Coil's async painter loads; the content
 * description is passed as an empty string.
 */
@Composable
fun GalleryImage(url: String) {
    Image(
        painter = rememberAsyncImagePainter(url),
        contentDescription = "",
        modifier = Modifier.fillMaxSize()
    )
}

/**
 * Fades the back button in and out as isInitialState changes and passes onBackIconClicked on to
 * the button, placed 42 dp from the top and 16 dp from the start.
 */
@Composable
fun AnimatedNavButton(isInitialState: MutableState<Boolean>, onBackIconClicked: () -> Unit) {
    AnimatedVisibility (
        visible = isInitialState.value,
        enter = fadeIn(),
        exit = fadeOut(),
        content = {
            UefaNavButton(
                backIcon = R.drawable.ic_arrow_back,
                onBackIconClicked = onBackIconClicked,
                modifier = Modifier
                    .padding(top = 42.dp, start = 16.dp)
            )
        }
    )
}
