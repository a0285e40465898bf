/*
 * Turns the app Theme into a Storyteller UiTheme by filling a UiThemeBuilder through a chain of
 * extension helpers. Each helper writes colors, sizes, fonts or layout values only into the
 * builder's dark variant. buildStorytellerTheme calls the helpers in sequence and then converts
 * the builder with ThemeType.LIGHT_AND_DARK. cellType decides the tile title gravity and the row
 * spacing. themeType decides whether lists get margins and grid spacing or none.
 */
package com.bradara.feature.storyteller

import android.view.Gravity
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import com.torsano.domain.entities.theme.builders.ThemeBuilder
import com.torsano.domain.entities.theme.builders.ThemeType
import com.torsano.domain.entities.theme.builders.UiTheme
import com.torsano.domain.entities.theme.builders.UiThemeBuilder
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
    // applyTileStyles runs before applyListLayout. Both write under the dark theme's story tiles,
    // but to different fields, so neither overwrites the other.
    val builder = UiThemeBuilder().apply {
        // applyColors, applyBackgroundColors, applyEngagementColors and applyTypography each set
        // fields that no other helper touches, so their place in this order does not change the
        // result.
        applyColors(this@buildStorytellerTheme)
        applyBackgroundColors(this@buildStorytellerTheme)
        applyEngagementColors(this@buildStorytellerTheme)
        applyTileStyles(this@buildStorytellerTheme, cellType)
        applyListLayout(this@buildStorytellerTheme, themeType, cellType)
        applyTypography(this@buildStorytellerTheme)
        // The light variant takes the same configured builder.
        light = dark
    }
    return builder.toUiTheme(ThemeType.LIGHT_AND_DARK)
}

/* -------------------------------------------------------------------------------------
 *  Theme Configuration Helper Functions
 * ------------------------------------------------------------------------------------*/

private fun UiThemeBuilder.applyColors(theme: Theme) {
    dark.pallet.secondaryTextBuilder.primary = theme.colors.neutral.text05.toArgb()
    // Faded secondary text is text05 at 30% alpha, which toArgb stores as an alpha of about 77 out
    // of 255.
    dark.pallet.secondaryTextBuilder.faded = theme.colors.neutral.text05.copy(alpha = 0.3f).toArgb()
    dark.pallet.primaryTextBuilder.primary = theme.colors.neutral.text01.toArgb()
    dark.pallet.primaryTextBuilder.muted = theme.colors.neutral.text02.toArgb()
    dark.pallet.primaryTextBuilder.faded = theme.colors.neutral.text03.toArgb()
    // support04 also colors the quiz secondary background and both live chip alert colors, so
    // changing it in the app theme moves all of them together.
    dark.pallet.alert = theme.colors.support.support04.toArgb()
    dark.pallet.secondaryColor = theme.colors.support.support01A.toArgb()
}

private fun UiThemeBuilder.applyEngagementColors(theme: Theme) {
    dark.engagementUnits.polls.secondaryTextColor = theme.colors.brand.primary01.toArgb()
    dark.engagementUnits.polls.primaryBackground = theme.colors.neutral.ui05.toArgb()
    dark.engagementUnits.quiz.primaryBackground = theme.colors.support.support01.toArgb()
    dark.engagementUnits.quiz.secondaryBackground = theme.colors.support.support04.toArgb()
}

private fun UiThemeBuilder.applyTypography(theme: Theme) {
    // Corner radius is the value truncated to Int, so a fractional size such as 4.5 becomes 4. The
    // same radius goes to both primitives and buttons.
    dark.primitives.cornerRadius = theme.sizes.roundCorners.s.value.toInt()
    dark.buttons.cornerRadius = theme.sizes.roundCorners.s.value.toInt()
    dark.buttons.primaryTextColor = theme.colors.brand.primary01.toArgb()
    dark.font = ThemeBuilder.StorytellerResource.StorytellerFont.FontResource()
}

