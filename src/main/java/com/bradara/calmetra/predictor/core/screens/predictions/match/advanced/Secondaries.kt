/*
 * Lays out a horizontal pager of secondary predictions for one match, with one page per
 * prediction, an optional booster page and an optional banner page at the end, above a row of page
 * indicators. Secondaries builds the pager and computes the page count. It hands each page a
 * callback that records the page in tmpIndex before passing the user's choice on. A SideEffect
 * watches tmpIndex and, once that page's prediction is present, moves to the next unpredicted page
 * or the booster page. The indicator row, PageIndicators, reads the same PagerState, jumps pages
 * on click and is kept centred on the current page through a shared ScrollState.
 */
package com.bradara.calmetra.predictor.core.screens.predictions.match.advanced

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.bradara.calmetra.predictor.core.LocalRepositories
import com.bradara.calmetra.predictor.core.R
import com.bradara.calmetra.predictor.core.model.MatchWithData
import com.bradara.calmetra.predictor.core.model.PredictionStruct
import com.bradara.calmetra.predictor.core.model.PredictionType
import com.bradara.calmetra.predictor.core.model.getValue
import com.bradara.calmetra.predictor.core.theme.custom
import com.bradara.calmetra.predictor.core.ui.Points
import com.bradara.calmetra.predictor.core.ui.RemoteImage
import com.bradara.calmetra.predictor.core.ui.clickableThemed
import com.bradara.calmetra.ui.shared.components.Banner
import com.bradara.calmetra.ui.shared.model.Banner
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme
import kotlin.math.roundToInt
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * One 28dp square indicator that animates the pager to index when clicked. When arrow is true it
 * is drawn at half opacity and ignores clicks. isCurrent picks the background: true for the
 * highlight colour, false for the neutral colour, null for no background (used by the two arrow
 * buttons).
 */
@Composable
private fun PageIndicator(
    pagerState: PagerState,
    index: Int,
    isCurrent: Boolean? = null,
    arrow: Boolean = false,
    icon: @Composable BoxScope.() -> Unit
) {
    val scope = rememberCoroutineScope()
    Box(
        modifier = Modifier
            .size(28.dp)
            .alpha(if (arrow) 0.5f else 1f)
            .background(
                when (isCurrent) {
                    true -> Theme.colors.custom().bgCardHighlight02
                    false -> Theme.colors.neutral.ui01
                    else -> Color.Unspecified
                },
                shape = Theme.shapes.xs
            )
            .clickableThemed(enabled = arrow.not()) {
                // The composable callback cannot suspend, so the page animation runs in the
                // remembered coroutine scope.
                scope.launch {
                    pagerState.animateScrollToPage(index)
                }
            },
        contentAlignment = Alignment.Center,
        content = icon
    )
}

/**
 * Builds the indicator bar: a back arrow, a scrollable middle row with one indicator per
 * prediction plus optional booster and banner indicators, and a forward arrow. Indicator order
 * matches page order in Secondaries, so indicator n targets page n.
 */
@Composable
private fun PageIndicators(
    scrollState: ScrollState,
    pagerState: PagerState,
    predictions: List<PredictionStruct>,
    isVisible: Boolean,
    banner: Banner?
) {
    Row(
        modifier = Modifier
            .background(Theme.colors.custom().bgCardHighlight01, shape = RectangleShape)
            .padding(horizontal = 6.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        // Targets the previous page; it is dimmed and unclickable when the pager cannot scroll
        // back, so on page 0 the index -1 is never requested by a click.
        PageIndicator(
            pagerState = pagerState,
            index = pagerState.currentPage.dec(),
            arrow = pagerState.canScrollBackward.not(),
            icon = mirroredArrowIconLambda
        )

        // Only this inner row scrolls, so the arrows stay pinned at both ends while Secondaries
        // scrolls scrollState to keep the current indicator centred.
        Row(
            modifier = Modifier
                .horizontalScroll(scrollState)
                .wrapContentWidth()
                .weight(1f),
            horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally)
        ) {
            predictions.forEachIndexed { index, prediction ->
                PageIndicator(
                    pagerState = pagerState,
                    index = index,
                    isCurrent = pagerState.currentPage == index,
                    icon = { renderPageIndicatorContent(prediction, index) }
                )
            }
            // isVisible receives canPredictSecondaries, and the booster page sits directly after
            // the predictions at index predictions.size, matching the pager layout.
            if (isVisible) {
                PageIndicator(
                    pagerState = pagerState,
                    index = predictions.size,
                    isCurrent = pagerState.currentPage == predictions.size,
                    icon = boosterIconLambda
                )
            }
            if (banner != null) {
                // The banner is always the last page, so its indicator uses pageCount - 1 rather
                // than a fixed offset; this holds whether or not the booster page exists.
                PageIndicator(
                    pagerState = pagerState,
                    index = pagerState.pageCount.dec(),
                    isCurrent = pagerState.currentPage == pagerState.pageCount.dec(),
                    icon = { renderBannerLogo(banner) }
                )
            }
        }

        // Targets the next page and, mirroring the back arrow, is disabled once the pager cannot
        // scroll forward.
        PageIndicator(
            pagerState = pagerState,
            index = pagerState.currentPage.inc(),
            arrow = pagerState.canScrollForward.not(),
            icon = arrowIconLambda
        )
    }
}

