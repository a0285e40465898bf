package com.torsano.ui.compose.components.cards

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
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
 * Draws a card's title and sub heading in one column, spaced 4 dp apart.
 */
internal class CardContent8(
    private val model: CardUiModel,
    private val theme: UiTheme.Theme,
    `$changed`: Int
) : Function3<Modifier, Composer, Int, Unit> {
    override fun invoke(textModifier: Modifier, composer: Composer, changed: Int) {
        var dirty = changed
        // When the caller gave no flag bits for textModifier, ask the composer whether it changed.
        if ((changed and 14) == 0) {
            dirty = dirty or if (composer.changed(textModifier)) 4 else 2
        }
        // Drawing is skipped only while the composer is skipping and the flags show no relevant
        // change.
        if ((dirty and 91) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        Column(
            modifier = textModifier
                .padding(model.getContentPadding(composer))
                .fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            val aspectRatio = model.aspectRatio
            val titleStyle = model.titleStyle
            val subHeadingStyle = model.subHeadingStyle
            val overText = model.textOverContent

            // A wide card with text over its content shows the button text in place of the title
            if (aspectRatio != CardAspectRatio.RATIO_4_1 || !overText || model.buttonText.isNullOrEmpty()) {
                // The title is dropped only when all three hold: ratio is 4:1, text is over the
                // content, and button text is non-empty.
                val title = model.title
                // Locale.ROOT keeps case conversion independent of the device locale, so "title"
                // becomes "TITLE" even under a Turkish locale.
                val finalTitle = when (titleStyle.textCase) {
                    TextCaseMode.UPPERCASE -> title?.uppercase(
                        Locale.ROOT
                    )

                    TextCaseMode.LOWERCASE -> title?.lowercase(
                        Locale.ROOT
                    )

                    TextCaseMode.DEFAULT -> title
                }
                // A null title draws nothing; an empty title still draws a CardText.
                if (finalTitle != null) {
                    val titleModifier = Modifier.fillMaxWidth()
                    // This group wraps only the font and color lookups; its start and end calls
                    // must stay paired.
                    composer.startReplaceableGroup(1027276270)
                    val fontFamily = CardUiModel.resolveFontFamily(theme, titleStyle.font, composer)
                    val cardTextColor = titleStyle.color
                    // The style's color wins if it parses; otherwise white over the content, white
                    // in dark themes, and the accent color in light ones.
                    val color: Color = cardTextColor?.let { CardUiModel.parseColorOrNull(it) }
                        ?: if (overText) {
                            Color(theme.colors.white.primary)
                        } else {
                            val accentColor = getAccentColor(theme)
                            Color(if (theme.isDark) theme.colors.white.primary else accentColor)
                        }
                    val textStyle = TextStyle(
                        color = color,
                        fontSize = titleStyle.fontSize.sp,
                        fontFamily = fontFamily,
                        letterSpacing = titleStyle.letterSpacing.sp,
                        lineHeight = titleStyle.lineHeight.sp
                    )
                    composer.endReplaceableGroup()
                    // Title and sub heading share model.maxLines and the same content alignment.
                    CardText(
                        finalTitle,
                        textStyle,
                        model.maxLines,
                        model.getContentAlignment(),
                        titleModifier,
                        composer,
                        24576
                    )
                }
            }

            // The sub heading does not depend on aspect ratio or button text; only a null value
            // hides it.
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
                composer.startReplaceableGroup(-984059884)
                val fontFamily =
                    CardUiModel.resolveFontFamily(theme, subHeadingStyle.font, composer)
                val cardTextColor = subHeadingStyle.color
                // The fallback uses secondary shades: white over the content or in dark themes,
                // black otherwise.
                val color: Color = cardTextColor?.let { CardUiModel.parseColorOrNull(it) }
                    ?: if (overText) {
                        Color(theme.colors.white.secondary)
                    } else {
                        val colors = theme.colors
                        Color(if (theme.isDark) colors.white.secondary else colors.black.secondary)
                    }
                val subHeadingTextStyle = TextStyle(
                    color = color,
                    fontSize = subHeadingStyle.fontSize.sp,
                    fontFamily = fontFamily,
                    letterSpacing = subHeadingStyle.letterSpacing.sp,
                    lineHeight = subHeadingStyle.lineHeight.sp
                )
                composer.endReplaceableGroup()
                CardText(
                    finalSubHeading,
                    subHeadingTextStyle,
                    model.maxLines,
                    model.getContentAlignment(),
                    subHeadingModifier,
                    composer,
                    24576
                )
            }
        }
    }
}
