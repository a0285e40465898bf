/*
 * Renders the top scorer ranking screen with Compose. TopScorerContent collects the view model's
 * state flow, applies its theme and passes the state and callbacks to TopScorerScreen. That screen
 * sets a collapsing toolbar above either a spinner or a LazyColumn. The column turns each entry,
 * by its type, into a full card, a compact row, the ranking criteria text, a trophy article tile
 * or a caller-drawn ad. Player clicks travel up as player ids, and trophy share clicks become a
 * send chooser built in TopScorerContent.
 */
package com.bradara.feature.topscorer

import android.content.Intent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.compose.rememberAsyncImagePainter
import com.bradara.android.core.component.ui.AspectRatio
import com.bradara.android.core.component.ui.aspectRatioOf
import com.bradara.android.core.component.ui.compose.articles.ArticleViewTitleComponent
import com.bradara.android.core.component.ui.compose.divider.Divider
import com.bradara.android.core.component.ui.compose.newImageRequestBuilder
import com.bradara.android.core.component.ui.compose.playerlist.ItemState
import com.bradara.android.core.component.ui.compose.playerlist.ListItemModel
import com.bradara.android.core.component.ui.compose.playerlist.ListItemWithOptions
import com.bradara.android.videoplayer.VideoFormat
import com.bradara.feature.core.hilt.CoreUiResources
import com.bradara.feature.core.network.misc.Environment
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.core.panenka.compose.provideTheme
import com.bradara.feature.core.utils.UIState
import com.bradara.feature.eidos.ui.components.card.RoundedCardType
import com.bradara.feature.eidos.ui.components.card.VideoCardComposeComponent
import com.bradara.feature.eidos.ui.data.VideoCardUiModel
import com.bradara.features.eidos.api.models.PhotoContentItem
import com.bradara.feature.common.components.appbar.ScrollableAppBar
import me.onebone.toolbar.CollapsingToolbarScaffold
import me.onebone.toolbar.ScrollStrategy
import me.onebone.toolbar.rememberCollapsingToolbarScaffoldState

/**
 * The title is a format string with at most one argument. The toolbar fills it with the sponsor
 * name on success and with an empty string on error, and shows it blank while loading. The list
 * always gets the empty-filled version.
 */
@Composable
fun TopScorerScreen(
    state: UIState<TopScorerUiData>,
    title: String,
    resources: CoreUiResources,
    onBackPressed: () -> Unit,
    onItemClicked: (String) -> Unit,
    onTrophyClicked: () -> Unit,
    onTrophyTitleClicked: (String, String) -> Unit,
    renderAdView: @Composable (UiAdViewModel) -> Unit,
    environment: Environment
) {
    // Filling the placeholder with an empty string can leave a dangling space, which trim removes.
    // For example, "Top scorers %s" becomes "Top scorers". A title with no specifier passes
    // through unchanged, because format ignores extra arguments.
    val finalTitle = String.format(title, "").trim()

    // While loading, the toolbar shows no title at all, rather than the unsponsored one used on
    // error.
    val rankingTitle = when (state) {
        is UIState.Loading -> ""
        is UIState.Success -> String.format(title, state.data.sponsorName).trim()
        is UIState.Error -> finalTitle
    }

    // The state is remembered across recompositions and is shared with ScrollableAppBar, so the
    // app bar can follow how far the toolbar has collapsed.
    val toolbarState = rememberCollapsingToolbarScaffoldState()

    // With ExitUntilCollapsed, scrolling the body shrinks the toolbar down to its collapsed size,
    // where it stays while the list keeps scrolling.
    CollapsingToolbarScaffold(
        modifier = Modifier.fillMaxSize(),
        state = toolbarState,
        scrollStrategy = ScrollStrategy.ExitUntilCollapsed,
        toolbar = {
            // The title as given, on the regular header, without the back button's extra height.
            ScrollableAppBar(
                state = toolbarState,
                title = rankingTitle,
                image = resources.getRegularHeader(),
                onBackPressed = onBackPressed
            )
        }
    ) {
        // An error leaves the body empty, so only the toolbar with the unsponsored title is shown.
        when (state) {
            is UIState.Loading -> LoadingIndicator()
            is UIState.Success -> ListOfTopScorers(
                resources = resources,
                title = finalTitle,
                items = state.data.items,
                onItemClicked = onItemClicked,
                onTrophyClicked = onTrophyClicked,
                onTrophyTitleClicked = onTrophyTitleClicked,
                renderAdView = renderAdView,
                environment = environment
            )
            is UIState.Error -> Unit
        }
    }
}

