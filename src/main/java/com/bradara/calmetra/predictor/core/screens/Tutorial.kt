/*
 * Shows an onboarding pager of slides read from the local pages store, with arrows, a dot
 * indicator and login, try or play buttons. Tutorial collects the first page-data entry from
 * `db.pages()`, sorts its items by `sort` and feeds them to a `HorizontalPager`, while
 * `TutorialViewModel.request` runs once on entry. The pager's current page is shared by screen and
 * event tracking, the `Sponsor` params and both `NavArrow` calls. The first slide image measured
 * at a nonzero height sets `sponsorHeight`, which places both arrows at that image's vertical
 * middle.
 */
package com.bradara.calmetra.predictor.core.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.bradara.calmetra.predictor.core.Framework
import com.bradara.calmetra.predictor.core.LocalRepositories
import com.bradara.calmetra.predictor.core.R
import com.bradara.calmetra.predictor.core.model.PageItem
import com.bradara.calmetra.predictor.core.theme.custom
import com.bradara.calmetra.predictor.core.theme.themeParams
import com.bradara.calmetra.predictor.core.ui.BasicScreenContainer
import com.bradara.calmetra.predictor.core.ui.ButtonBorder
import com.bradara.calmetra.predictor.core.ui.ButtonSolid
import com.bradara.calmetra.predictor.core.ui.HorizontalPagerIndicator
import com.bradara.calmetra.predictor.core.ui.RemoteImage
import com.bradara.calmetra.predictor.core.ui.Sponsor
import com.bradara.calmetra.predictor.core.util.Event
import com.bradara.calmetra.predictor.core.util.Screen
import com.bradara.calmetra.predictor.core.util.TrackingParam
import com.bradara.calmetra.predictor.core.util.trackingData
import com.bradara.calmetra.predictor.core.viewmodel.MainViewModel
import com.bradara.calmetra.predictor.core.viewmodel.TutorialViewModel
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme
import kotlinx.coroutines.launch

/**
 * `openNext` is called only by the Try and Play buttons, each after tracking its event. The Login
 * button calls `Framework.login` instead and does not navigate.
 */
