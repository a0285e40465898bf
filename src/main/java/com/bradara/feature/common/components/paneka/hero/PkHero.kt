/*
 * Renders a hero carousel that advances on its own. PkHero creates a pager state sized to the item
 * list, reports each current-page change and hands off to HeroCarousel, which draws the pages from
 * itemBuilder with a bottom gradient and an overlay on top. An Animatable runs from 0 to 1 over
 * durationMillis for each page. When it reaches 1, the carousel waits a second and moves to the
 * next page, wrapping to the first after the last. That progress value drives the overlay, where
 * HeroItemContent shows the current item's tags, header, title, description, action buttons and
 * page indicator.
 */
package com.bradara.feature.common.components.paneka.hero

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerDefaults
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import com.bradara.android.core.component.ui.AspectRatio
import com.bradara.android.core.component.ui.compose.animations.EasyInEasyOut
import com.bradara.android.core.component.ui.compose.base.AutoDownscaleText
import com.torsano.ui.common.applyIf
import com.bradara.android.core.component.ui.compose.pageIndicator.PageIndicator
import com.bradara.android.core.component.ui.withAspectRatio
import com.bradara.euro2016.R
import com.bradara.feature.common.components.paneka.button.PkButton
import com.bradara.feature.common.components.paneka.button.PkButtonShape
import com.bradara.feature.common.components.paneka.common.showAvatarImage
import com.bradara.feature.common.components.paneka.tag.live.LiveTag
import com.bradara.feature.common.components.paneka.tag.live.PkLiveTagFilledColors
import com.bradara.feature.core.panenka.compose.UefaTheme
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
fun HeroActionRow(
    modifier: Modifier,
    actions: List<HeroItemAction>,
    onActionClick: (Int) -> Unit
) {
    Row(
        modifier
            .fillMaxWidth()
            .padding(horizontal = UefaTheme.sizes.spacing.xl2),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top,
    ) {
        actions.forEachIndexed { index, action ->
            PkButton(
                modifier = Modifier.applyIf(actions.size == 1) { fillMaxWidth() },
                text = action.text.resolveComposable(),
                shape = PkButtonShape.CHIP,
                backgroundColor = if (action.type == HeroItemAction.ButtonType.PRIMARY) UefaTheme.colors.neutral.ui00 else UefaTheme.colors.neutral.ui00.copy(
                    alpha = 0.2f
                ),
                contentColor = if (action.type == HeroItemAction.ButtonType.PRIMARY) UefaTheme.colors.neutral.text01 else UefaTheme.colors.neutral.ui00,
                textStyle = UefaTheme.typography.xs_110_SystemSemiBold,
                height = 40.dp,
                iconRes = action.icon,
                onClick = {
                    onActionClick(index)
                }
            )
            // The spacer goes only between buttons: three actions give two spacers and none after
            // the last.
            if (index != actions.lastIndex) {
                Spacer(modifier = Modifier.width(UefaTheme.sizes.spacing.s))
            }
        }
    }
}

