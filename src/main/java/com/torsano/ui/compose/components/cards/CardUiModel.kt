/*
 * Wraps a card's domain data for Compose and works out its colours, padding, text alignment and
 * font from the attached CardContent style and the active UiTheme. Colour lookups fall through in
 * order: a parsable style colour first, then theme colours. equals, hashCode and toString are
 * written by hand over the ten constructor properties only, so derived fields and isButtonVisible
 * never affect equality.
 */
package com.torsano.ui.compose.components.cards

import android.graphics.Typeface
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.content.res.ResourcesCompat
import com.torsano.cliprefactoring.presentation.clip.followablecategory.getAccentColor
import com.torsano.domain.entities.Action
import com.torsano.domain.entities.card.CardAspectRatio
import com.torsano.domain.entities.card.CardBackground
import com.torsano.domain.entities.card.CardContent
import com.torsano.domain.entities.card.CardInteractionStatus
import com.torsano.domain.entities.theme.builders.UiTheme
import com.torsano.ui.compose.categories.util.loadFontFamily

class CardUiModel(
    val id: String,
    val title: String?,
    val subHeading: String?,
    val background: CardBackground,
    val aspectRatio: CardAspectRatio,
    val textOverContent: Boolean,
    val action: Action?,
    val theme: CardContent,
    val buttonText: String?,
    var interactionStatus: CardInteractionStatus
) {
    /**
     * These values are read once, at construction; later changes inside theme or background are
     * not seen here.
     */
    private val style = theme.style
    val titleStyle = style.titleStyle
    val subHeadingStyle = style.subHeadingStyle
    /**
     * Compose state, so toggling it recomposes readers; it is left out of equals and hashCode.
     */
    val isButtonVisible = mutableStateOf(false)
    val buttonStyle = style.buttonStyle
    val backgroundColorValue = background.colorValue
    val backgroundImageUrl = background.imageUrl

    @Composable
    fun resolveTextColor(activeTheme: UiTheme.Theme): Color {
        // A parsable background colour wins. Otherwise textOverContent defers to
        // resolveDefaultColor; else white on dark themes, black on light.
        val reference = style.backgroundStyle?.colorValue?.let { parseColorOrNull(it) }
        return reference ?: if (textOverContent) resolveDefaultColor(activeTheme)
        else if (activeTheme.isDark) Color.White else Color.Black
    }

    @Composable
    fun resolveDefaultColor(activeTheme: UiTheme.Theme): Color {
        // A palette colour name that parses overrides everything else; one that fails to parse
        // falls through as if absent.
        val reference = style.backgroundStyle?.palette?.colorName?.let {
            parseColorOrNull(it)
        }
        // When reached from resolveTextColor, textOverContent is already true, so that path always
        // lands on primaryText.primary. Otherwise dark themes use primary text and light themes
        // use the accent colour.
        return reference ?: if (textOverContent) Color(activeTheme.colors.primaryText.primary)
        else {
            val light = getAccentColor(activeTheme)
            val dark = activeTheme.colors.primaryText.primary
            Color(if (activeTheme.isDark) dark else light)
        }
    }

    @Composable
    fun getContentPadding(): PaddingValues {
        val density = LocalDensity.current
        return when {
            // The first branch wins, so textOverContent pads all four sides even when paddingLevel
            // is above 0. Padding is paddingDp converted by toDp under the current LocalDensity.
            style.paddingLevel == 0 || textOverContent -> PaddingValues(
                with(density) { style.paddingDp.toDp() }
            )

            // A positive level pads only top and bottom; a negative level falls to the else branch
            // and gets no padding.
            style.paddingLevel > 0 -> PaddingValues(
                vertical = with(density) { style.paddingDp.toDp() }
            )

            else -> PaddingValues(0.dp)
        }
    }

    /**
     * Maps mediaPosition by ordinal: 0 start, 1 center, 2 end. Any later constant throws, so
     * adding one to that enum needs a new branch here.
     */
    fun getContentAlignment() = when (style.mediaPosition.ordinal) {
        0 -> TextAlign.Start
        1 -> TextAlign.Center
        2 -> TextAlign.End
        else -> throw NoWhenBranchMatchedException()
    }

    companion object {

        fun parseColorOrNull(colorString: String): Color? {
            return try {
                // parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB"; "#FF0000" gives
                // opaque red. Unknown strings throw IllegalArgumentException, turned into null
                // below.
                val colorValue = Color(android.graphics.Color.parseColor(colorString))
                colorValue
            } catch (e: IllegalArgumentException) {
                null
            }
        }

        @Composable
        fun resolveFontFamily(
            theme: UiTheme.Theme,
            fontName: String?
        ): FontFamily? {
            val context = LocalContext.current
            if (fontName != null) {
                // getIdentifier returns 0 when no font resource has that name, which leads to the
                // null typeface below.
                val resourceId = context.resources.getIdentifier(
                    fontName,
                    "font",
                    context.packageName
                )
                val typeface: Typeface? = if (resourceId != 0) {
                    ResourcesCompat.getFont(context, resourceId)
                } else {
                    null
                }
                val fontFamily: FontFamily? = typeface?.let { FontFamily(it) }
                // A name that is null, unknown or fails to load falls back to the theme font.
                return fontFamily ?: loadFontFamily(theme.font, context)
            }
            return loadFontFamily(theme.font, context)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CardUiModel) return false
        if (id != other.id) return false
        if (title != other.title) return false
        if (subHeading != other.subHeading) return false
        if (background != other.background) return false
        if (aspectRatio != other.aspectRatio) return false
        if (textOverContent != other.textOverContent) return false
        if (action != other.action) return false
        if (theme != other.theme) return false
        if (buttonText != other.buttonText) return false
        // interactionStatus is a var, so changing it changes equality and the hash of an instance
        // already stored in a hash-based collection.
        if (interactionStatus != other.interactionStatus) return false
        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (subHeading?.hashCode() ?: 0)
        result = 31 * result + background.hashCode()
        result = 31 * result + aspectRatio.hashCode()
        result = 31 * result + (if (textOverContent) 1 else 0)
        result = 31 * result + (action?.hashCode() ?: 0)
        result = 31 * result + theme.hashCode()
        result = 31 * result + (buttonText?.hashCode() ?: 0)
        result = 31 * result + interactionStatus.hashCode()
        return result
    }

    override fun toString(): String {
        return "CardUiModel(id=$id, title=$title, subHeading=$subHeading, background=$background, aspectRatio=$aspectRatio, textOverContent=$textOverContent, action=$action, theme=$theme, buttonText=$buttonText, interactionStatus=$interactionStatus)"
    }
}