@Composable
fun Tutorial(
    viewModel: MainViewModel,
    tutorialViewModel: TutorialViewModel = hiltViewModel(),
    openNext: () -> Unit,
) {
    // Both repositories go to the view model request, and `db` is also read directly for the
    // slides.
    val (db, api) = LocalRepositories.current
    val density = LocalDensity.current
    val gameId = themeParams().gameId

    val trackingData = trackingData()
    val user by Framework.user.observeAsState()

    // Only the first emitted entry is used. Until the store emits, the empty initial list gives
    // null, so `slides` is null and the pager has zero pages.
    val items =
        db.pages().getPageDataChanged().collectAsState(initial = listOf()).value.getOrNull(0)
    // A null `items` list also leaves `slides` null. Otherwise slides are ordered by ascending
    // `sort`.
    val slides = items?.items?.sortedBy { it.sort }

    // half of the slide image height, used to place the navigation arrows
    var sponsorHeight by remember {
        // A value of 0.dp means "not measured yet". Once it is set, later layout passes do not
        // change it.
        mutableStateOf(0.dp)
    }

    // The count lambda is read again when `slides` changes, so the pager goes from 0 pages while
    // loading to the real slide count.
    val pagerState = rememberPagerState {
        slides?.size ?: 0
    }

    // Every tracked event carries the current page index as a string, for example "0" on the first
    // slide.
    val trackEvent: (Event) -> Unit = { event ->
        Framework.trackEvent(
            data = trackingData,
            screen = Screen.Tutorial,
            event = event,
            TrackingParam.Page to pagerState.currentPage.toString()
        )
    }

    // Tracking runs before navigation, so the recorded page is the one visible at the tap.
    val openNextTracked: (Event) -> Unit = { event ->
        trackEvent(event)
        openNext()
    }

    // Keyed on `Unit`, so the request starts once when the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        tutorialViewModel.request(db, api)
    }
    // Keyed on the current page, so a screen view is sent on first display and again each time the
    // pager settles on a different index.
    LaunchedEffect(pagerState.currentPage) {
        Framework.trackScreen(
            data = trackingData,
            screen = Screen.Tutorial,
            TrackingParam.Page to pagerState.currentPage.toString()
        )
    }

    BasicScreenContainer {
        // The gradient background is applied only when the theme's `bgTutorial` colour list is
        // non-empty. Otherwise the column gets a plain `Modifier`.
        Column(
            verticalArrangement = Arrangement.Top,
            modifier = Theme.colors.custom().bgTutorial
                .takeIf { it.isNotEmpty() }
                ?.let {
                    // `tutorialGradient` is destructured into the gradient's start and end
                    // offsets.
                    themeParams().tutorialGradient.let { (start, end) ->
                        Modifier.background(
                            Brush.linearGradient(
                                colors = it,
                                start = start,
                                end = end
                            )
                        )
                    }
                } ?: Modifier
        ) {
            Sponsor(
                viewModel,
                Screen.Tutorial,
                params = *arrayOf(TrackingParam.Page to pagerState.currentPage.toString())
            )
            // Takes all height left between the sponsor and the buttons, and stacks pager, arrows
            // and indicator on top of each other.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight(1f)
            ) {

                // The page count comes from `slides`, so `index` is always below `slides.size`.
                // Pages are only composed when that count is above zero, which is when `slides` is
                // non-null.
                HorizontalPager(
                    state = pagerState,
                    modifier = Modifier.fillMaxSize()
                ) { index ->
                    val slide = slides!![index]

                    Column(
                        verticalArrangement = Arrangement.spacedBy(12.dp),
                        horizontalAlignment = Alignment.CenterHorizontally,
                        modifier = Modifier.padding(start = 24.dp, end = 24.dp, bottom = 48.dp),
                    ) {
                        // Weighted so the image fills whatever height the title and content leave
                        // in the slide column.
                        RemoteImage(
                            url = slide.img,
                            modifier = Modifier
                                .weight(1f)
                                .fillMaxHeight(1f)
                                .onGloballyPositioned { coordinates ->
                                    if (sponsorHeight == 0.dp) {
                                        sponsorHeight =
                                            with(density) { (coordinates.size.height / 2).toDp() }
                                    }
                                },
                            contentAlignment = slide.imagePosition.let { position ->
                                when (position) {
                                    // Any other position value falls to the `else` branch and is
                                    // centred.
                                    PageItem.Position.TOP -> Alignment.TopCenter
                                    PageItem.Position.BOTTOM -> Alignment.BottomCenter
                                    else -> Alignment.Center
                                }
                            },
                            contentDescription = slide.title
                        )
                        Text(
                            text = slide.title,
                            style = Theme.typography.LB,
                            textAlign = TextAlign.Center,
                            modifier = Modifier.padding(horizontal = 8.dp)
                        )
                        // Secondary text is shown only when `content` is non-null and not blank.
                        slide.content?.let {
                            // Two example heights. A 1.5em line height with a 14sp font gives 1.5
                            // × 4 × 14 = 84.dp. A 20sp line height gives 20 × 4 = 80.dp, since the
                            // number is used directly as dp.
                            if (it.isNotBlank()) Text(
                                text = it,
                                style = Theme.typography.SM,
                                textAlign = TextAlign.Center,
                                color = Theme.colors.neutral.text02,
                                modifier = Modifier
                                    .padding(horizontal = 8.dp)
                                    // room for four lines; an em line height is scaled by the font size
                                    .height(Theme.typography.SM.let { textStyle ->
                                        (textStyle.lineHeight.value * 4f *
                                            (if (textStyle.lineHeight.isEm) textStyle.fontSize.value else 1f)).dp
                                    })
                            )
                        }
                    }
                }

                // With no slides, the arrows and indicator are not drawn at all.
                if ((slides?.size ?: 0) > 0) {
                    // A direction of -1 is the back arrow, pinned to the top-start corner. A
                    // direction of 1 is forward, pinned top-end.
                    NavArrow(
                        pagerState = pagerState,
                        direction = -1,
                        offsetY = sponsorHeight
                    )
                    NavArrow(
                        pagerState = pagerState,
                        direction = 1,
                        offsetY = sponsorHeight
                    )

                    // Overlaid 24dp above the box bottom. The slide column's 48dp bottom padding
                    // keeps slide text clear of the dots.
                    HorizontalPagerIndicator(
                        pagerState = pagerState,
                        pageCount = slides?.size ?: 0,
                        modifier = Modifier
                            .align(Alignment.BottomCenter)
                            .padding(bottom = 24.dp),
                        activeColor = Theme.colors.neutral.ui06,
                        inactiveColor = Theme.colors.neutral.ui03,
                        dotWidth = 8.dp,
                        dotHeight = 8.dp,
                        dotSpacing = 8.dp,
                    )
                }
            }
            // Applies the safe-drawing insets first, then a fixed 32dp margin inside them.
            Column(
                verticalArrangement = Arrangement.spacedBy(12.dp),
                modifier = Modifier
                    .safeDrawingPadding()
                    .padding(start = 32.dp, end = 32.dp, bottom = 32.dp)
            ) {
                // Only an explicit `anonymous == true` shows Login and Try. A user that is null or
                // not yet observed falls to the Play branch.
                if (user?.anonymous == true) {
                    ButtonSolid(
                        textRes = R.string.gh_predictor_tutorial_log_in,
                        onClick = {
                            trackEvent(Event.LandingLogin)
                            Framework.login(gameId)
                        }
                    )
                    ButtonBorder(
                        textRes = R.string.gh_predictor_tutorial_try,
                        onClick = {
                            openNextTracked(Event.LandingTry)
                        }
                    )
                } else {
                    ButtonSolid(
                        textRes = R.string.gh_predictor_tutorial_play,
                        onClick = { openNextTracked(Event.LandingPlay) }
                    )
                }
            }
        }
    }
}