@Composable
fun HeroCarousel(
    modifier: Modifier,
    pagerState: PagerState,
    items: List<HeroItem>,
    durationMillis: Long,
    itemBuilder: @Composable (Int) -> Unit,
    overlay: @Composable BoxScope.(Float) -> Unit
) {
    // Holds the current page's progress from 0 to 1; it times auto-advance and is also handed to
    // the overlay for the page indicator.
    val alpha = remember { Animatable(0f) }
    // Despite its name, this is the page the carousel is meant to show; user swipes and
    // auto-advance both write it, and each write restarts the progress effect below.
    val initialPage = remember { mutableIntStateOf(0) }
    val coroutineScope = rememberCoroutineScope()
    val drawingSize = remember { mutableStateOf(IntSize.Zero) }
    // Transparent down to 60% of the height, fully opaque background colour by 95%, so the lower
    // part of each page fades into the background behind the overlay.
    val gradient = Brush.verticalGradient(
        0.60f to UefaTheme.colors.elevation.background.copy(alpha = 0f),
        0.95f to UefaTheme.colors.elevation.background,
    )

    // Copies manual swipes into the target page, and only when there is more than one page.
    LaunchedEffect(pagerState.currentPage) {
        if (pagerState.pageCount > 1) {
            initialPage.intValue = pagerState.currentPage
        }
    }

    // Scrolls to the target page and restarts the progress animation.
    LaunchedEffect(initialPage.intValue) {
        // After a swipe the shown page already equals the target, so no scroll happens; after
        // auto-advance they differ and an 800 ms scroll runs.
        val page = pagerState.currentPage
        if (page != initialPage.intValue) {
            // Launched in the remembered scope rather than in this effect, so the scroll runs
            // alongside the progress animation and is not cancelled when this effect restarts.
            coroutineScope.launch {
                pagerState.animateScrollToPage(
                    initialPage.intValue,
                    animationSpec = tween(800, easing = EasyInEasyOut)
                )
            }
        }
        // Stopping and snapping to 0 restarts the bar for every new target page; with the default
        // 5000 ms the linear fill takes five seconds.
        alpha.stop()
        alpha.snapTo(0f)
        alpha.animateTo(1f, animationSpec = tween(durationMillis.toInt(), easing = LinearEasing))
    }

    // Once the progress completes, waits a moment and advances to the next page, wrapping around.
    LaunchedEffect(pagerState.currentPage, alpha.value) {
        // This effect restarts on every animation frame because alpha.value is a key, and does
        // nothing until progress is exactly 1.
        if (alpha.value != 1f) {
            return@LaunchedEffect
        }
        alpha.stop()
        // Progress stays at 1 during this pause, so the effect is not restarted by alpha; a page
        // change during the pause cancels it before the advance.
        delay(1000L)
        alpha.snapTo(0f)
        // Wraps around: with 3 items, target 0 becomes 1, 1 becomes 2, and 2 becomes 0.
        initialPage.intValue = if (initialPage.intValue + 1 == items.size) 0 else initialPage.intValue + 1
    }

    // Children are stacked in order: the pager at the bottom, the gradient box above it, and the
    // overlay on top.
    Box(
        modifier = modifier.fillMaxSize()
    ) {
        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .matchParentSize()
                .background(color = UefaTheme.colors.elevation.background, shape = RectangleShape)
                .clipToBounds(),
            flingBehavior = PagerDefaults.flingBehavior(state = pagerState)
        ) { page ->
            itemBuilder(page)
        }
        Box(
            modifier = Modifier
                .matchParentSize()
                .onGloballyPositioned { layoutCoordinates ->
                    drawingSize.value = layoutCoordinates.size
                }
                .drawWithContent {
                    drawContent()
                    drawRect(gradient)
                }
        )
        // The overlay is recomposed with the latest progress value on each animation frame.
        overlay(alpha.value)
    }
}

/**
 * Lays out one item's overlay as a centred column; alpha is the current page's progress and is
 * passed through to the page indicator.
 */
