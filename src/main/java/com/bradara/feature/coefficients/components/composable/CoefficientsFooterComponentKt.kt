/*
 * Renders the coefficients footer: a title, then an about sentence followed by a coloured link
 * text, then, when present, a divider and a disclaimer. The about text and link are built into one
 * annotated string and shown by ClickableText. The disclaimer block depends only on disclaimerText
 * being neither null nor empty.
 */
package com.bradara.feature.coefficients.components.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import com.bradara.euro2016.R
import com.bradara.feature.coefficients.components.model.CoefficientsFooter
import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
internal fun renderFooter(footer: CoefficientsFooter, learnMore: () -> Unit) {
    val annotatedString = buildAnnotatedString {
        // The trailing space is appended here so the link text does not run straight into the
        // about sentence.
        append(stringResource(footer.about) + " ")
        // The pushed annotation covers only the text appended before pop(). The onClick below
        // receives a character offset but never reads this annotation, so a tap anywhere on the
        // text, the about part included, calls learnMore.
        pushStringAnnotation(
            tag = "policy",
            annotation = "https://google.com/policy"
        )
        withStyle(
            SpanStyle(
                color = UefaTheme.colors.brand.accent01
            )
        ) {
            append(stringResource(R.string.ticketing_buy_official_card_link_text))
        }
        pop()
    }

    // Padding comes before background, so the horizontal spacing stays outside the filled area and
    // the background covers only the content width.
    Column(
        modifier = Modifier
            .padding(horizontal = UefaTheme.sizes.spacing.m)
            .background(
                color = UefaTheme.colors.elevation.background,
                shape = RectangleShape
            ),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            modifier = Modifier.padding(top = UefaTheme.sizes.spacing.l),
            text = stringResource(R.string.coefficients_footer_title),
            color = UefaTheme.colors.neutral.text01,
            style = UefaTheme.typography.l_130_SystemBold,
        )
        ClickableText(
            modifier = Modifier.padding(vertical = UefaTheme.sizes.spacing.m),
            text = annotatedString,
            style = UefaTheme.typography.s_150_System.copy(
                color = UefaTheme.colors.neutral.text01,
            ),
            onClick = {
                learnMore()
            }
        )
        // A null or empty disclaimer skips both the divider and the text. A non-empty one always
        // shows them together, with the divider first.
        footer.disclaimerText?.let {
            if (it.isNotEmpty()) {
                Divider(
                    color = UefaTheme.colors.neutral.text03.copy(alpha = 0.1f)
                )
                Text(
                    modifier = Modifier.padding(vertical = UefaTheme.sizes.spacing.m),
                    text = it,
                    color = UefaTheme.colors.neutral.text03,
                    style = UefaTheme.typography.xs_130_System,
                )
            }
        }
    }
}
