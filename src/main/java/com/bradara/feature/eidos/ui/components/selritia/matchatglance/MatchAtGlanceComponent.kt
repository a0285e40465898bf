/*
 * Renders the match-at-a-glance strip: a lone summary card is shown on its own, and any other card
 * list goes into a horizontal carousel of summary, stories and media cards. MatchAtGlanceContent
 * keeps its own copy of the card list. That copy is reset whenever a new componentData arrives,
 * and it drops stories or moments cards when their callbacks report a count of zero. Carousel lays
 * the cards out in a LazyRow, reports each newly visible position through onItemAtPositionSeen and
 * picks a composable per card type. Cards before the last add a trailing spacer as the gap between
 * items, and the stories card takes its size from a MutableState owned by the caller.
 */
package com.bradara.feature.eidos.ui.components.selritia.matchatglance

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.torsano.ui.compose.components.lists.row.StorytellerRowState
import com.torsano.ui.compose.components.lists.row.rememberStorytellerRowState
import com.bradara.android.core.component.ui.compose.base.AutoDownscaleText
import com.bradara.android.core.component.ui.compose.fadeGradient
import com.bradara.euro2016.R
import com.bradara.feature.common.components.lazylist.HorizontalListVisibleItemState
import com.bradara.feature.core.panenka.compose.Theme
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.core.panenka.utils.TextViewStyle
import com.bradara.feature.eidos.ui.components.HtmlText
import com.bradara.feature.storyteller.UefaStorytellerStoriesRow
import com.bradara.feature.storyteller.StorytellerThemeType
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow

/**
 * Header shared by the summary and stories cards, cut to one line with an ellipsis. It is padded
 * on start, top and end only, so the content below sets its own top spacing.
 */
@Composable
private fun MatchAtGlanceTitle(text: String) {
    Text(
        text,
        modifier = Modifier.fillMaxWidth().wrapContentHeight().padding(
            start = UefaTheme.sizes.spacing.l,
            top = UefaTheme.sizes.spacing.l,
            end = UefaTheme.sizes.spacing.l
        ),
        color = UefaTheme.colors.neutral.text02,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = UefaTheme.typography.m_130_SystemSemi
    )
}

/**
 * Lays out the cards in a LazyRow and forwards visibility, link and card clicks. The last position
 * is told apart from the rest so that only it omits the trailing gap.
 */
@Composable
private fun Carousel(
    theme: Theme,
    cards: List<MatchAtGlanceComponentData.CardData>,
    cardWidth: Dp,
    storiesCardSize: MutableState<DpSize>,
    onCardClick: (Int, MatchAtGlanceComponentData.CardData) -> Unit,
    onLinkClick: (String, String?) -> Unit,
    onItemAtPositionSeen: (Int) -> Unit,
    onStoryClick: (Int) -> Unit,
    onMomentsLoaded: (Int) -> Unit
) {
    // The same list state drives the LazyRow and the visibility tracker below, so the tracker sees
    // the row's real scroll position.
    val lazyListState = rememberLazyListState()
    val coroutineScope = rememberCoroutineScope()
    // Remembered without keys, so the tracker and its flow live as long as this composable. It
    // also serves as the row's nested scroll connection.
    val lazyListGalleryState = remember {
        HorizontalListVisibleItemState(lazyListState, coroutineScope)
    }
    LaunchedEffect(Unit) {
        // Each batch of newly visible positions (those not seen before) is flattened so the
        // callback runs once per position. A newer batch replaces a batch whose positions have not
        // all been emitted yet.
        lazyListGalleryState.visibleItemsFlowFirstOnly.flatMapLatest { newlyVisibleItems ->
            flow {
                newlyVisibleItems.forEach { emit(it) }
            }
        }.collectLatest {
            onItemAtPositionSeen(it)
        }
    }
    // Summary cards in the carousel take this share of the screen width so that the next card
    // peeks in.
    val fullCardWidthPercentage = 0.85
    // For example, a 400 dp wide screen gives 400 × 0.85 = 340 dp.
    val boxWidth = (LocalConfiguration.current.screenWidthDp * fullCardWidthPercentage).dp
    // One row state is shared by every stories card in this carousel.
    val rowState = rememberStorytellerRowState()
    LazyRow(
        Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .nestedScroll(lazyListGalleryState),
        state = lazyListState,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Items are keyed by position, so removing a card shifts the keys of every card after it.
        itemsIndexed(cards, key = { index, _ -> index }) { pos, card ->
            when (card) {
                is MatchAtGlanceComponentData.SummaryCard -> {
                    // Uses the 85% width and cardWidth as the height, with a gap after it unless
                    // it is the last card.
                    MatchAtGlanceSummaryCard(
                        card,
                        DpSize(boxWidth, cardWidth),
                        pos != cards.lastIndex,
                        onLinkClick
                    )
                }
                is MatchAtGlanceComponentData.StoriesCard -> {
                    // Passing expanded = false on the last card suppresses its trailing gap.
                    MatchAtGlanceStoriesCard(
                        card,
                        cardWidth,
                        theme,
                        expanded = pos != cards.lastIndex,
                        rowState,
                        storiesCardSize,
                        onStoryClick
                    )
                }
                is MatchAtGlanceComponentData.VideoCard,
                is MatchAtGlanceComponentData.ArticleCard,
                is MatchAtGlanceComponentData.LinkCard -> {
                    // The click reports the item's position along with the card; the card value
                    // MediaCard passes back is not used here.
                    MediaCard(
                        card,
                        cardWidth,
                        pos != cards.lastIndex
                    ) {
                        onCardClick(pos, card)
                    }
                }
                is MatchAtGlanceComponentData.MomentsCard -> {}
            }
        }
    }
}

