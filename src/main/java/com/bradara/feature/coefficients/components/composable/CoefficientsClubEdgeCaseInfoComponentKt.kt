/*
 * Renders an information banner for a club edge case: an info icon, then a sentence built from a
 * string resource with a year count, followed by a tappable learn-more link, and the association's
 * points on the right. The sentence and link form one annotated string, so they wrap together as a
 * single paragraph. Only the link span reacts to taps, by calling learnMore. No state is held
 * here; all text comes from the data object and from resources.
 */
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
    // The first padding comes before the clip and background, so it acts as a margin around the
    // banner. The clip rounds the corners, which is why a plain rectangle background still appears
    // rounded. The last padding insets the icon and text inside the filled area.
    Row(
        modifier = Modifier
            .padding(
                start = UefaTheme.sizes.spacing.m,
                top = UefaTheme.sizes.spacing.xs,
                end = UefaTheme.sizes.spacing.m,
                bottom = UefaTheme.sizes.spacing.m,
            )
            .clip(RoundedCornerShape(UefaTheme.sizes.roundCorners.m))
            .background(
                color = UefaTheme.colors.neutral.text03,
                shape = RectangleShape
            )
            .padding(
                UefaTheme.sizes.spacing.m
            ),
        verticalAlignment = Alignment.Top,
    ) {
        Icon(
            painter = painterResource(R.drawable.support_information),
            contentDescription = null,
            modifier = Modifier.size(UefaTheme.sizes.spacing.l),
            tint = UefaTheme.colors.neutral.text02
        )
        Spacer(modifier = Modifier.width(UefaTheme.sizes.spacing.s))
        // The link style copies boldStyle and adds only an underline, so the link keeps the
        // sentence's colour, size and weight.
        val boldStyle = SpanStyle(
            color = UefaTheme.colors.neutral.text02,
            fontSize = UefaTheme.sizes.font.s,
            fontWeight = FontWeight.SemiBold
        )
        val linkStyles = TextLinkStyles(
            style = boldStyle.copy(textDecoration = TextDecoration.Underline)
        )

        val annotatedString = buildAnnotatedString {
            withStyle(
                boldStyle,
            ) {
                // numberOfYears is passed as the format argument for the placeholder in
                // infoResId's string.
                append(
                    stringResource(
                        data.infoResId,
                        data.numberOfYears,
                    )
                )
            }
            append(" ")
            // LinkAnnotation.Clickable makes only the text appended inside this block respond to
            // taps. Its handler calls learnMore and does not open any address itself.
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
        // weight(1f) gives the sentence all the width left after the icon, both spacers and the
        // points text. A long sentence therefore wraps instead of pushing the points off the row.
        Text(
            modifier = Modifier.weight(1f),
            text = annotatedString,
            color = UefaTheme.colors.neutral.text02,
            style = UefaTheme.typography.xs_150_System,
        )
        Spacer(modifier = Modifier.width(UefaTheme.sizes.spacing.s))
        Text(
            text = data.nationalAssociationPoints,
            color = UefaTheme.colors.neutral.text01,
            style = UefaTheme.typography.xs_130_SystemSemi
        )
    }
}