/**
 * Draws the entries in the order given, with no keys, so Compose tracks each entry by its
 * position. The 100dp bottom padding lets the last entry scroll clear of anything drawn over the
 * bottom of the screen.
 */
@Composable
fun ListOfTopScorers(
    resources: CoreUiResources,
    title: String,
    items: List<TopScorerItem>,
    onItemClicked: (String) -> Unit,
    onTrophyClicked: () -> Unit,
    onTrophyTitleClicked: (String, String) -> Unit,
    renderAdView: @Composable (UiAdViewModel) -> Unit,
    environment: Environment
) {
    LazyColumn(
        modifier = Modifier
            .background(UefaTheme.colors.elevation.background, RectangleShape)
            .fillMaxWidth(),
        contentPadding = PaddingValues(bottom = 100.dp)
    ) {
        // The index is not used; the rank comes from each card item itself.
        itemsIndexed(items) { _, item ->
            when (item) {
                is TopScorerCardItem -> {
                    // isFullCard chooses between the large media card and the compact row. Both
                    // report clicks through the same onItemClicked callback.
                    if (item.isFullCard) {
                        TopScorerCard(
                            item = item,
                            subtitle = title,
                            onItemClicked = onItemClicked
                        )
                    } else {
                        // The row's background is elevation01, set on top of the column's plain
                        // background, so compact rows read as one raised block.
                        TopScorerListItem(
                            modifier = Modifier.background(
                                color = UefaTheme.colors.elevation.elevation01,
                                shape = RectangleShape
                            ),
                            item = item,
                            onItemClicked = onItemClicked
                        )
                    }
                }
                is TopScorerRankingCriteriaItem -> {
                    RankingCriteria(item)
                }
                is TopScorerTrophyItem -> TrophyItem(
                    item = item,
                    resources = resources,
                    onClick = onTrophyClicked,
                    onTrophyTitleClick = onTrophyTitleClicked,
                    environment = environment
                )
                is AdBannerItem -> renderAdView(item.adViewModel)
            }
        }
    }
}

/**
 * Fills all of the space the scaffold gives its body and centres a white spinner in it.
 */
@Composable
fun LoadingIndicator() {
    Box(
        modifier = Modifier
            .fillMaxSize()
    ) {
        CircularProgressIndicator(
            modifier = Modifier.align(Alignment.Center),
            color = Color.White
        )
    }
}

/**
 * Wide videos get RoundedCardType.TOP, which leaves the bottom edge square so the footer can sit
 * beneath the video. Every other format gets FULL rounding. The two click arguments are dropped
 * and only the no-argument callback fires.
 */
@Composable
fun VideoCard(videoCardUiModel: VideoCardUiModel, onVideoCardClicked: () -> Unit) {
    Box(
        modifier = Modifier.wrapContentSize()
    ) {
        VideoCardComposeComponent(
            model = videoCardUiModel,
            type = if (videoCardUiModel.videoAsset.format == VideoFormat.Wide) RoundedCardType.TOP else RoundedCardType.FULL,
        ) { _, _ ->
            onVideoCardClicked()
        }
    }
}

/**
 * Wraps the card body in a padded, rounded Card. The optional spacers sit outside the Card, so
 * they add space between cards rather than inside one.
 */
@Composable
fun TopScorerCard(
    item: TopScorerCardItem,
    subtitle: String?,
    onItemClicked: (String) -> Unit
) {
    // Only the leader gets this extra top gap, which separates the first card from whatever is
    // above it.
    if (item.rank == 1) Spacer(modifier = Modifier.height(UefaTheme.sizes.spacing.s))
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(
                horizontal = UefaTheme.sizes.spacing.m,
                vertical = UefaTheme.sizes.spacing.s
            ),
        shape = RoundedCornerShape(UefaTheme.sizes.roundCorners.m),
        backgroundColor = UefaTheme.colors.elevation.elevation01
    ) {
        TopScorerCardComposable(
            item = item,
            subtitle = subtitle,
            onItemClicked = onItemClicked
        )
    }
    // The spacer acts as the divider here, because cards draw no line between each other.
    if (item.addDivider) Spacer(modifier = Modifier.height(UefaTheme.sizes.spacing.s))
}

/**
 * The body of a top scorer card: the video (with the footer laid over portrait and square videos)
 * or the player image, the rank in the top-start corner ("#1" followed by the subtitle for the
 * leader), and the footer below for images and wide videos.
 */