/**
 * Content of one prediction indicator: a 1-based page number while unpredicted, for example index
 * 2 shows "3", and a check icon once a prediction exists.
 */
@Composable
private fun BoxScope.renderPageIndicatorContent(
    p: PredictionStruct,
    i: Int
) {
    when (p.prediction) {
        null -> Text(
            text = (i + 1).toString(),
            style = Theme.typography.SB
        )

        else -> Icon(
            painter = painterResource(
                R.drawable.gh_predictor_ic_correct
            ),
            contentDescription = null,
            modifier = Modifier.size(16.dp)
        )
    }

    // A small dot in the top-right corner marks player predictions whose chosen player reports
    // requiresAttention; other categories and unpredicted items never show it.
    val hasNotification = p.type.type.category == PredictionType.Category.PLAYER &&
            p.prediction?.player?.requiresAttention() == true
    if (hasNotification) {
        Box(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .offset(2.dp, (-2).dp)
                .size(8.dp)
                .clip(CircleShape)
                .background(
                    Theme.colors.support.support04,
                    shape = RectangleShape
                )
        )
    }
}

@Composable
private fun renderBannerLogo(banner: Banner) {
    RemoteImage(banner.logo, Modifier.size(16.dp))
}


/**
 * Shared card frame for the booster page and each prediction page: fills the page, uses the
 * elevated background with rounded shape, and has extra bottom padding (24dp against 16dp on the
 * other sides).
 */
@Composable
private fun PageWrapper(
    content: @Composable ColumnScope.() -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(
                Theme.colors.elevation.elevation02,
                shape = Theme.shapes.m
            )
            .padding(16.dp, 16.dp, 16.dp, 24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        content = content
    )
}

/**
 * Hosts the pager and indicators for the secondary predictions and drives automatic page advancing
 * after a prediction is made. canPredictSecondaries adds the booster page and a non-null banner
 * adds the banner page; the callbacks are invoked from the page content below.
 */
