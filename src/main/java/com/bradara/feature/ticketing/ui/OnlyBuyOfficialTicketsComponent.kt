/*
 * Draws a rounded card about buying official tickets. It shows an image taken from a URL or a
 * bundled drawable, a bold title, and a centered description whose link text reports taps through
 * a callback. Colors, spacing and type sizes all come from UefaTheme. The description's plain and
 * link spans share one base style and differ only in color.
 */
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
import androidx.compose.ui.unit.sp

import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter

import com.bradara.android.core.component.ui.compose.base.AnnotatedClickableText
import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
fun OnlyBuyOfficialTicketsComponent(
    title: String,
    description: String,
    imageUrl: String?,
    @DrawableRes imageRes: Int,
    linkText: String,
    onLinkClick: (() -> Unit)?
) {
    // Modifier order matters: padding comes first, so the margin lies outside the card; clip comes
    // before background, so the fill gets the rounded corners.
    Column(
        modifier = Modifier
            .padding(UefaTheme.sizes.spacing.m, UefaTheme.sizes.spacing.xs, UefaTheme.sizes.spacing.m, UefaTheme.sizes.spacing.xs)
            .clip(RoundedCornerShape(14))
            .background(UefaTheme.colors.elevation.background)
            .fillMaxWidth(1f),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A non-null URL always wins; the drawable is used only when imageUrl is null.
        val model = if (imageUrl == null) imageRes else imageUrl
        // The image loads asynchronously, but the fixed 175 by 125 dp box below keeps the layout
        // from shifting when it arrives.
        val painter: AsyncImagePainter = rememberAsyncImagePainter(model = model)
        Image(
            modifier = Modifier
                .width(175.dp)
                .height(125.dp)
                .padding(top = UefaTheme.sizes.spacing.xs),
            painter = painter,
            contentDescription = null,
            contentScale = ContentScale.Crop
        )

        Spacer(modifier = Modifier.height(UefaTheme.sizes.spacing.m))

        Text(
            modifier = Modifier
                .padding(
                    start = UefaTheme.sizes.spacing.m,
                    end = UefaTheme.sizes.spacing.m,
                ),
            text = title,
            color = UefaTheme.colors.neutral.text01,
            style = UefaTheme.typography.s_150_SystemBold
        )

        // Size, weight and font style come from the m_130 system style, while color is set
        // separately, so the description follows the theme's typography.
        val normalStyle = SpanStyle(
            color = UefaTheme.colors.neutral.text01,
            fontSize = UefaTheme.typography.m_130_SystemSemi.fontSize,
            fontWeight = UefaTheme.typography.m_130_SystemSemi.fontWeight,
            fontStyle = UefaTheme.typography.m_130_SystemSemi.fontStyle
        )

        // The link span is the normal span with only the color replaced, so the link keeps the
        // same size and weight as the surrounding text.
        val linkStyle = normalStyle.copy(color = UefaTheme.colors.brand.secondary01)

        val modifier = Modifier.padding(
            start = UefaTheme.sizes.spacing.m,
            top = UefaTheme.sizes.spacing.m,
            end = UefaTheme.sizes.spacing.m,
            bottom = UefaTheme.sizes.spacing.xs
        )

        // The line height reuses the dp number of the xl2 spacing as sp; for example, a 24 dp
        // spacing would give a 24 sp line height.
        val paragraphStyle = ParagraphStyle(
            textAlign = TextAlign.Center,
            lineHeight = UefaTheme.sizes.spacing.xl2.value.sp
        )

        // The lambda is always passed even when onLinkClick is null; in that case a tap does
        // nothing.
        AnnotatedClickableText(
            modifier = modifier,
            text = description,
            linkText = linkText,
            textStyle = normalStyle,
            linkStyle = linkStyle,
            paragraphStyle = paragraphStyle,
            onLinkClicked = { onLinkClick?.invoke() },
            showPeriod = false
        )
    }
}
