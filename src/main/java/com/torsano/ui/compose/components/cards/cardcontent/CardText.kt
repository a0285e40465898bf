/*
 * Draws card text in one of two ways, chosen by the text length mode. TRUNCATE cuts the text at
 * two lines, and every other mode hands it to AutoSizeText.
 */
package com.torsano.ui.compose.components.cards.cardcontent

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import com.torsano.domain.entities.card.TextLengthMode
import com.torsano.ui.util.AutoSizeText

@Composable
internal fun CardText(
    text: String,
    style: TextStyle,
    textLengthMode: TextLengthMode,
    textAlign: TextAlign,
    modifier: Modifier,
) {
    if (textLengthMode == TextLengthMode.TRUNCATE) {
        // Text that would need a third line ends in an ellipsis instead.
        Text(
            text = text,
            modifier = modifier,
            style = style,
            textAlign = textAlign,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
        )
    } else {
        // The starting font size is passed on its own, taken from style.fontSize.
        AutoSizeText(
            text = text,
            style = style,
            textAlign = textAlign,
            modifier = modifier,
            fontSize = style.fontSize,
        )
    }
}