@Composable
internal fun Secondaries(
    isVisible: Boolean,
    match: MatchWithData,
    nextMatch: MatchWithData?,
    secondaries: List<PredictionStruct>,
    isNextMatchAvailable: Boolean,
    openPrediction: (PredictionStruct) -> Unit,
    openSecondaryPrediction: (PredictionStruct) -> Unit,
    predict: (PredictionStruct, String, Int?) -> Unit,
    predictNextMatchDismiss: (() -> Unit)?,
    predictNextMatch: (Int) -> Unit,
    canSkip: Boolean,
    canPredictSecondaries: Boolean,
    banner: Banner?
) {
    val scope = rememberCoroutineScope()
    // Page count example: 5 secondaries, canPredictSecondaries true and a banner gives 7 pages,
    // with the booster at page 5 and the banner at page 6; without the booster the banner moves to
    // page 5.
    val pagerState = rememberPagerState(
        pageCount = { secondaries.size + (if (canPredictSecondaries) 1 else 0) + (if (banner != null) 1 else 0) }
    )
    val indicatorsState = rememberScrollState()
    val density = LocalDensity.current
    // Pixel sizes of an indicator and of the middle row's spacing, used to work out where the
    // current indicator sits in the scroll row.
    val indicatorSize = with(density) { 28.dp.roundToPx() }
    val indicatorSpacing = with(density) { 8.dp.roundToPx() }
    // Page waiting for its prediction to arrive; set through selectIndex and consumed by the
    // SideEffect below.
    var tmpIndex: Int? by remember { mutableStateOf<Int?>(null) }

    // Scrolls to the first unpredicted secondary at or after startFrom, or to page
    // secondaries.size (the booster slot) when none is left. Example: predictions [set, null, set,
    // null] with startFrom 2 searches [set, null], finds offset 1 and scrolls to page 3. delay
    // adds a 200ms pause before the scroll.
    fun advanceNext(startFrom: Int, delay: Boolean) {
        scope.launch {
            if (startFrom == secondaries.size) {
                if (delay) delay(200)
                pagerState.animateScrollToPage(startFrom)
            } else {
                // indexOfFirst is relative to the slice, so startFrom is added back when
                // scrolling.
                val index = secondaries.slice(startFrom until secondaries.size)
                    .indexOfFirst { it.prediction == null }

                if (delay) delay(200)
                when {
                    index >= 0 -> pagerState.animateScrollToPage(startFrom + index)
                    else -> pagerState.animateScrollToPage(secondaries.size)
                }
            }
        }
    }

    // Remembers a page that still needs a prediction, so it can be advanced once it gets one
    fun selectIndex(index: Int) {
        // A page that already has a prediction clears tmpIndex, so changing an existing answer
        // does not trigger an automatic advance.
        if (secondaries[index].prediction == null) {
            tmpIndex = index
        } else {
            tmpIndex = null
        }
    }

    // Keeps the current page indicator centred in the indicators row
    LaunchedEffect(pagerState.currentPage) {
        if (indicatorsState.viewportSize > 0) {
            // Example at 1x density: size 28 and spacing 8 give 36px per step; page 3 has its
            // centre at 14 + 108 = 122px, so a 200px viewport scrolls to 122 - 100 = 22.
            val space = indicatorSize.plus(indicatorSpacing)
            val viewCenter = indicatorSize.div(2f).plus(pagerState.currentPage.times(space))
            val scrollTo = viewCenter.minus(indicatorsState.viewportSize.div(2f)).roundToInt()
            indicatorsState.animateScrollTo(scrollTo)
        }
    }

    // Whenever isVisible is false, including the first composition, jumps without animation to the
    // first unpredicted secondary, or to page secondaries.size when every secondary is predicted.
    LaunchedEffect(isVisible) {
        if (isVisible.not()) {
            pagerState.scrollToPage(
                secondaries.indexOfFirst { it.prediction == null }
                    .let { if (it < 0) secondaries.size else it }
            )
        }
    }

    // Runs after each successful composition: when the recorded page is still the current page and
    // its prediction has now arrived, it advances from the following page after a short delay.
    // Clearing tmpIndex stops the same advance from firing again on later compositions.
    SideEffect {
        tmpIndex?.let {
            if ((it == pagerState.currentPage)) {
                if (secondaries.getOrNull(it)?.prediction != null) {
                    advanceNext(it.inc(), true)
                    tmpIndex = null
                }
            }
        }
    }

    SecondariesWrapper(isVisible, isNextMatchAvailable) {
        // Keys use the prediction type id for secondaries and Int.MAX_VALUE minus the page index
        // for the booster and banner pages, so those two extra pages get different keys.
        HorizontalPager(
            state = pagerState,
            contentPadding = PaddingValues(horizontal = 16.dp, vertical = 12.dp),
            pageSpacing = 8.dp,
            key = { if (it < secondaries.size) secondaries[it].type.type.id else Int.MAX_VALUE - it }
        ) { page ->
            when {
                // The banner check comes first because the banner always occupies the last page,
                // which would otherwise be taken for the booster page when the booster is absent.
                banner != null && page == pagerState.pageCount.dec() -> {
                    Box(
                        Modifier.fillMaxWidth(),
                        contentAlignment = Alignment.Center
                    ) {
                        Banner(
                            bannerDao = LocalRepositories.current.db.banners(),
                            type = Banner.PositionType.PROMOTION
                        )
                    }
                }

                // The booster page exists only when canPredictSecondaries is true and always sits
                // at index secondaries.size.
                canPredictSecondaries && page == secondaries.size -> {
                    PageWrapper {
                        Booster(
                            match,
                            nextMatch,
                            secondaries,
                            isNextMatchAvailable,
                            canSkip,
                            predictNextMatchDismiss?.let { dismiss ->
                                {
                                    // The dismiss callback is wrapped only when one is supplied;
                                    // after dismissing, the pager waits 500ms and then moves one
                                    // page forward.
                                    dismiss()
                                    scope.launch {
                                        delay(500)
                                        pagerState.animateScrollToPage(pagerState.currentPage.inc())
                                    }
                                }
                            },
                            { advanceNext(0, false) },
                            predictNextMatch
                        )
                    }
                }

                else -> {
                    PageWrapper {
                        // Reaching this branch means page is below secondaries.size, since the
                        // other branches cover the booster and banner pages, so the lookup stays
                        // in range.
                        val secondary = secondaries[page]
                        Text(
                            text = secondary.type.type.name,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(
                                    horizontal = 24.dp,
                                    vertical = 8.dp
                                ),
                            textAlign = TextAlign.Center,
                            minLines = 2,
                            style = Theme.typography.MM.copy(color = Theme.colors.neutral.text01)
                        )
                        Column(
                            modifier = Modifier.heightIn(min = 158.dp),
                            verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically)
                        ) {
                            // Categories other than the four handled here leave the content column
                            // empty under the title.
                            when (secondary.type.type.category) {
                                PredictionType.Category.FIXTURE -> SecondaryFixture(
                                    match,
                                    secondary,
                                    isNextMatchAvailable
                                ) {
                                    // selectIndex must run before the prediction is opened so that
                                    // the returning prediction can trigger the advance in the
                                    // SideEffect.
                                    selectIndex(page)
                                    openPrediction(secondaries[page])
                                }

                                PredictionType.Category.PLAYER -> SecondaryPlayer(
                                    match,
                                    secondary,
                                    isNextMatchAvailable
                                ) {
                                    selectIndex(page)
                                    openSecondaryPrediction(secondaries[page])
                                }

                                // Question and team predictions are answered inline with option
                                // rows; the page is recorded before the choice is passed to
                                // predict.
                                PredictionType.Category.QUESTION,
                                PredictionType.Category.TEAM-> SecondaryOptions(
                                    match = match,
                                    struct = secondary,
                                    alertVisible = isNextMatchAvailable,
                                    predict = { predictStruct, field, value ->
                                        selectIndex(page)
                                        predict(predictStruct, field, value)
                                    }
                                )

                                else -> Unit
                            }
                        }
                    }
                }
            }
        }

        // canPredictSecondaries is passed as the booster-visibility flag, keeping indicator
        // positions aligned with the pager's pages.
        PageIndicators(indicatorsState, pagerState, secondaries, canPredictSecondaries, banner)
    }
}

