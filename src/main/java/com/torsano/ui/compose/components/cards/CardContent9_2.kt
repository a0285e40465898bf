/*
 * Draws a card's button label as full-width text inside a row. It applies the button style's text
 * case, alignment and font settings. When the button has no text style, the model's sub heading
 * style is used instead. Nothing is drawn when the button text is null.
 */
package com.torsano.ui.compose.components.cards

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.torsano.domain.entities.card.CardMediaPosition
import com.torsano.domain.entities.card.TextCaseMode
import com.torsano.domain.entities.theme.builders.UiTheme
import java.util.Locale

internal class CardContent9_2(
    private val model: CardUiModel,
    private val theme: UiTheme.Theme,
) {
    @Composable
    operator fun invoke(scope: RowScope) {
        val buttonText = this.model.buttonText
        val buttonStyle = this.model.theme.style
        val cardStyle = buttonStyle.buttonStyle
        // The case comes only from the button text style. When that style is missing, the text
        // keeps its case even though the font settings below come from the sub heading style.
        // Locale.ROOT keeps the result independent of the device language.
        val finalText = when ((cardStyle?.textStyle?.textCase ?: TextCaseMode.DEFAULT)) {
            TextCaseMode.UPPERCASE -> buttonText?.uppercase(
                Locale.ROOT
            )

            TextCaseMode.LOWERCASE -> buttonText?.lowercase(
                Locale.ROOT
            )

            TextCaseMode.DEFAULT -> buttonText
        }

        if (finalText != null) {
            // With no button text style, or no alignment in it, the label is centered.
            val alignment = when (buttonStyle.buttonStyle?.textStyle?.alignment) {
                CardMediaPosition.START -> TextAlign.Start
                CardMediaPosition.CENTER -> TextAlign.Center
                CardMediaPosition.END -> TextAlign.End
                null -> TextAlign.Center
            }
            // Without a button text style the sub heading style is used
            val textStyle = buttonStyle.buttonStyle?.textStyle ?: this.model.subHeadingStyle
            val family = CardUiModel.resolveFontFamily(this.theme, textStyle.font)
            // No color is set here, so material3 Text takes the color from the surrounding content
            // color. Only size, font, letter spacing and line height come from the chosen style.
            val style = TextStyle(
                fontSize = textStyle.fontSize.sp,
                fontFamily = family,
                letterSpacing = textStyle.letterSpacing.sp,
                lineHeight = textStyle.lineHeight.sp
            )
            Text(
                text = finalText,
                modifier = Modifier.fillMaxWidth(),
                textAlign = alignment,
                style = style
            )
        }
    }
}
