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
        // The trailing space separates the about text from the link text.
        append(stringResource(footer.aboutResId) + " ")
        // The annotation covers only the highlighted link text up to pop(). Every push needs a
        // matching pop.
        pushStringAnnotation(
            tag = "policy",
            annotation = "https://google.com/policy"
        )
        withStyle(
            SpanStyle(
                color = UefaTheme.colors.brand.highlight
            )
        ) {
            append(stringResource(R.string.ticketing_buy_official_card_link_text))
        }
        pop()
    }

    // Padding comes before background, so the background does not fill the side margins.
    Column(
        modifier = Modifier
            .padding(horizontal = UefaTheme.sizes.spacing.medium)
            .background(
                color = UefaTheme.colors.background.primary,
                shape = RectangleShape
            ),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            modifier = Modifier.padding(top = UefaTheme.sizes.spacing.large),
            text = stringResource(R.string.coefficients_footer_title),
            color = UefaTheme.colors.text.primary,
            style = UefaTheme.typography.title,
        )
        // The tapped offset is ignored, so a tap anywhere in this text calls learnMore. The policy
        // annotation is never looked up here.
        ClickableText(
            modifier = Modifier.padding(vertical = UefaTheme.sizes.spacing.medium),
            text = annotatedString,
            style = UefaTheme.typography.body.copy(
                color = UefaTheme.colors.text.primary,
            ),
            onClick = {
                learnMore()
            }
        )
        // The divider and disclaimer appear only when the text is non-null and non-empty. Null and
        // empty text both hide them.
        footer.disclaimerText?.let {
            if (it.isNotEmpty()) {
                Divider(
                    color = UefaTheme.colors.text.muted.copy(alpha = 0.1f)
                )
                Text(
                    modifier = Modifier.padding(vertical = UefaTheme.sizes.spacing.medium),
                    text = it,
                    color = UefaTheme.colors.text.tertiary,
                    style = UefaTheme.typography.footnote,
                )
            }
        }
    }
}
