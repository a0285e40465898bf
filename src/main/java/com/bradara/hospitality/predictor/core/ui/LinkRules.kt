/*
 * Draws a full-width rounded panel of text in which one phrase is tappable and calls onClick. The
 * phrase comes from one string resource and is inserted into a second, formatted resource. Its
 * position is then searched for in the result, and that range is marked as the link span.
 */
package com.bradara.hospitality.predictor.core.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp

import com.bradara.euro2016.R
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

@Composable
fun MoreLink(onClick: () -> Unit) {
    val annotatedString = buildAnnotatedString {
        val actionText = stringResource(R.string.hspcore_more_link_text)
        val text = stringResource(
            R.string.hspcore_more_text,
            actionText,
        )

        append(text)

        // indexOf returns the first match, so if the phrase also appears earlier in the
        // surrounding text, the link lands there. Example: "Read more here" with the phrase "here"
        // gives start 10 and stop 14.
        val startIndex = text.indexOf(actionText)
        val stopIndex = startIndex + actionText.length

        // The interaction listener runs onClick when the span is tapped. The styles color only the
        // span, in the theme's interaction color, while the rest keeps text01.
        addLink(
            url = LinkAnnotation.Url(
                url = "",
                linkInteractionListener = {
                    onClick()
                },
                styles = TextLinkStyles(
                    style = SpanStyle(color = Theme.colors.base.interaction)
                )
            ),
            start = startIndex,
            end = stopIndex,
        )
    }

    Text(
        modifier = Modifier
            .background(
                shape = RoundedCornerShape(4.dp),
                color = Theme.colors.base.secondary03,
            )
            .fillMaxWidth()
            .padding(16.dp),
        style = Theme.typography.MR.copy(
            color = Theme.colors.neutral.text01,
        ),
        text = annotatedString,
    )
}
