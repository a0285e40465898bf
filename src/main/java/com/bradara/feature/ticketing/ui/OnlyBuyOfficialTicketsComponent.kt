package com.bradara.feature.ticketing.ui

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter

import com.bradara.android.core.component.ui.compose.base.AnnotatedClickableText
import com.bradara.feature.core.panenka.compose.UefaTheme

/**
 * Card showing an image, a title and a description with link text; a null onLinkClick makes the
 * link do nothing.
 */
@Composable
fun OnlyBuyOfficialTicketsComponent(
    title: String,
    description: String,
    imageUrl: String?,
    @DrawableRes imageRes: Int,
    linkText: String,
    onLinkClick: (() -> Unit)?
) {
    // Padding comes before clip and background, so the rounded surface is inset.
    // RoundedCornerShape(14) is 14 percent of the shorter side, so the corners grow with the card.
    Column(
        modifier = Modifier
            .padding(UefaTheme.sizes.componentHorizontalPadding, UefaTheme.sizes.componentVerticalPadding, UefaTheme.sizes.componentHorizontalPadding, UefaTheme.sizes.componentVerticalPadding)
            .clip(RoundedCornerShape(14))
            .background(UefaTheme.colors.surfacePrimary)
            .fillMaxWidth(1f),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A non-null URL always wins; imageRes is used only when imageUrl is null, not when a URL
        // fails to load.
        val model = if (imageUrl == null) imageRes else imageUrl
        val painter: AsyncImagePainter = rememberAsyncImagePainter(model = model)
        // Padding follows the fixed size, so the picture draws in 125 dp minus the top padding;
        // Crop trims whatever overflows.
        Image(
            modifier = Modifier
                .width(175.dp)
                .height(125.dp)
                .padding(top = UefaTheme.sizes.componentVerticalPadding),
            painter = painter,
            contentDescription = null,
            contentScale = ContentScale.Crop
        )

        Spacer(modifier = Modifier.height(UefaTheme.sizes.componentHorizontalPadding))

        Text(
            modifier = Modifier
                .padding(
                    start = UefaTheme.sizes.componentHorizontalPadding,
                    end = UefaTheme.sizes.componentHorizontalPadding,
                ),
            text = title,
            color = UefaTheme.colors.textPrimary,
            style = UefaTheme.typography.bodyTextEmphasis
        )

        // Takes only size, weight and style from listItemTitle; the colour is set to textPrimary.
        val normalStyle = SpanStyle(
            color = UefaTheme.colors.textPrimary,
            fontSize = UefaTheme.typography.listItemTitle.spanStyle.fontSize,
            fontWeight = UefaTheme.typography.listItemTitle.spanStyle.fontWeight,
            fontStyle = UefaTheme.typography.listItemTitle.spanStyle.fontStyle
        )

        // Same metrics as the body text, so the link differs only in colour.
        val linkStyle = normalStyle.copy(color = UefaTheme.colors.brandSecondary)

        val modifier = Modifier.padding(
            start = UefaTheme.sizes.componentHorizontalPadding,
            top = UefaTheme.sizes.componentHorizontalPadding,
            end = UefaTheme.sizes.componentHorizontalPadding,
            bottom = UefaTheme.sizes.componentVerticalPadding
        )

        // Centres the description and fixes its line height, whatever the span font size.
        val paragraphStyle = ParagraphStyle(
            textAlign = TextAlign.Center,
            lineHeight = UefaTheme.sizes.listItemSubtitleHeight
        )

        // The click lambda is always passed, so the link is wired even when onLinkClick is null.
        AnnotatedClickableText(
            modifier = modifier,
            mainText = description,
            linkedText = linkText,
            mainStyle = normalStyle,
            linkedStyle = linkStyle,
            paragraphStyle,
            null,
            { onLinkClick?.invoke() },
            false
        )
    }
}