/**
 * Public entry point. It picks the single-summary layout or the carousel and prunes empty stories
 * or moments cards from its local list.
 */
@Composable
fun MatchAtGlanceContent(
    theme: Theme,
    componentData: MatchAtGlanceComponentData,
    storiesCardSize: MutableState<DpSize>,
    onCardClick: (Int, MatchAtGlanceComponentData.CardData) -> Unit,
    onLinkClick: (String, String?) -> Unit,
    onItemAtPositionSeen: (Int) -> Unit
) {
    // Passed to every card; summary cards use it as their height, for example DpSize(340 dp, 160
    // dp) in the carousel.
    val cardWidth = 160.dp
    // Keyed on componentData, so cards removed by the callbacks below come back when a new
    // componentData instance arrives.
    var uiCards by remember(componentData) { mutableStateOf(componentData.data) }
    Box(
        Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(
                top = UefaTheme.sizes.spacing.xl,
                bottom = UefaTheme.sizes.spacing.s
            )
    ) {
        // Only an exact single summary card gets the standalone layout; a one-item list of any
        // other type still goes through the carousel.
        if ((uiCards.size == 1) && (uiCards.first() is MatchAtGlanceComponentData.SummaryCard)) {
            Box(
                Modifier.padding(
                    horizontal = UefaTheme.sizes.spacing.l
                )
            ) {
                // An unspecified width leaves the width to the padded parent's constraints, while
                // the height stays at 160 dp. No gap is needed because nothing follows.
                MatchAtGlanceSummaryCard(
                    uiCards.first() as MatchAtGlanceComponentData.SummaryCard,
                    DpSize(Dp.Unspecified, cardWidth),
                    showDivider = false,
                    onLinkClick
                )
            }
        } else {
            MatchAtGlanceCarouselContent@ run {
                // Every other card list, including an empty one, is shown as a carousel.
                Carousel(
                    theme,
                    uiCards,
                    cardWidth,
                    storiesCardSize,
                    onCardClick,
                    onLinkClick,
                    onItemAtPositionSeen,
                    onStoryClick = { storiesCount ->
                        if (storiesCount == 0) {
                            // For example, [Summary, Stories] with zero stories becomes [Summary],
                            // and the next composition switches to the standalone summary layout.
                            uiCards = uiCards.filterNot { it is MatchAtGlanceComponentData.StoriesCard }
                        }
                    },
                    onMomentsLoaded = { momentsCount ->
                        if (momentsCount == 0) {
                            // Moments cards draw nothing in the carousel, but they still take a
                            // position, so they are removed once none are loaded.
                            uiCards = uiCards.filterNot { it is MatchAtGlanceComponentData.MomentsCard }
                        }
                    }
                )
            }
        }
    }
}

/**
 * Image tile for video, article and link cards: a cropped picture with an optional play icon and a
 * title at the bottom, clickable as a whole.
 */