@Composable
fun HeroItemContent(
    modifier: Modifier = Modifier,
    item: HeroItem,
    pagerState: PagerState,
    alpha: Float,
    pageCount: Int,
    header: @Composable BoxScope.(String) -> Unit,
    onActionClick: (Int, Int) -> Unit,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The live tag appears only for live items, ahead of every other element.
        if (item.isLive) {
            LiveTag(
                outlined = true,
                count = R.string.core_live_indicator,
                colors = PkLiveTagFilledColors(
                    dotColor = UefaTheme.colors.neutral.text01.copy(alpha = 0.6f),
                    textColor = UefaTheme.colors.brand.accent01,
                    backgroundColor = UefaTheme.colors.brand.live,
                )
            )
        }
        // The header slot is used only when a sponsor image URL exists and receives that URL.
        item.sponsorImageUrl?.let {
            Box(
                modifier = Modifier
                    .padding(top = UefaTheme.sizes.spacing.xs),
                contentAlignment = Alignment.TopStart,
            ) {
                header(it)
            }
        }
        Spacer(Modifier.height(UefaTheme.sizes.spacing.m))
        // An image takes the place of the title; the title is shown only when titleImageUrl is null.
        item.titleImageUrl?.let {
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.BottomCenter,
            ) {
                showAvatarImage(
                    Modifier.sizeIn(maxWidth = 248.dp, maxHeight = 56.dp),
                    it
                )
            }
        } ?: item.title?.let {
            // The title is limited to two lines.
            AutoDownscaleText(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(horizontal = UefaTheme.sizes.spacing.l),
                text = it,
                textAlign = TextAlign.Center,
                style = UefaTheme.typography.xl_130_SystemBold.copy(
                    platformStyle = PlatformTextStyle(includeFontPadding = false)
                ),
                maxLines = 2,
                color = UefaTheme.colors.neutral.text01,
            )
        }
        // The description is limited to three lines and ellipsized beyond that.
        item.description?.let {
            val textAlign = TextAlign.Center
            Text(
                text = it.resolveComposable(),
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(horizontal = UefaTheme.sizes.spacing.l)
                    .padding(top = UefaTheme.sizes.spacing.s),
                color = UefaTheme.colors.neutral.text02,
                textAlign = textAlign,
                lineHeight = UefaTheme.sizes.lineHeight.s_150,
                overflow = TextOverflow.Ellipsis,
                maxLines = 3,
                style = UefaTheme.typography.s_150_System.copy(
                    platformStyle = PlatformTextStyle(includeFontPadding = false)
                ),
            )
        }
        // Without actions, a spacer of the same height as the action row's bottom padding still
        // separates the text from the indicator.
        if (item.actions.isNotEmpty()) {
            HeroActionRow(
                Modifier.padding(
                    top = UefaTheme.sizes.spacing.l,
                    bottom = UefaTheme.sizes.spacing.l + UefaTheme.sizes.spacing.xs
                ),
                item.actions,
                onActionClick = { actionIndex ->
                    onActionClick(pagerState.currentPage, actionIndex)
                }
            )
        } else {
            Spacer(modifier = Modifier.height(UefaTheme.sizes.spacing.l + UefaTheme.sizes.spacing.xs))
        }
        PageIndicator(
            pageCount,
            remember { derivedStateOf { pagerState.currentPage.toFloat() } },
            alpha,
            Modifier.align(Alignment.CenterHorizontally),
            UefaTheme.colors.brand.accent01,
            UefaTheme.colors.neutral.text03.copy(alpha = 0.55f),
        )
    }
}

@Composable
fun PkHero(
    modifier: Modifier,
    ratio: AspectRatio? = AspectRatio.PORTRAIT,
    items: List<HeroItem>,
    durationMillis: Long = 5000L,
    onItemSelected: (Int) -> Unit,
    onActionClick: (Int, Int) -> Unit,
    // The header gets the item's sponsor image URL.
    header: @Composable BoxScope.(String) -> Unit = { sponsorImageUrl ->
        showAvatarImage(Modifier.sizeIn(maxWidth = 120.dp, maxHeight = 32.dp), sponsorImageUrl)
    },
    itemBuilder: @Composable (Int) -> Unit,
) {
    // The page count lambda reads items.size, so the pager follows the list it was given.
    val pagerState = rememberPagerState { items.size }

    // Fires once with page 0 on first composition and again whenever the current page changes,
    // whether by swipe or by auto-advance.
    LaunchedEffect(pagerState.currentPage) {
        onItemSelected(pagerState.currentPage)
    }

    HeroCarousel(
        modifier = modifier.withAspectRatio(ratio),
        pagerState = pagerState,
        items = items,
        durationMillis = durationMillis,
        itemBuilder = itemBuilder,
        overlay = { progress ->
            HeroItemContent(
                item = items[pagerState.currentPage],
                pagerState = pagerState,
                alpha = progress,
                pageCount = items.size,
                header = header,
                onActionClick = onActionClick,
            )
        }
    )
}