@Composable
fun TopScorerCardComposable(
    item: TopScorerCardItem,
    subtitle: String?,
    onItemClicked: (String) -> Unit
) {
    // Both values are read once, and the video branch and the footer check below rely on the same
    // videoModel.
    val videoModel = item.topScorerVideoCardUiModel
    val topScorer = item.topScorer
    Column {
        Box(contentAlignment = Alignment.BottomStart) {
            // A card flagged as video but without a model falls through to the image branch.
            if (item.isVideoCard && videoModel != null) {
                VideoCard(videoModel) { item.onVideoCardClicked() }
                val format = videoModel.videoAsset.format
                // For portrait and square videos, the footer is laid over the bottom centre of the
                // video instead of below it.
                if (format == VideoFormat.Portrait || format == VideoFormat.Square) {
                    TopScorerCard(
                        modifier = Modifier.align(Alignment.BottomCenter),
                        model = topScorer,
                        onTopScorerClick = { onItemClicked(it.playerId) }
                    )
                }
            } else {
                // The item's own image wins, without an avatar; else the player's fallback image
                // with the avatar.
                val (imageUrl, avatarUrl) = item.imageUrl?.let { it to "" }
                    ?: (topScorer.fallbackUrl to topScorer.playerAvatarUrl)
                RenderInnerImage(imageUrl, avatarUrl, topScorer.playerId, onItemClicked)
            }
            // A rank of 1 with subtitle "Top scorers" gives "#1 Top scorers"; a rank of 3 gives
            // just "#3".
            val rankText = if (item.rank == 1) "#${item.rank} $subtitle" else "#${item.rank}"
            Text(
                text = rankText,
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .wrapContentSize()
                    .padding(UefaTheme.sizes.spacing.xs),
                color = UefaTheme.colors.neutral.text01,
                style = UefaTheme.typography.xs_130_SystemSemi
            )
        }
        // Video cards show the footer below only for wide videos.
        val format = if (item.isVideoCard) videoModel?.videoAsset?.format else null
        // The footer is drawn below unless it was already overlaid. For an image card, format is
        // null, so the footer is shown. A wide video is shown too. Portrait and square videos are
        // skipped because their footer is inside the Box. A video card with a null model also gets
        // the footer, matching its image fallback.
        if (!(item.isVideoCard && format != null && format != VideoFormat.Wide)) {
            TopScorerCard(model = topScorer, onTopScorerClick = { onItemClicked(it.playerId) })
        }
    }
}

/**
 * Builds one compact ranking row from the player and team fields, with the goal count as its
 * label. The divider that follows is optional.
 */
@Composable
fun TopScorerListItem(
    modifier: Modifier,
    item: TopScorerCardItem,
    onItemClicked: (String) -> Unit
) {
    // The goals are the row's label; the club's name and badge make the second line. The built
    // row draws no index, so the rank rides in the model's subtitle.
    ListItemWithOptions(
        modifier = modifier.padding(horizontal = UefaTheme.sizes.spacing.m),
        model = ListItemModel(
            id = item.topScorer.playerId,
            avatarUrl = item.topScorer.playerAvatarUrl,
            primaryText = item.topScorer.playerName,
            subtitle = "#${item.rank}",
            secondaryText = item.topScorer.teamName,
            trailingText = item.topScorer.teamBadgeUrl
        ),
        state = ItemState.Clickable<ListItemModel> {
            // The model's id is the player id, so the callback gets the same value the full card
            // passes.
            onItemClicked(it.id)
        },
        showIcon = true,
        showLabel = true,
        label = item.topScorer.goals.toString()
    )
    // The divider gets the same modifier as the row, including its background, plus another
    // horizontal padding on top of it.
    if (item.addDivider) {
        Divider(
            modifier = modifier.padding(horizontal = UefaTheme.sizes.spacing.m)
        )
    }
}

/**
 * Writes the title in bold, then the criteria in the regular weight after one space, as a single
 * wrapping text block.
 */
@Composable
fun RankingCriteria(item: TopScorerRankingCriteriaItem) {
    val titleTextStyle = UefaTheme.typography.s_150_SystemBold
    // Only size, weight and style are taken from the typography entries. The colour is forced to
    // text02 so both spans match.
    val boldStyle = SpanStyle(
        color = UefaTheme.colors.neutral.text02,
        fontSize = titleTextStyle.fontSize,
        fontWeight = titleTextStyle.fontWeight,
        fontStyle = titleTextStyle.fontStyle
    )
    val criteriaTextStyle = UefaTheme.typography.s_150_System
    val normalStyle = SpanStyle(
        color = UefaTheme.colors.neutral.text02,
        fontSize = criteriaTextStyle.fontSize,
        fontWeight = criteriaTextStyle.fontWeight,
        fontStyle = criteriaTextStyle.fontStyle
    )
    val annotatedString = buildAnnotatedString {
        withStyle(boldStyle) {
            append(item.title.resolve(LocalContext.current))
        }
        withStyle(normalStyle) {
            append(" ${item.criteria.resolve(LocalContext.current)}")
        }
    }
    // There is no bottom padding, so the next list entry supplies the gap below this text.
    Text(
        text = annotatedString,
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = UefaTheme.sizes.spacing.m,
                top = UefaTheme.sizes.spacing.m,
                end = UefaTheme.sizes.spacing.m
            ),
        textAlign = TextAlign.Start
    )
}