@Composable
private fun MediaCard(
    data: MatchAtGlanceComponentData.CardData,
    width: Dp,
    showDivider: Boolean,
    onClick: (MatchAtGlanceComponentData.CardData) -> Unit
) {
    // Fixed dimension for media tiles, paired with the width passed in.
    val height = 128.dp

    Row {
        // Clipping comes before clickable, so the touch ripple follows the rounded corners. The
        // click hands back this card's data.
        ConstraintLayout(
            modifier = Modifier
                .size(height, width)
                .clip(RoundedCornerShape(UefaTheme.sizes.roundCorners.xl))
                .clickable { onClick(data) }
        ) {
            val playIcon = createRef()
            val title = createRef()
            val image = createRef()

            // Fades the image in over 300 ms once it loads. Crop with top-center alignment keeps
            // the top of the picture when the aspect ratios differ.
            Image(
                painter = rememberAsyncImagePainter(
                    ImageRequest.Builder(LocalContext.current)
                        .data(data.imageUrl)
                        .crossfade(300)
                        .build()
                ),
                contentDescription = data.title,
                modifier = Modifier
                    .fillMaxSize()
                    .constrainAs(image) {
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    }
                    .fadeGradient(),
                alignment = Alignment.TopCenter,
                contentScale = ContentScale.Crop
            )

            // Only video cards show the 24 dp play icon, pinned to the top-end corner inside the
            // tile's medium padding.
            if (data is MatchAtGlanceComponentData.VideoCard) {
                Image(
                    painter = painterResource(R.drawable.ic_play),
                    contentDescription = data.title,
                    modifier = Modifier
                        .padding(UefaTheme.sizes.spacing.m)
                        .size(24.dp)
                        .constrainAs(playIcon) {
                            top.linkTo(parent.top)
                            end.linkTo(parent.end)
                        }
                )
            }

            // With a null title no text is drawn; otherwise the title is anchored to the bottom
            // edge and limited to two lines.
            data.title?.let { text ->
                AutoDownscaleText(
                    Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(UefaTheme.sizes.spacing.l)
                        .constrainAs(title) {
                            bottom.linkTo(parent.bottom)
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                        },
                    text,
                    style = UefaTheme.typography.xs_130_System,
                    maxLines = 2,
                    color = UefaTheme.colors.neutral.text05
                )
            }
        }

        // Horizontal gap to the next carousel item, left out for the last card.
        if (showDivider) {
            Spacer(
                Modifier.width(UefaTheme.sizes.spacing.m)
            )
        }
    }
}

/**
 * Stories tile: a header above a single-collection stories row, sized by state that the caller
 * owns.
 */
@Composable
private fun MatchAtGlanceStoriesCard(
    card: MatchAtGlanceComponentData.StoriesCard,
    width: Dp,
    theme: Theme,
    expanded: Boolean,
    rowState: StorytellerRowState,
    expandedState: MutableState<DpSize>,
    onStoryClick: (Int) -> Unit
) {
    Row {
        // Reading the shared state during composition makes this card recompose whenever the owner
        // changes the size.
        val cardSize = expandedState.value
        // The card's story collection, remembered for as long as the card's collection stays the same.
        val stories = remember(card.collection) { listOf(card.collection) }
        Column(
            Modifier
                .size(cardSize)
                .clip(RoundedCornerShape(UefaTheme.sizes.roundCorners.xl))
                .background(UefaTheme.colors.elevation.elevation01),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            MatchAtGlanceTitle(stringResource(R.string.storyteller_search_stories_header))
            // The row hides itself (0 dp) when its collection has no stories; it reports no count,
            // so the card keeps its size.
            UefaStorytellerStoriesRow(
                modifier = Modifier
                    .height(110.dp)
                    .padding(top = UefaTheme.sizes.spacing.xl),
                type = StorytellerThemeType.SINGLE_ITEM,
                theme = theme,
                list = stories,
                cornerRadius = 1,
                state = rowState,
            )
        }

        // A zero-width card gets no gap, so a collapsed stories card leaves no empty space; the
        // last card also gets none.
        if (cardSize.width != 0.dp && expanded) {
            Spacer(
                Modifier.width(UefaTheme.sizes.spacing.m)
            )
        }
    }
}

/**
 * Text card with a title and an HTML body. Its size is given by the caller, which differs between
 * the carousel and the standalone layout.
 */
@Composable
private fun MatchAtGlanceSummaryCard(
    card: MatchAtGlanceComponentData.SummaryCard,
    size: DpSize,
    showDivider: Boolean,
    onClick: (String, String?) -> Unit
) {
    Row {
        Column(
            Modifier
                .size(size)
                .clip(RoundedCornerShape(UefaTheme.sizes.roundCorners.xl))
                .background(UefaTheme.colors.elevation.elevation01)
        ) {
            MatchAtGlanceTitle(card.title)
            // Fills the rest of the card and shows up to six lines. The color is converted to an
            // ARGB int for this text view. A link click forwards only the link with a null second
            // argument, and clicks without a link are ignored.
            HtmlText(
                Modifier
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .padding(
                        start = UefaTheme.sizes.spacing.xl,
                        top = UefaTheme.sizes.spacing.xl,
                        end = UefaTheme.sizes.spacing.xl,
                        bottom = UefaTheme.sizes.spacing.l
                    ),
                htmlText = card.text,
                color = UefaTheme.colors.neutral.text01.toArgb(),
                onClickLink = { _, link, _ ->
                    link?.let { onClick(it, null) }
                },
                textViewStyle = TextViewStyle.fromTextStyle(
                    LocalContext.current,
                    UefaTheme.typography.s_150_System
                ),
                maxLines = 6
            )
        }

        // Horizontal gap to the next carousel item; the standalone layout turns it off.
        if (showDivider) {
            Spacer(
                Modifier.width(UefaTheme.sizes.spacing.m)
            )
        }
    }
}
