/*
 * Renders one commentary entry as a Row: a thin accent bar for star reporters beside a column of
 * tags, reporter header, title, typed body items and a like/dislike footer. The column reports its
 * pixel height through onSizeChanged into a remembered MutableIntState, and the bar reads that
 * state to match it. The callbacks given to renderCommentContainer are passed down to the body
 * renderers and the footer, and some are adapted on the way: gallery taps gain their photo list
 * and sponsor, and article shares gain a Context. resolveSpacing picks each body item's top
 * padding from its position, its kind and whether anything is drawn above the list.
 */
package com.bradara.feature.eidos.ui.components.selritia.commentcontainer

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.bradara.android.core.component.ui.compose.tag.TagDefinition
import com.bradara.android.core.component.ui.compose.tag.TagFlow
import com.bradara.feature.common.components.selritia.EditorialPostFooter
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.common.components.likeDislike.LikeDislikeButtonData
import com.bradara.feature.core.panenka.utils.TextViewStyle
import com.bradara.feature.core.utils.date.formatTimeAgo
import com.bradara.feature.eidos.ui.components.HtmlText
import com.bradara.feature.eidos.ui.components.card.ArticleCard
import com.bradara.feature.eidos.ui.components.card.ArticleCardUiModel
import com.bradara.feature.eidos.ui.components.card.RoundedCardType
import com.bradara.feature.eidos.ui.components.card.VideoCardComposeComponent
import com.bradara.feature.eidos.ui.components.selritia.AspectRatioComposeData
import com.bradara.feature.eidos.ui.components.selritia.AspectRatioImageComponent
import com.bradara.feature.eidos.ui.components.selritia.commentary.ReporterCommentaryData
import com.bradara.feature.eidos.ui.components.selritia.reporterheader.MatchReporterHeaderComponent
import com.bradara.feature.eidos.ui.components.selritia.reporterheader.MatchReporterHeaderData
import com.bradara.feature.eidos.ui.components.photogallery.GalleryCompositionComponent
import com.bradara.feature.eidos.ui.components.photogallery.UiGalleryData
import com.bradara.feature.eidos.ui.components.photogallery.UiGalleryPhotoItem
import com.bradara.feature.eidos.ui.components.photogallery.UiGallerySponsorData
import com.bradara.feature.eidos.ui.data.VideoCardUiModel

/**
 * The bar's size comes only from the caller's modifier. When isStarReporter is false nothing is
 * emitted, so the bar takes no width in the Row and the content starts at the Row's edge.
 */
@Composable
private fun renderHighlightBackground(modifier: Modifier, isStarReporter: Boolean) {
    if (isStarReporter) {
        Box(
            modifier = modifier
                .background(UefaTheme.colors.brand.accent01, RectangleShape)
        )
    }
}

@Composable
private fun renderTags(modifier: Modifier, list: List<TagDefinition>) {
    // An empty list emits nothing, so its top padding is skipped as well.
    if (list.isNotEmpty()) {
        TagFlow(modifier = modifier, tags = list)
    }
}

@Composable
private fun renderReporterHeader(modifier: Modifier, data: MatchReporterHeaderData, isStarReporter: Boolean) {
    MatchReporterHeaderComponent(modifier, data, isStarReporter)
}

/**
 * Only null suppresses the Text. An empty string still produces a padded, empty Text, while
 * hasContentAbove counts only a non-empty title.
 */
@Composable
private fun renderOptionalText(modifier: Modifier, text: String?) {
    if (text != null) {
        Text(
            modifier = modifier,
            text = text,
            color = UefaTheme.colors.neutral.text01,
            style = UefaTheme.typography.xs_130_System
        )
    }
}

/**
 * Sections render top to bottom in a fixed order. The header and footer are skipped when their
 * data is null. Only the first body item's spacing depends on what was drawn above it.
 */