/**
 * Draws an arrow overlaid on the pager box. A tap scrolls one page in the sign of `direction`, and
 * the arrow is hidden at the end it cannot pass.
 */
@Composable
private fun BoxScope.NavArrow(
    pagerState: PagerState,
    direction: Int,
    offsetY: Dp,
) {
    // The scope is tied to this composable, so a running scroll animation is cancelled if the
    // arrow leaves composition.
    val scope = rememberCoroutineScope()
    // The 24dp upward offset is half of the 48dp arrow, so the arrow is centred on `offsetY`. The
    // same drawable is rotated 180° to point forward. At alpha 0 the button is invisible but still
    // receives taps, and the target logic below turns those taps into no movement.
    IconButton(
        onClick = {
            scope.launch {
                // The target moves by `direction` only if the pager can scroll that way. Otherwise
                // it animates to the current page and nothing moves: on page 0 the back arrow
                // targets page 0.
                pagerState.animateScrollToPage(
                    if ((pagerState.canScrollForward && direction > 0) || (pagerState.canScrollBackward && direction < 0))
                        pagerState.currentPage + direction
                    else pagerState.currentPage
                )
            }
        },
        modifier = Modifier
            .offset(y = offsetY - 24.dp)
            .rotate(if (direction > 0) 180f else 0f)
            .align(if (direction > 0) Alignment.TopEnd else Alignment.TopStart)
            .offset(x = 4.dp)
            .alpha(
                // fade out if inaccessible
                if ((pagerState.canScrollBackward || direction >= 0) &&
                    (pagerState.canScrollForward || direction <= 0)
                ) 1f else 0f
            ),
        content = {
            val tint = Theme.colors.neutral.ui06
            Image(
                painter = painterResource(R.drawable.gh_predictor_ui_tutorial_arrow_svg),
                contentDescription = "",
                colorFilter = ColorFilter.tint(tint),
                modifier = Modifier.size(48.dp)
            )
        }
    )
}
