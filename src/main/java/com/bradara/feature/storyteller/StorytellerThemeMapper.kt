package com.bradara.feature.storyteller

import android.view.Gravity
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import com.torsano.domain.entities.theme.builders.ThemeBuilder
import com.torsano.domain.entities.theme.builders.ThemeType
import com.torsano.domain.entities.theme.builders.UiTheme
import com.torsano.domain.entities.theme.builders.UiThemeBuilder
import com.torsano.domain.entities.theme.builders.b
import com.bradara.euro2016.R
import com.bradara.feature.core.panenka.compose.Theme

/**
 * Builds the Storyteller theme object at runtime based on the current app theme and UI configuration.
 *
 * @receiver         Current app theme
 * @param cellType   List cell style
 * @param themeType  Theme type
 * @return           Fully configured UiTheme instance
 */
fun Theme.buildStorytellerTheme(
    cellType: StoryTellerCellType,
    themeType: StorytellerThemeType
): UiTheme {
    // applyTileStyles runs before applyListLayout. Both write under c.f, but to different fields,
    // so neither overwrites the other.
    val builder = UiThemeBuilder().apply {
        applyColors(this@buildStorytellerTheme)
        applyBackgroundColors(this@buildStorytellerTheme)
        applyEngagementColors(this@buildStorytellerTheme)
        applyTileStyles(this@buildStorytellerTheme, cellType)
        applyListLayout(this@buildStorytellerTheme, themeType, cellType)
        applyTypography(this@buildStorytellerTheme)
    }

    // Apply the configured builder to the other theme variant
    b(builder.b, builder.c)
    return builder.a(ThemeType.LIGHT_AND_DARK)
}

/* -------------------------------------------------------------------------------------
 *  Theme Configuration Helper Functions
 * ------------------------------------------------------------------------------------*/

fun UiThemeBuilder.applyColors(theme: Theme) {
    c.a.e.a = theme.colors.neutrals.text05.toArgb()
    // This is the same text05 colour at 30% opacity, so its alpha byte is about 77 of 255, while
    // its red, green and blue stay unchanged.
    c.a.e.c = theme.colors.neutrals.text05.copy(alpha = 0.3f).toArgb()
    c.a.d.a = theme.colors.neutrals.text01.toArgb()
    c.a.d.b = theme.colors.neutrals.text02.toArgb()
    c.a.d.c = theme.colors.neutrals.text03.toArgb()
    c.a.c = theme.colors.support.support04.toArgb()
    c.a.b = theme.colors.support.support01A.toArgb()
}

fun UiThemeBuilder.applyEngagementColors(theme: Theme) {
    c.j.a.b = theme.colors.brand.primary.toArgb()
    c.j.a.c = theme.colors.neutrals.ui05.toArgb()
    c.j.b.a = theme.colors.support.support01.toArgb()
    c.j.b.b = theme.colors.support.support04.toArgb()
}

fun UiThemeBuilder.applyTypography(theme: Theme) {
    // toInt truncates the fractional part of the corner size, so a size of 8.5 becomes 8. Both
    // fields get the same value.
    c.d.a = theme.sizes.roundCorners.standard.toInt()
    c.h.d = theme.sizes.roundCorners.standard.toInt()
    c.h.a = theme.colors.brand.primary.toArgb()
    c.b = ThemeBuilder.StorytellerResource.StorytellerFont.FontResource()
}

fun UiThemeBuilder.applyBackgroundColors(theme: Theme) {
    c.i.h.a = theme.colors.brand.primary.toArgb()
    c.i.f = theme.colors.elevation.background.toArgb()
}

fun UiThemeBuilder.applyListLayout(
    theme: Theme,
    themeType: StorytellerThemeType,
    cellType: StoryTellerCellType
) {
    with(c) {
        // SINGLE_ITEM sets these integer fields to zero and uses a transparent drawable for both
        // f.d.h slots. Every other type sets e.b.a to 6 or 8 and sets e.b.b and e.b.c to 16.
        if (themeType == StorytellerThemeType.SINGLE_ITEM) {
            e.b.apply {
                b = 0
                c = 0
                a = 0
            }
            e.a.a = 0
            f.d.h.a = ThemeBuilder.StorytellerResource.StorytellerDrawable.DrawableResource(R.drawable.storyteller_transparent_bg)
            f.d.h.g = ThemeBuilder.StorytellerResource.StorytellerDrawable.DrawableResource(R.drawable.storyteller_transparent_bg)
        } else {
            // Square moments cells get 8 here; round story cells get 6.
            e.b.a = if (cellType == StoryTellerCellType.MOMENTS_LIST_SQUARE) 8 else 6
            e.b.b = 16
            e.b.c = 16
        }
        // These two values are the same for every theme type.
        e.a.b = 2
        e.d = theme.colors.elevation.background.toArgb()
    }
}

fun UiThemeBuilder.applyTileStyles(
    theme: Theme,
    cellType: StoryTellerCellType
) {
    with(c.f) {
        d.b = theme.colors.brand.primary.toArgb()
        d.c = theme.colors.neutrals.ui04.toArgb()
        d.d = 2
        d.e = 1
        d.h.c = theme.colors.support.support04.toArgb()
        // This colour is fixed rather than taken from the theme, so it stays the same whatever the
        // theme colours are.
        d.h.e = Color(0xFF5B6181).toArgb()
        d.h.d = theme.colors.neutrals.text01.toArgb()
        a.a = 12
        e.c.b = theme.colors.neutrals.text05.toArgb()
        e.c.a = theme.colors.brand.primary.toArgb()
        e.d = 12
        e.a.a = theme.colors.neutrals.text01.toArgb()
        e.b.a = Gravity.START
        // The font size is truncated to an integer, so a 12.5 label size becomes 12.
        e.c.c = theme.sizes.font.label.value.toInt()
        b.c = theme.colors.support.support04.toArgb()
        b.e = theme.colors.neutrals.ui04.toArgb()
        c.a = theme.sizes.font.title.value.toInt()
        c.b = theme.sizes.lineHeight.title.value.toInt()
        // This when has no else branch, so adding a value to StoryTellerCellType fails to compile
        // until it is handled here.
        c.c = when (cellType) {
            StoryTellerCellType.MOMENTS_LIST_SQUARE -> Gravity.START
            StoryTellerCellType.STORIES_LIST_ROUND -> Gravity.CENTER
        }
    }
}
