/*
 * Shows a swipeable tutorial built from the first page group held in the local database, with
 * arrow buttons and a dot indicator over the pager and action buttons below it. Tutorial asks the
 * tutorial view model to load data once, observes the stored pages as a flow, and orders the
 * slides by their sort field. Page views and button taps are tracked with the index of the page in
 * view. A user effect records whether the first non-null user was anonymous; if that user later
 * becomes registered, it reloads the user, then the bracket, then calls openNext. NavArrow shares
 * the same PagerState as the pager and indicator.
 */
package com.bradara.calmetra.bracket.core.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.livedata.observeAsState
import com.bradara.calmetra.bracket.core.Framework
import com.bradara.calmetra.bracket.core.LocalRepositories
import com.bradara.calmetra.bracket.core.R
import com.bradara.calmetra.bracket.core.model.PageItem
import com.bradara.calmetra.bracket.core.theme.custom
import com.bradara.calmetra.bracket.core.theme.themeParams
import com.bradara.calmetra.bracket.core.ui.BasicScreenContainer
import com.bradara.calmetra.bracket.core.ui.ButtonBorder
import com.bradara.calmetra.bracket.core.ui.ButtonSolid
import com.bradara.calmetra.bracket.core.ui.HorizontalPagerIndicator
import com.bradara.calmetra.bracket.core.ui.RemoteImage
import com.bradara.calmetra.bracket.core.ui.Sponsor
import com.bradara.calmetra.bracket.core.util.Event
import com.bradara.calmetra.bracket.core.util.Screen
import com.bradara.calmetra.bracket.core.util.TrackingParam
import com.bradara.calmetra.bracket.core.util.trackingData
import com.bradara.calmetra.bracket.core.viewmodel.MainViewModel
import com.bradara.calmetra.bracket.core.viewmodel.TutorialViewModel
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme
import kotlinx.coroutines.launch