private fun UiThemeBuilder.applyBackgroundColors(theme: Theme) {
    dark.instructions.buttonBar.textColor = theme.colors.brand.primary01.toArgb()
    // The accent link uses the elevation background color, which is the same value that
    // applyListLayout gives the list background.
    dark.instructions.homeInstructionAccentLinkTextColor = theme.colors.elevation.background.toArgb()
}

private fun UiThemeBuilder.applyListLayout(
    theme: Theme,
    themeType: StorytellerThemeType,
    cellType: StoryTellerCellType
) {
    with(dark) {
        // SINGLE_ITEM sets the row margins and the grid spacing to zero and uses a transparent
        // drawable for both live chip images. Every other type spaces the row's tiles 6 or 8 apart
        // with 16 at each side.
        if (themeType == StorytellerThemeType.SINGLE_ITEM) {
            lists.rowBuilders.apply {
                leftMargin = 0
                rightMargin = 0
                contentMargin = 0
            }
            lists.gridBuilders.spacing = 0
            storyTiles.circularTiles.liveChip.drawable = ThemeBuilder.StorytellerResource.StorytellerDrawable.DrawableResource(R.drawable.storyteller_transparent_bg)
            storyTiles.circularTiles.liveChip.darkModeDrawable = ThemeBuilder.StorytellerResource.StorytellerDrawable.DrawableResource(R.drawable.storyteller_transparent_bg)
        } else {
            // MOMENTS_LIST_SQUARE gets 8 and every other cell type gets 6.
            lists.rowBuilders.contentMargin = if (cellType == StoryTellerCellType.MOMENTS_LIST_SQUARE) 8 else 6
            lists.rowBuilders.leftMargin = 16
            lists.rowBuilders.rightMargin = 16
        }
        // Column span and background color are set for every themeType, including SINGLE_ITEM.
        lists.gridBuilders.defaultColumnSpan = 2
        lists.backgroundColor = theme.colors.elevation.background.toArgb()
    }
}

private fun UiThemeBuilder.applyTileStyles(
    theme: Theme,
    cellType: StoryTellerCellType
) {
    with(dark.storyTiles) {
        circularTiles.borderColorUnread = theme.colors.brand.primary01.toArgb()
        circularTiles.borderColorRead = theme.colors.neutral.ui04.toArgb()
        circularTiles.borderWidth = 2
        circularTiles.innerGap = 1
        circularTiles.liveChip.alertColor = theme.colors.support.support04.toArgb()
        // Unlike the other colors here, the circular live chip background is a fixed literal and
        // does not follow the app theme.
        circularTiles.liveChip.background = Color(0xFF5B6181).toArgb()
        circularTiles.liveChip.textColor = theme.colors.neutral.text01.toArgb()
        chip.textSize = 12
        rectangularTiles.unreadIndicator.textColor = theme.colors.neutral.text05.toArgb()
        rectangularTiles.unreadIndicator.tint = theme.colors.brand.primary01.toArgb()
        rectangularTiles.cornerRadius = 12
        rectangularTiles.title.customTextColor = theme.colors.neutral.text01.toArgb()
        rectangularTiles.chip.gravity = Gravity.START
        // The size values are truncated with toInt, so any fractional part is dropped; for
        // example, 11.7 becomes 11.
        rectangularTiles.unreadIndicator.textSize = theme.sizes.font.xs2.value.toInt()
        rectangularTiles.liveChip.alertColor = theme.colors.support.support04.toArgb()
        rectangularTiles.liveChip.background = theme.colors.neutral.ui04.toArgb()
        title.textSize = theme.sizes.font.xs.value.toInt()
        title.lineHeight = theme.sizes.lineHeight.xs_130.value.toInt()
        // The when is used as a value without an else branch, so it must cover every
        // StoryTellerCellType. Adding a new cell type will not compile until it gets a gravity
        // here.
        title.gravity = when (cellType) {
            StoryTellerCellType.MOMENTS_LIST_SQUARE -> Gravity.START
            StoryTellerCellType.STORIES_LIST_ROUND -> Gravity.CENTER
        }
    }
}
