/*
 * Maps a Compose TextStyle to the font size, typeface and line height a classic TextView needs,
 * choosing a bundled Roboto typeface by font weight or, failing that, by italic style.
 */
package com.bradara.feature.core.panenka.utils

import android.content.Context
import android.graphics.Typeface
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

internal class TextViewStyle(
    val fontSize: Float,
    val typeface: Typeface?,
    val lineHeight: Float,
) {

    companion object {
        fun fromTextStyle(context: Context, textStyle: TextStyle): TextViewStyle {
            // Weight wins over style, so a bold italic style gets the bold typeface; any other or
            // missing weight falls through to the italic check, and otherwise the typeface stays
            // null.
            val typeface = when (textStyle.fontWeight) {
                FontWeight.Bold -> LegacyFont.ROBOTO_BOLD.typeface(context)
                FontWeight.Medium -> LegacyFont.ROBOTO_MEDIUM.typeface(context)
                FontWeight.Normal -> LegacyFont.ROBOTO_REGULAR.typeface(context)
                else -> {
                    // Font style value 1 is italic
                    if (textStyle.fontStyle?.value == 1) {
                        LegacyFont.ROBOTO_ITALIC.typeface(context)
                    } else {
                        null // TODO Default font, RobotoRegular?
                    }
                }
            }

            // Sizes are copied as raw TextUnit values, so the unit (sp or em) is not carried over.
            return TextViewStyle(
                fontSize = textStyle.fontSize.value,
                typeface = typeface,
                lineHeight = textStyle.lineHeight.value
            )
        }
    }
}