/**
 * Renders one selectable row per option, sorted by option id, and calls predict with the option's
 * field and value on click. A row counts as selected when its value equals the value from
 * struct.prediction.getValue().
 */
@Composable
private fun SecondaryOptions(
    match: MatchWithData,
    struct: PredictionStruct,
    alertVisible: Boolean,
    predict: (PredictionStruct, String, Int?) -> Unit
) {
    struct.type.options
        .sortedWith { first, second -> compareValues(first.id, second.id) }
        .forEach { option ->
            val selected = option.value == struct.prediction.getValue()
            // When isNextMatchAvailable (alertVisible) is true, the selected row switches to the
            // booster colours for both text and background; unselected rows keep neutral colours
            // either way.
            val textColor = when {
                selected && alertVisible -> Theme.colors.custom().boosterCompl
                selected -> Theme.colors.neutral.text01
                else -> Theme.colors.neutral.text02
            }

            Row(
                modifier = Modifier
                    .clip(Theme.shapes.s)
                    .background(
                        when {
                            selected && alertVisible -> Theme.colors.custom().booster
                            selected -> Theme.colors.custom().bgCardHighlight02
                            else -> Theme.colors.neutral.ui01
                        },
                        shape = RectangleShape
                    )
                    .clickableThemed { predict(struct, option.field, option.value) }
                    .heightIn(min = 44.dp)
                    .padding(horizontal = 16.dp, vertical = 12.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = option.title.orEmpty(),
                    modifier = Modifier.weight(1f),
                    style = Theme.typography.SM.copy(color = textColor)
                )
                // The points label reuses the row's text colour so it follows the same selected
                // and alert colouring.
                Points(match, option.points, alertVisible, color = textColor)
            }
        }
}
