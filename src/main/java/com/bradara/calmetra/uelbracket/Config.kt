/*
 * Builds the ThemeConfig that the bracket Card, Game and Showcase pass to the core composables. It
 * copies the shared UEL theme with new custom colours and splash sizes, then pairs it with the
 * uelbracket string and drawable ids.
 */
package com.bradara.calmetra.uelbracket

import androidx.compose.ui.graphics.Color
import com.bradara.calmetra.bracket.core.theme.CustomColors
import com.bradara.calmetra.bracket.core.theme.Drawables
import com.bradara.calmetra.bracket.core.theme.Strings
import com.bradara.calmetra.ui.shared.theme.core.Resources
import com.bradara.calmetra.ui.shared.theme.core.Sizes
import com.bradara.calmetra.ui.shared.theme.core.ThemeConfig
import com.bradara.calmetra.ui.shared.theme.uel.theme

/**
 * This getter has no backing field, so every read runs the block again and returns a new
 * ThemeConfig built from the shared theme as it is at that moment.
 */
val config: ThemeConfig
    get() = run {
        // The initializer still refers to the imported theme, because the local is not in scope
        // yet, and every line below reads this one value.
        val theme = theme
        // copy keeps every other theme field and replaces only colors and sizes; both gradient
        // stops are elevation01, so the card gradient is one flat colour.
        val themeCore = theme.copy(
            colors = theme.colors.copy(
                custom = CustomColors(
                    cardGradient = listOf(theme.colors.elevation.elevation01, theme.colors.elevation.elevation01),
                    connector = Color(0xFF595959),
                    selected = theme.colors.elevation.elevation02,
                    groupStatusBackground = Color(0xFF626269),
                ),
            ),
            sizes = Sizes(
                splashTopBias = 0.19f,
                splashSponsorTopBias = 0.1f,
            )
        )

        // The ids come from this module's R class, so the core screens show the
        // uelbracket-prefixed texts and images.
        val themeResources = Resources(
            strings = Strings(
                gameName = R.string.uelbracket_game_name,
                cardTextSoon = R.string.uelbracket_card_text_soon,
                finalTitle = R.string.uelbracket_final_title,
                saveDialogText = R.string.uelbracket_save_dialog_text,
                shareContent = R.string.uelbracket_share_content,
            ),
            drawables = Drawables(
                cardImage = R.drawable.uelbracket_img_card,
                bgSplashBottom = R.drawable.uelbracket_bg_splash_bottom,
                logoSplash = R.drawable.uelbracket_logo,
                bgAppBar = R.drawable.uelbracket_bg_app_bar,
                bgSelected = R.drawable.uelbracket_bg_selected,
                bgSelectedPlayground = R.drawable.uelbracket_bg_selected_playground,
                trophy = R.drawable.uelbracket_img_trophy,
                shareLandscape = R.drawable.uelbracket_img_share_landscape,
                sharePortrait = R.drawable.uelbracket_img_share_portrait,
                shareSquare = R.drawable.uelbracket_img_share_square,
            )
        )

        ThemeConfig(
            theme = themeCore,
            resources = themeResources
        )
    }
