/*
 * Lays out the text block of one card as a full-width column with the model's content padding and
 * 4dp between rows. A title row and a sub heading row are each built the same way. The text case
 * from the row's style is applied first. A row whose text is null is left out. Font, size, letter
 * spacing and line height come from the row's style. Color comes from the style when it parses,
 * otherwise from the theme. Both rows use the card's text layout and content alignment through
 * CardText.
 */
package com.torsano.ui.compose.components.cards

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.torsano.domain.entities.card.CardAspectRatio
import com.torsano.domain.entities.card.TextCaseMode
import com.torsano.domain.entities.theme.builders.UiTheme
import com.torsano.ui.compose.components.cards.cardcontent.CardText
import com.torsano.cliprefactoring.presentation.clip.followablecategory.getAccentColor
import java.util.Locale

/**
 * Pairs one card model with the app theme. The model supplies the texts and styles, and the theme
 * supplies fonts and the fallback colors.
 */
internal class CardContent8(
    private val model: CardUiModel,
    private val theme: UiTheme.Theme,
) {
    @Composable
    operator fun invoke(textModifier: Modifier) {
        Column(
            modifier = textModifier
                .padding(model.getContentPadding())
                .fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            val aspectRatio = model.aspectRatio
            val titleStyle = model.titleStyle
            val subHeadingStyle = model.subHeadingStyle
            val overText = model.textOverContent

            // A wide card with text over its content shows the button text in place of the title
            if (aspectRatio != CardAspectRatio.RATIO_4_1 || !overText || model.buttonText.isNullOrEmpty()) {
                val title = model.title
                // Case changes use Locale.ROOT, so the result does not depend on the device
                // language. A null title stays null and hides the row, while an empty title is
                // still drawn.
                val finalTitle = when (titleStyle.textCase) {
                    TextCaseMode.UPPERCASE -> title?.uppercase(
                        Locale.ROOT
                    )

                    TextCaseMode.LOWERCASE -> title?.lowercase(
                        Locale.ROOT
                    )

                    TextCaseMode.DEFAULT -> title
                }
                if (finalTitle != null) {
                    val titleModifier = Modifier.fillMaxWidth()
                    val fontFamily = CardUiModel.resolveFontFamily(theme, titleStyle.font)
                    val cardTextColor = titleStyle.color
                    // The theme colors are used when the style has no color or when
                    // parseColorOrNull yields null. Over content the title uses the primary text
                    // color. Otherwise a dark theme uses the primary text color (held in the local
                    // named dark) and a light theme uses the accent color.
                    val color: Color = cardTextColor?.let { CardUiModel.parseColorOrNull(it) }
                        ?: if (overText) {
                            Color(theme.colors.primaryText.primary)
                        } else {
                            val accentColor = getAccentColor(theme)
                            val dark = theme.colors.primaryText.primary
                            Color(if (theme.isDark) dark else accentColor)
                        }
                    val textStyle = TextStyle(
                        color = color,
                        fontSize = titleStyle.fontSize.sp,
                        fontFamily = fontFamily,
                        letterSpacing = titleStyle.letterSpacing.sp,
                        lineHeight = titleStyle.lineHeight.sp
                    )
                    // Title and sub heading share the card's text length mode and the same content
                    // alignment.
                    CardText(
                        finalTitle,
                        textStyle,
                        model.theme.style.textLayout,
                        model.getContentAlignment(),
                        titleModifier,
                    )
                }
            }

            // The sub heading is not affected by the 4:1 rule above, so it is shown whenever its
            // text is non-null after the case change.
            val subHeading = model.subHeading
            val finalSubHeading = when (subHeadingStyle.textCase) {
                TextCaseMode.UPPERCASE -> subHeading?.uppercase(
                    Locale.ROOT
                )

                TextCaseMode.LOWERCASE -> subHeading?.lowercase(
                    Locale.ROOT
                )

                TextCaseMode.DEFAULT -> subHeading
            }
            if (finalSubHeading != null) {
                val subHeadingModifier = Modifier.fillMaxWidth()
                val fontFamily =
                    CardUiModel.resolveFontFamily(theme, subHeadingStyle.font)
                val cardTextColor = subHeadingStyle.color
                // The sub heading falls back to muted colors in the same way. Over content it uses
                // primaryText.muted. Off content a dark theme uses primaryText.muted and a light
                // theme uses secondaryText.muted.
                val color: Color = cardTextColor?.let { CardUiModel.parseColorOrNull(it) }
                    ?: if (overText) {
                        Color(theme.colors.primaryText.muted)
                    } else {
                        val colors = theme.colors
                        val dark = colors.primaryText.muted
                        Color(if (theme.isDark) dark else colors.secondaryText.muted)
                    }
                val subHeadingTextStyle = TextStyle(
                    color = color,
                    fontSize = subHeadingStyle.fontSize.sp,
                    fontFamily = fontFamily,
                    letterSpacing = subHeadingStyle.letterSpacing.sp,
                    lineHeight = subHeadingStyle.lineHeight.sp
                )
                CardText(
                    finalSubHeading,
                    subHeadingTextStyle,
                    model.theme.style.textLayout,
                    model.getContentAlignment(),
                    subHeadingModifier,
                )
            }
        }
    }
}