@Composable
fun Tutorial(
    viewModel: MainViewModel,
    tutorialViewModel: TutorialViewModel,
    openNext: () -> Unit
) {
    // The repositories are split into db and api, which are passed to both view models.
    val (db, api) = LocalRepositories.current
    val density = LocalDensity.current
    val gameId = themeParams().gameId

    val trackingData = trackingData()

    // A null value means no non-null user has been seen yet, so the first user observed sets the
    // anonymous flag used as the baseline.
    var wasAnonymous by remember { mutableStateOf<Boolean?>(null) }

    val user by Framework.user.observeAsState()

    // The initial empty list means the screen renders with no slides until the first emission, so
    // group is null at that point.
    val pages by db.pages().getPageDataChanged().collectAsState(initial = emptyList())

    val group = pages.getOrNull(0)

    // Slides stay null while no group exists and are otherwise sorted in ascending order of sort.
    val slides = group?.items?.sortedBy { it.sort }

    // Holds half the measured image height, and 0.dp means it has not been measured yet; NavArrow
    // uses it to place the arrows vertically.
    var arrowMargin by remember { mutableStateOf(0.dp) }

    // The lambda reads slides whenever the count is needed, so the page count follows the data and
    // is 0 while slides is null.
    val pagerState = rememberPagerState(pageCount = { slides?.size ?: 0 })

    // currentPage is read when the event fires, so each event carries the page visible at the
    // moment of the tap.
    val tutorialEvent: (Event) -> Unit = {
        Framework.trackEvent(
            trackingData,
            Screen.Tutorial,
            it,
            TrackingParam.Page to (pagerState.currentPage.toString())
        )
    }

    // The event is tracked before openNext, so it is recorded while this screen's page state is
    // still current.
    val continueTutorial: (Event) -> Unit = {
        tutorialEvent(it)
        openNext()
    }

    // user is changed from anonymous to registered - load bracket and open next
    LaunchedEffect(key1 = user) {
        // The effect restarts on every user change. For example, a first user with anonymous true
        // sets wasAnonymous to true; a later user with anonymous false then reloads the user, and
        // only a true result loads the bracket and opens the next screen. If the first user seen
        // is already registered, wasAnonymous is false and this branch never runs.
        if (user != null) {
            if (wasAnonymous == null) {
                wasAnonymous = user?.anonymous
            } else {
                if (user?.anonymous == false && wasAnonymous == true) {
                    viewModel.loadUser(db, api) {
                        if (it) {
                            viewModel.loadBracket(db, api)
                            openNext()
                        }
                    }
                }
            }
        }
    }

    // The Unit key makes the request run once each time Tutorial enters composition.
    LaunchedEffect(key1 = Unit) {
        tutorialViewModel.request(db, api)
    }

    // The effect is keyed on currentPage, so a screen view is tracked for the first page and again
    // each time the current page changes.
    LaunchedEffect(pagerState.currentPage) {
        Framework.trackScreen(
            trackingData, Screen.Tutorial, TrackingParam.Page to (pagerState.currentPage.toString())
        )
    }

    BasicScreenContainer {
        // ifEmpty turns an empty colour string into null, so the column gets no background.
        val bgTutorial = Theme.colors.custom().bgTutorial.ifEmpty { null }

        Column(
            modifier = bgTutorial?.let {
                // When bgTutorial exists, it is passed together with the two tutorialGradient
                // values to Brush.linearGradient. Otherwise the plain Modifier is used.
                val tutorialGradient = themeParams().tutorialGradient
                Modifier.background(
                    brush = Brush.linearGradient(
                        it,
                        tutorialGradient.first,
                        tutorialGradient.second,
                    )
                )
            } ?: Modifier
        ) {
            // Sponsor receives the current page as a tracking parameter, matching the other
            // tutorial events.
            Sponsor(
                viewModel,
                Screen.Tutorial,
                params = *arrayOf(TrackingParam.Page to (pagerState.currentPage.toString()))
            )

            // The 1f weight gives the pager area all the height left after the sponsor and the
            // button column.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth()
            ) {
                // The content lambda dereferences slides with !!, which relies on the page count
                // being 0 whenever slides is null.
                HorizontalPager(
                    state = pagerState,
                    modifier = Modifier.fillMaxSize()
                ) { page ->
                    val slide: PageItem = slides!![page]

                    Column(
                        modifier = Modifier
                            .padding(
                                start = 24.dp,
                                end = 24.dp,
                                bottom = 48.dp,
                            ),
                        horizontalAlignment = Alignment.CenterHorizontally,
                        verticalArrangement = Arrangement.spacedBy(12.dp)
                    ) {
                        // The 1f weight lets the image take whatever space the title and content
                        // text leave in the slide column.
                        RemoteImage(
                            slide.img,
                            Modifier
                                .weight(1f)
                                .fillMaxWidth()
                                .onGloballyPositioned {
                                    // Only the first measurement is kept, even though several
                                    // pages report their size. For example, a 600px-tall image at
                                    // density 2 gives 300px, which becomes 150.dp.
                                    if (arrowMargin == 0.dp) {
                                        arrowMargin = with(density) { (it.size.height / 2).toDp() }
                                    }
                                },
                            alignment =
                            when (slide.imagePosition) {
                                // TOP and BOTTOM pin the image to that edge, and any other value
                                // centres it.
                                PageItem.Position.TOP -> Alignment.TopCenter
                                PageItem.Position.BOTTOM -> Alignment.BottomCenter
                                else -> Alignment.Center
                            },
                            contentDescription = slide.title,
                        )
                        Text(
                            text = slide.title,
                            modifier = Modifier.padding(horizontal = 8.dp),
                            style = Theme.typography.LB,
                            textAlign = TextAlign.Center
                        )
                        // Null or blank content renders no second text, so the title sits directly
                        // under the image.
                        slide.content?.let {
                            if (it.isNotBlank())
                                // With an em line height the value is multiplied by the font size:
                                // 1.5em at 14sp gives 1.5 × 4 × 14 = 84.dp. An sp line height of
                                // 20 gives 80.dp, with the number used directly as dp.
                                Text(
                                    text = it,
                                    // fixed height of four lines of the text style
                                    modifier = Modifier
                                        .padding(horizontal = 8.dp)
                                        .height(
                                            Theme.typography.SM.let { style ->
                                                (style.lineHeight.value * 4f *
                                                    (if (style.lineHeight.type == TextUnitType.Em) style.fontSize.value else 1f)).dp
                                            }
                                        ),
                                    color = Theme.colors.neutral.ui06,
                                    style = Theme.typography.SM,
                                    textAlign = TextAlign.Center
                                )
                        }
                    }
                }

                // The arrows and indicator appear only when at least one slide exists.
                if ((slides?.size ?: 0) > 0) {
                    // Direction -1 is the back arrow at the top start, and 1 is the forward arrow
                    // at the top end.
                    NavArrow(pagerState, -1, arrowMargin)
                    NavArrow(pagerState, 1, arrowMargin)
                    HorizontalPagerIndicator(
                        pagerState,
                        slides?.size ?: 0,
                        Modifier
                            .align(Alignment.BottomCenter)
                            .padding(bottom = 24.dp),
                        activeColor = Theme.colors.neutral.ui06,
                        inactiveColor = Theme.colors.neutral.ui03,
                        dotWidth = 8.dp,
                        dotSpacing = 8.dp
                    )
                }
            }

            // safeDrawingPadding keeps the buttons clear of the system bars and cutouts.
            Column(
                modifier = Modifier
                    .safeDrawingPadding()
                    .padding(start = 32.dp, end = 32.dp, bottom = 32.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                // Only a user known to be anonymous gets the log-in and try buttons; a null or
                // registered user gets the single play button.
                if (user?.anonymous == true) {
                    var resId = R.string.gh_bracket_tutorial_log_in
                    // Log-in tracks the event and starts Framework.login without calling openNext;
                    // navigation then comes from the user effect once the user becomes registered.
                    ButtonSolid(
                        textRes = resId,
                        onClick = { tutorialEvent(Event.LandingLogin); Framework.login(gameId) }
                    )
                    // The same variable is reused for the second button's label.
                    resId = R.string.gh_bracket_tutorial_try
                    ButtonBorder(
                        textRes = resId,
                        onClick = { continueTutorial(Event.LandingTry) }
                    )
                } else
                    ButtonSolid(
                        textRes = R.string.gh_bracket_tutorial_play,
                        onClick = { continueTutorial(Event.LandingPlay) }
                    )
            }
        }
    }
}