@Composable
fun renderCommentContainer(
    modifier: Modifier,
    data: CommentContainerComponentData,
    onArticleShare: (Context, String, String) -> Unit,
    onArticleClick: () -> Unit,
    onVideoClick: (videoId: String, requireLogin: Boolean) -> Unit,
    onGalleryImageClick: (List<UiGalleryPhotoItem>, Int, UiGallerySponsorData?) -> Unit,
    onImageClick: (url: String, photoId: String, caption: String?) -> Unit,
    onLinkClick: (String, String?) -> Unit,
    onLikeClick: (LikeDislikeButtonData, Boolean) -> Unit,
    onDislikeClick: (LikeDislikeButtonData, Boolean) -> Unit
) {
    // Measured height of the content column, used to size the highlight bar
    val density = LocalDensity.current
    // Starts at 0, so on the first frame the highlight bar has zero height. Once the content is
    // measured the state is updated and the bar is recomposed at full height.
    var heightState: MutableIntState = remember { mutableIntStateOf(0) }

    // The size is reported in pixels, and each change recomposes the bar. The bar only copies the
    // content column's height, so the Row follows the content whether it grows or shrinks.
    Row(modifier = modifier) {
        // Highlight bar, as tall as the measured content
        renderHighlightBackground(
            Modifier
                .width(4.dp)
                .height(with(density) { heightState.intValue.toDp() }),
            data.isStarReporter
        )

        // Main content
        Column(modifier = Modifier.onSizeChanged { sizeState -> heightState.intValue = sizeState.height }) {

            // Tags
            renderTags(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(
                        start = UefaTheme.sizes.spacing.m,
                        top = UefaTheme.sizes.spacing.l,
                        end = UefaTheme.sizes.spacing.m
                    ),
                list = data.tags.filterIsInstance<TagDefinition>()
            )

            // Reporter Header
            data.headerData?.let {
                // isStarReporter is passed to the header as well as to the bar, so both follow the
                // same flag.
                renderReporterHeader(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(
                            start = UefaTheme.sizes.spacing.m,
                            top = UefaTheme.sizes.spacing.l,
                            end = UefaTheme.sizes.spacing.m
                        ),
                    data = it,
                    isStarReporter = data.isStarReporter
                )
            }

            // Title
            renderOptionalText(
                Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(
                        start = UefaTheme.sizes.spacing.m,
                        top = UefaTheme.sizes.spacing.l,
                        end = UefaTheme.sizes.spacing.m
                    ),
                data.title
            )

            // Body components
            val hasContentAbove = data.headerData != null || !data.title.isNullOrEmpty() || data.tags.isNotEmpty()
            // hasContentAbove checks the unfiltered tags list, while renderTags receives only its
            // TagDefinition elements. A list holding no TagDefinition still counts as content
            // above. filterNotNull runs before indexing, so the first non-null body item is index
            // 0.
            renderCommentList(
                hasContentAbove,
                data.bodyComponents.filterNotNull(),
                onGalleryImageClick,
                onImageClick,
                onLinkClick,
                onArticleShare,
                onArticleClick,
                onVideoClick
            )

            // Footer
            data.footerData?.let {
                // No footer is drawn without footerData, and the like and dislike callbacks then
                // go unused.
                renderFooter(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    data = it,
                    onLikeClick = onLikeClick,
                    onDislikeClick = onDislikeClick
                )
            }
        }
    }
}

@Composable
private fun renderFooter(modifier: Modifier, data: CommentContainerComponentData.FooterData, onLikeClick: (LikeDislikeButtonData, Boolean) -> Unit, onDislikeClick: (LikeDislikeButtonData, Boolean) -> Unit) {
    // The Context is needed to turn the publication date into relative text through formatTimeAgo.
    // That text is produced during composition, so it changes only when this footer recomposes.
    val context: Context = LocalContext.current
    EditorialPostFooter(
        modifier = modifier,
        publicationTimeText = data.publicationTimeDate.formatTimeAgo(context),
        likeDislikeState = data.likeDislikeData,
        primaryColor = UefaTheme.colors.neutral.text03,
        secondaryColor = UefaTheme.colors.neutral.text01,
        onLikeClick = { likeDislike, selected -> onLikeClick(likeDislike, selected) },
        onDislikeClick = { likeDislike, selected -> onDislikeClick(likeDislike, selected) }
    )
}

/**
 * Items are matched by runtime type. An item of any type not listed in the when draws nothing but
 * still takes its index. For example, with nothing above and the list [unknown, gallery], the
 * gallery is at index 1 and gets spacing.m instead of 0.dp.
 */
