/*
 * Renders a titled, horizontally scrolling row of article cards when the model has items. The card
 * size, spacing and caption style come from a parameter set chosen by the article type. Each card
 * shows a cropped image under a darkening vertical gradient, with the caption drawn on top.
 * Tapping a card opens its promo link if it has one, and otherwise reports the article id.
 */
package com.bradara.feature.ticketing.ui

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.foundation.layout.Spacer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import com.bradara.android.core.component.ui.compose.LocalDependencies
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.ticketing.ui.models.TicketingArticleCarouselUIModel
import com.bradara.feature.ticketing.ui.models.TicketingArticleParams
import com.bradara.feature.ticketing.ui.models.TicketingArticleType

@Composable
internal fun TicketingArticleCarouselComponent(
    ticketingArticleType: TicketingArticleType,
    carouselData: TicketingArticleCarouselUIModel,
    onItemClick: (articleId: String) -> Unit,
    onLinkClicked: (
        context: Context,
        url: String,
        title: String,
    ) -> Unit,
) {
    // The theme from injected dependencies sets the parameter sizes and corner radius, while
    // colours and the title style come from UefaTheme.
    val dependencies = LocalDependencies.current
    val theme = dependencies.themeProvider.theme
    // The Context is read here so it can be handed to onLinkClicked when a card is tapped.
    val context = LocalContext.current

    // The remember call has no keys, so this block runs only on first composition. A later change
    // to ticketingArticleType or theme keeps the first parameter set.
    val params: TicketingArticleParams = remember {
        when (ticketingArticleType) {
            // The compact variant uses 160×102 dp cards with smaller spacing and caption style.
            TicketingArticleType.GOOD_TO_KNOW -> TicketingArticleParams(
                carouselCardWidth = 160.dp,
                carouselCardHeight = 102.dp,
                titleBottomSpacerHeight = theme.sizes.spacing.m,
                subtitleTextStyle = theme.typography.s_130_SystemBold,
                spaceBetweenCards = theme.sizes.spacing.xs,
                subtitleMargin = theme.sizes.spacing.s,
            )

            // The larger variant uses 320×177 dp cards, so one card fills most of a phone-width
            // row.
            TicketingArticleType.HOW_CAN_I_GET_TICKETS -> TicketingArticleParams(
                carouselCardWidth = 320.dp,
                carouselCardHeight = 177.dp,
                titleBottomSpacerHeight = theme.sizes.spacing.l,
                subtitleTextStyle = theme.typography.l_130_SystemBold,
                spaceBetweenCards = theme.sizes.spacing.m,
                subtitleMargin = theme.sizes.spacing.m,
            )
        }
    }

    // When the item list is empty, nothing is emitted at all, including the title and background.
    if (carouselData.items.isNotEmpty()) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .background(
                    color = UefaTheme.colors.elevation.elevation01,
                    shape = RectangleShape,
                )
                .padding(
                    horizontal = UefaTheme.sizes.spacing.m,
                    vertical = UefaTheme.sizes.spacing.l,
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The title resource id is force-unwrapped, so a non-empty item list with a null id
            // throws a NullPointerException during composition.
            Text(
                text = stringResource(id = carouselData.carrouselTitleResId!!),
                color = UefaTheme.colors.neutral.text01,
                style = UefaTheme.typography.l_130_SystemBold,
            )
            // This spacer sets the gap between the title and the row, which is m or l spacing
            // depending on the variant.
            Spacer(
                modifier = Modifier.height(params.titleBottomSpacerHeight),
            )
            LazyRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                horizontalArrangement = Arrangement.spacedBy(params.spaceBetweenCards),
            ) {
                // The items have no stable key, so cards are tracked by position within the list.
                items(carouselData.items) { item ->
                    Box(
                        modifier = Modifier
                            .size(params.carouselCardWidth, params.carouselCardHeight)
                            .clickable {
                                // The let block returns the Unit from onLinkClicked, which is
                                // non-null. Because of that, the run branch executes only when
                                // promoUrl is null. The link is opened with an empty title.
                                item.promoUrl?.let {
                                    onLinkClicked(
                                        context,
                                        it,
                                        "",
                                    )
                                } ?: run {
                                    // This branch is used for cards without a promo URL, and it
                                    // passes the article id to the caller.
                                    onItemClick(item.articleId)
                                }
                            },
                        contentAlignment = Alignment.TopStart,
                    ) {
                        // The image fills the card, is cropped to cover it, and is clipped to the
                        // theme's large corner radius. It is loaded asynchronously from imageUrl.
                        Image(
                            modifier = Modifier
                                .fillMaxSize()
                                .clip(shape = RoundedCornerShape(theme.sizes.roundCorners.l))
                                .drawWithCache {
                                    // The gradient spans the full card height, from alpha 0.01 at
                                    // the top to 0.4 at the bottom. For a 102 dp card the bottom
                                    // edge is about 40% darker, and the top is nearly untouched.
                                    val gradient = Brush.verticalGradient(
                                        listOf(
                                            Color.Black.copy(alpha = 0.01f),
                                            Color.Black.copy(alpha = 0.4f),
                                        ),
                                        startY = 0f,
                                        endY = size.height,
                                    )
                                    onDrawWithContent {
                                        // The image must be drawn first so that the multiply blend
                                        // darkens its pixels rather than an empty canvas.
                                        drawContent()
                                        drawRect(gradient, blendMode = BlendMode.Multiply)
                                    }
                                },
                            painter = rememberAsyncImagePainter(item.imageUrl),
                            contentDescription = null,
                            contentScale = ContentScale.Crop,
                        )
                        // The caption is anchored to the card's bottom-start corner, over the
                        // darkest part of the gradient, and is inset on all sides by
                        // subtitleMargin.
                        Text(
                            modifier = Modifier
                                .align(Alignment.BottomStart)
                                .padding(params.subtitleMargin),
                            text = item.imageTitle,
                            color = UefaTheme.colors.neutral.textInverse,
                            style = params.subtitleTextStyle,
                        )
                    }
                }
            }
        }
    }
}
