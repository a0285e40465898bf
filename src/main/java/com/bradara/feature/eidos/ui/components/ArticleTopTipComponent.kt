/*
 * Draws a top-tip block as a full-width column filled with the item's background color. It stacks
 * an optional header drawable, an optional title photo, the HTML title and then each content item.
 * Paragraphs are drawn here as HTML text in the foreground color. Every other item is handed to
 * the caller's genericItem with horizontal padding on and the after-top-tip flag set. Link clicks
 * from both the title and the paragraphs go to onClickLink only when a URL is present, and they
 * always pass null as the third argument.
 */
package com.bradara.feature.eidos.ui.components

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.bradara.android.core.component.ui.compose.articles.BasicPhoto
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.core.panenka.utils.TextViewStyle
import com.bradara.feature.eidos.ui.data.ArticleItem
import com.bradara.feature.eidos.ui.data.InfographicItem
import com.bradara.feature.eidos.ui.data.ParagraphItem
import com.bradara.feature.eidos.ui.data.PhotoPreviewItem
import com.bradara.feature.eidos.ui.data.TopTipItem
import com.bradara.feature.eidos.ui.data.VideoPreviewItem

@Composable
fun ArticleTopTip(
    modifier: Modifier,
    item: TopTipItem,
    genericItem: @Composable (
        item: ArticleItem,
        hasHorizontalPadding: Boolean,
        isLastItem: Boolean,
        isAfterTopTip: Boolean,
    ) -> Unit,
    onClickLink: (Context, String, String?) -> Unit,
) {
    val colors = UefaTheme.colors

    // The item's color wins. When it is null, the theme's primary brand color is used. The value
    // is recomputed only when item.backgroundColor changes.
    val backgroundColor = remember(item.backgroundColor) {
        item.backgroundColor ?: colors.brand.primary01
    }
    // The text and link color falls back to the theme's neutral text color when the item gives
    // none.
    val foregroundColor = remember(item.textColor) {
        item.textColor ?: colors.neutral.text01
    }

    Column(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(backgroundColor),
    ) {
        // When a header drawable is set, it is drawn full width and cropped to a height of 1dp.
        item.headerImageResId?.let { drawableId ->
            Image(
                painter = painterResource(id = drawableId),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .size(1.dp),
                contentScale = ContentScale.Crop
            )
        }

        // Only infographic and photo-preview title photos supply an image URL. Any other type, or
        // null, leaves image null, and no photo is drawn.
        val image = remember(item.titlePhoto) {
            when (val img = item.titlePhoto) {
                is InfographicItem -> img.content
                is PhotoPreviewItem -> img.content
                else -> null
            }
        }
        image?.let {
            BasicPhoto(
                url = image,
                scale = ContentScale.Crop,
                modifier = Modifier.fillMaxWidth()
            )
        }

        // The title uses the same foreground color for body text and links, so both stay readable
        // on the custom background.
        HtmlText(
            modifier = Modifier.padding(
                horizontal = UefaTheme.sizes.spacing.m,
                vertical = UefaTheme.sizes.spacing.xs
            ),
            htmlText = item.title,
            color = foregroundColor.toArgb(),
            urlStyle = UefaTheme.typography.urlStyle.copy(
                textColor = foregroundColor,
            ),
            onClickLink = { context, url, _ -> url?.let { onClickLink(context, it, null) } },
            textViewStyle = LocalContext.current.let {
                TextViewStyle.fromTextStyle(it, UefaTheme.typography.s_150_System)
            },
        )

        item.content.forEachIndexed { index, articleItem ->
            val previousItemClass = if (index <= 0 || index >= item.content.size) {
                null
            } else {
                val previousItem = item.content[index - 1]
                // This is an exact runtime class, so the match below only succeeds for those three
                // classes themselves.
                previousItem::class
            }
            // Paragraphs are rendered inline here, which keeps their color tied to the tip's
            // foreground color.
            if (articleItem is ParagraphItem) {
                HtmlText(
                    modifier = when (previousItemClass) {
                        // A paragraph right after a media item also gets extra-small top spacing.
                        // For example, with content [PhotoPreviewItem, ParagraphItem], the
                        // paragraph at index 1 sees PhotoPreviewItem and gets top padding.
                        PhotoPreviewItem::class,
                        InfographicItem::class,
                        VideoPreviewItem::class,
                        -> Modifier.padding(
                            start = UefaTheme.sizes.spacing.m,
                            top = UefaTheme.sizes.spacing.xs,
                            end = UefaTheme.sizes.spacing.m,
                        )

                        else -> Modifier.padding(horizontal = UefaTheme.sizes.spacing.m)
                    },
                    htmlText = articleItem.content,
                    color = foregroundColor.toArgb(),
                    urlStyle = UefaTheme.typography.urlStyle.copy(
                        textColor = foregroundColor,
                    ),
                    onClickLink = { context, url, _ -> url?.let { onClickLink(context, it, null) } },
                    textViewStyle = LocalContext.current.let {
                        TextViewStyle.fromTextStyle(it, UefaTheme.typography.s_150_System)
                    },
                )
            } else {
                // For three items, only index 2 is passed isLastItem = true.
                genericItem(
                    articleItem,
                    true,
                    index == item.content.size - 1,
                    true
                )
            }
        }
    }
}