@Composable
private fun renderCommentList(
    hasContentAbove: Boolean,
    items: List<Any>,
    onGalleryImageClick: (List<UiGalleryPhotoItem>, Int, UiGallerySponsorData?) -> Unit,
    onImageClick: (url: String, photoId: String, caption: String?) -> Unit,
    onLinkClick: (String, String?) -> Unit,
    onArticleShare: (Context, String, String) -> Unit,
    onArticleClick: () -> Unit,
    onVideoClick: (videoId: String, requireLogin: Boolean) -> Unit
) {

    Column(modifier = Modifier.fillMaxWidth().wrapContentHeight()) {

        // The index passed to resolveSpacing is the position in the filtered list, not a count of
        // items actually drawn.
        items.forEachIndexed { index, item ->
            when (item) {
                is UiGalleryData -> {
                    // The gallery reports only the tapped position. Its photos and sponsor are
                    // attached here.
                    GalleryCompositionComponent(
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .padding(
                                top = resolveSpacing(
                                    hasContentAbove = hasContentAbove,
                                    index = index,
                                    isImageComponent = true,
                                    spacingSizeAfter = UefaTheme.sizes.spacing.m
                                )
                            ),
                        data = item,
                        onImageClick = { position -> onGalleryImageClick(item.data, position, item.sponsorData) }
                    )
                }

                is AspectRatioComposeData -> {
                    // Spacing matches the gallery: 0.dp when first with nothing above, otherwise
                    // spacing.m. The click forwards url, photoId and caption unchanged.
                    AspectRatioImageComponent(
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .padding(
                                top = resolveSpacing(
                                    hasContentAbove = hasContentAbove,
                                    index = index,
                                    isImageComponent = true,
                                    spacingSizeAfter = UefaTheme.sizes.spacing.m
                                )
                            ),
                        data = item,
                        onClick = { imageUrl, photoId, caption -> onImageClick(imageUrl, photoId, caption) }
                    )
                }

                is ReporterCommentaryData -> {
                    // Text items, unlike image and card items, also get horizontal padding of
                    // spacing.m, so they are inset while the others span the full width.
                    val context: Context = LocalContext.current
                    val textStyle: TextStyle = UefaTheme.typography.s_150_System
                    // The converted style is cached per htmlText. A change in context or theme
                    // typography alone reuses the cached value until the text itself changes.
                    val textViewStyle: TextViewStyle = remember(item.htmlText) { TextViewStyle.fromTextStyle(context, textStyle) }
                    // Only the link's url reaches onLinkClick, with null as its second argument. A
                    // click whose url is null is dropped.
                    HtmlText(
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .padding(
                                start = UefaTheme.sizes.spacing.m,
                                top = resolveSpacing(
                                    hasContentAbove = hasContentAbove,
                                    index = index,
                                    isImageComponent = false,
                                    spacingSizeAfter = null
                                ),
                                end = UefaTheme.sizes.spacing.m
                            ),
                        htmlText = item.htmlText,
                        color = UefaTheme.colors.neutral.text01.toArgb(),
                        onClickLink = { _, url, _ -> url?.let { onLinkClick(it, null) } },
                        textViewStyle = textViewStyle,
                        useHtmlConverter = true
                    )
                }

                is ArticleCardUiModel -> {
                    // With spacingSizeAfter null, a card after the first item gets spacing.l. A
                    // first card with nothing above gets 0.dp.
                    renderArticleCard(
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .padding(
                                top = resolveSpacing(
                                    hasContentAbove = hasContentAbove,
                                    index = index,
                                    isImageComponent = true,
                                    spacingSizeAfter = null
                                )
                            ),
                        model = item,
                        onArticleClick = onArticleClick,
                        onArticleShare = onArticleShare
                    )
                }

                is VideoCardUiModel -> {
                    // Spacing follows the same rule as article cards, since both pass
                    // isImageComponent true and a null spacingSizeAfter.
                    renderVideoCard(
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .padding(
                                top = resolveSpacing(
                                    hasContentAbove = hasContentAbove,
                                    index = index,
                                    isImageComponent = true,
                                    spacingSizeAfter = null
                                )
                            ),
                        model = item,
                        onVideoClick = onVideoClick
                    )
                }
            }
        }
    }
}

/**
 * The card is drawn without rounding (RoundedCardType.NONE). The callback's second argument is
 * ignored, and the id and locked flag are read from the card passed back, not from model.
 */
@Composable
private fun renderVideoCard(modifier: Modifier, model: VideoCardUiModel, onVideoClick: (videoId: String, requireLogin: Boolean) -> Unit) {
    // A locked card asks for a login before the video opens.
    VideoCardComposeComponent(
        modifier = modifier,
        model = model,
        type = RoundedCardType.NONE,
        onCardClicked = { card, _ -> onVideoClick(card.id, card.isLocked) }
    )
}

@Composable
private fun renderArticleCard(modifier: Modifier, model: ArticleCardUiModel, onArticleClick: () -> Unit, onArticleShare: (Context, String, String) -> Unit) {
    // The Context is captured at composition and handed to onArticleShare with the title. A null
    // shareLink is sent as an empty string.
    val context: Context = LocalContext.current
    // onClick is passed straight through with no arguments, so the caller cannot tell from the
    // call which article was tapped.
    ArticleCard(
        modifier = modifier,
        data = model,
        onClickShare = { onArticleShare(context, model.title, model.shareLink.orEmpty()) },
        onClick = onArticleClick
    )
}

@Composable
private fun resolveSpacing(hasContentAbove: Boolean, index: Int, isImageComponent: Boolean, spacingSizeAfter: Dp? = null): Dp {
    when (index) {
        0 -> {
            return if (hasContentAbove)
                UefaTheme.sizes.spacing.l
            else if (!isImageComponent)
                UefaTheme.sizes.spacing.l
            else
                0.dp
        }

        else -> {
            return spacingSizeAfter ?: UefaTheme.sizes.spacing.l
        }

    }
}