/**
 * Connects the view model to the screen. Player and trophy clicks go straight to its handlers,
 * while share clicks are handled here, because they need the Android context.
 */
@Composable
fun TopScorerContent(
    title: String,
    onBackPressed: () -> Unit,
    renderAdView: @Composable (UiAdViewModel) -> Unit,
    viewModel: ITopScorerViewModel,
    environment: Environment
) {
    // The screen starts in Loading until the flow emits. Collection stops while the lifecycle is
    // below STARTED and picks up the latest value again on return.
    val state by viewModel.stateFlow.collectAsStateWithLifecycle(UIState.Loading)
    val context = LocalContext.current
    provideTheme(viewModel.theme) {
        // The trophy's share action sends the article's title and web link.
        TopScorerScreen(
            state = state,
            title = title,
            resources = viewModel.uiResources,
            onBackPressed = onBackPressed,
            onItemClicked = viewModel.onPlayerClick,
            onTrophyClicked = viewModel.onTrophyClick,
            onTrophyTitleClicked = { articleTitle, webUrl ->
                val send = Intent(Intent.ACTION_SEND)
                    .setType("text/plain")
                    .putExtra(Intent.EXTRA_SUBJECT, articleTitle)
                    .putExtra(Intent.EXTRA_TEXT, webUrl)
                context.startActivity(Intent.createChooser(send, articleTitle))
            },
            renderAdView = renderAdView,
            environment = environment
        )
    }
}

/**
 * Draws a rounded wide-ratio tile. The article's first usable photo fills the tile, and the
 * article title component sits along its bottom. Both the image and the title run onClick, and the
 * share action passes the title and web link up.
 */
@Composable
fun TrophyItem(
    item: TopScorerTrophyItem,
    resources: CoreUiResources,
    onClick: () -> Unit,
    onTrophyTitleClick: (String, String) -> Unit,
    environment: Environment
) {
    // The tile is padded on three sides only; the entry below provides the bottom gap.
    val padding = UefaTheme.sizes.spacing.m

    Box(
        modifier = Modifier
            .padding(start = padding, top = padding, end = padding)
            .aspectRatioOf(AspectRatio.WIDE_SCREEN)
            .clip(RoundedCornerShape(UefaTheme.sizes.roundCorners.m)),
        contentAlignment = Alignment.BottomCenter
    ) {
        // One fallback drawable serves as the placeholder while loading, the image on error and
        // the image when there is no data.
        val placeholder = resources.getTopScorerCardFallback()
        Image(
            modifier = Modifier
                .fillMaxSize()
                .aspectRatioOf(AspectRatio.WIDE_SCREEN)
                .clickable { onClick() },
            contentScale = ContentScale.Crop,
            contentDescription = null,
            painter = rememberAsyncImagePainter(
                LocalContext.current.newImageRequestBuilder()
                    .data(item.articleModel.data.document?.mediagroup?.firstOrNull {
                        // Picks the first media entry that resolves to an image URL for this
                        // environment, then resolves it again to get the URL. A missing document,
                        // a missing media group or no match leaves the data null, so the fallback
                        // is shown.
                        PhotoContentItem.getImageUrl(it, environment) != null
                    }
                        ?.let { PhotoContentItem.getImageUrl(it, environment) })
                    .placeholder(placeholder)
                    .error(placeholder)
                    .fallback(placeholder)
                    .build()
            )
        )

        // The apply block makes the article data's title and buildWebUrl reachable without
        // qualification, with the context also in scope as a receiver.
        item.articleModel.data.apply {
            with(LocalContext.current) {
                // The link is computed on every composition. A null title or link is shared as an
                // empty string.
                val webUrl = buildWebUrl()
                ArticleViewTitleComponent(
                    title = title.orEmpty(),
                    onTitleClick = { onClick() },
                    onShareClick = { onTrophyTitleClick(title.orEmpty(), webUrl.orEmpty()) }
                )
            }
        }
    }
}