/**
 * Draws one overlay arrow that moves the shared pager by one page in the given direction.
 */
@Composable
private fun BoxScope.NavArrow(pagerState: PagerState, direction: Int, arrowMargin: Dp) {
    val coroutineScope = rememberCoroutineScope()

    // The y offset sets the arrow 24.dp above half the image height. The forward arrow reuses the
    // same icon rotated 180°. Alpha is 0 when there is no page in that direction, yet the button
    // still takes clicks, which then resolve to the current page.
    IconButton(
        onClick = {
            coroutineScope.launch {
                // The step is applied only if the pager can scroll that way; otherwise the target
                // stays on the current page. For example, on the last of three pages (index 2),
                // forward keeps 2, so the animation does not move.
                val page = if (pagerState.canScrollForward && direction > 0
                    || pagerState.canScrollBackward && direction < 0
                ) {
                    pagerState.currentPage + direction
                } else {
                    pagerState.currentPage
                }
                // animateScrollToPage suspends, which is why the click launches it in the
                // remembered coroutine scope.
                pagerState.animateScrollToPage(page)
            }
        },
        modifier = Modifier
            .offset(y = arrowMargin - 24.dp)
            .rotate(if (direction > 0) 180f else 0f)
            .align(if (direction > 0) Alignment.TopEnd else Alignment.TopStart)
            .offset(x = 4.dp)
            .alpha(
                if ((pagerState.canScrollBackward || direction >= 0)
                    && (pagerState.canScrollForward || direction <= 0)
                ) 1f else 0f
            )
    ) {
        // The icon has an empty content description.
        Icon(painterResource(R.drawable.gh_bracket_ic_arrow), "")
    }
}
