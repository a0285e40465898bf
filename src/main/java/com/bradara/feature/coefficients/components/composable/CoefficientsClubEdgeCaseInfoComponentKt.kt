package com.bradara.feature.coefficients.components.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withLink
import androidx.compose.ui.text.withStyle
import com.bradara.euro2016.R
import com.bradara.feature.coefficients.components.model.CoefficientsClubEdgeCaseInfoData
import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
internal fun renderEdgeCaseInfo(data: CoefficientsClubEdgeCaseInfoData, learnMore: () -> Unit) {
    // Modifier order matters here. The outer padding stays outside the muted background, clip
    // rounds the corners of the rectangle background, and the last padding insets the content
    // inside the coloured area.
    Row(
        modifier = Modifier
            .padding(
                start = UefaTheme.sizes.spacing.medium,
                top = UefaTheme.sizes.spacing.xSmall,
                end = UefaTheme.sizes.spacing.medium,
                bottom = UefaTheme.sizes.spacing.medium,
            )
            .clip(RoundedCornerShape(UefaTheme.sizes.card.cornerRadius))
            .background(
                color = UefaTheme.colors.text.muted,
                shape = RectangleShape
            )
            .padding(
                UefaTheme.sizes.spacing.medium
            ),
        verticalAlignment = Alignment.Top,
    ) {
        Icon(
            painter = painterResource(R.drawable.support_information),
            contentDescription = null,
            modifier = Modifier.size(UefaTheme.sizes.spacing.large),
            tint = UefaTheme.colors.text.tertiary
        )
        Spacer(modifier = Modifier.width(UefaTheme.sizes.spacing.small))
        // The message and the link share this style, so the link differs only by its underline.
        val boldStyle = SpanStyle(
            color = UefaTheme.colors.text.secondary,
            fontSize = UefaTheme.sizes.font.body,
            fontWeight = FontWeight.SemiBold
        )
        val linkStyles = TextLinkStyles(
            style = boldStyle.copy(textDecoration = TextDecoration.Underline)
        )

        val annotatedString = buildAnnotatedString {
            withStyle(
                boldStyle,
            ) {
                // infoResId must be a format string that takes numberOfYears as its argument.
                append(
                    stringResource(
                        data.infoResId,
                        data.numberOfYears,
                    )
                )
            }
            // This keeps a space between the message and the learn-more text.
            append(" ")
            // Only taps on the learn-more span call learnMore. The tag is not read anywhere in
            // this code.
            withLink(
                LinkAnnotation.Clickable(
                    tag = "www.google.com",
                    styles = linkStyles
                ) {
                    learnMore()
                }
            ) {
                append(stringResource(R.string.bracket_learn_more))
            }
        }
        // weight(1f) gives the message the remaining width and lets it wrap, so the points text
        // keeps its natural size at the end of the row.
        Text(
            modifier = Modifier.weight(1f),
            text = annotatedString,
            color = UefaTheme.colors.text.secondary,
            style = UefaTheme.typography.bodySmall,
        )
        Spacer(modifier = Modifier.width(UefaTheme.sizes.spacing.small))
        Text(
            text = data.nationalAssociationPoints,
            color = UefaTheme.colors.text.primary,
            style = UefaTheme.typography.label
        )
    }
}
