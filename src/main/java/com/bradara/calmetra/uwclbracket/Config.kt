/*
 * Assembles the ThemeConfig that the uwcl bracket entry points hand to the shared bracket module.
 * It combines a season text param, drawable and string resource ids, and a variant of the uwcl
 * theme that adds a custom connector color and replaces the header color with primary01. Nothing
 * is cached, so every call builds new Params, resource and theme objects.
 */
package com.bradara.calmetra.uwclbracket

import androidx.compose.ui.graphics.Color
import com.bradara.calmetra.bracket.core.theme.CustomColors
import com.bradara.calmetra.bracket.core.theme.Drawables
import com.bradara.calmetra.bracket.core.theme.Params
import com.bradara.calmetra.bracket.core.theme.Strings
import com.bradara.calmetra.ui.shared.theme.core.Resources
import com.bradara.calmetra.ui.shared.theme.core.ThemeConfig
import com.bradara.calmetra.ui.shared.theme.uwcl.theme as uwclTheme

fun getConfig(): ThemeConfig {
    val params = Params(
        seasonTxt = "Euronics"
    )
    val theme = uwclTheme
    val colors = theme.colors
    // The connector color, 0xFF5A6890, is fixed here rather than taken from the theme palette.
    val customColors = CustomColors(
        connector = Color(0xFF5A6890)
    )
    val drawables = Drawables(
        cardImage = R.drawable.uwclbracket_img_card,
        bgSplash = R.drawable.uwclbracket_bg_splash,
        logoSplash = R.drawable.uwclbracket_logo,
        bgAppBar = R.drawable.uwclbracket_bg_header,
        bgSelected = R.drawable.uwclbracket_bg_selected,
        trophy = R.drawable.uwclbracket_img_trophy,
        shareSquare = R.drawable.uwclbracket_img_share_square,
        shareLandscape = R.drawable.uwclbracket_img_share_landscape,
        sharePortrait = R.drawable.uwclbracket_img_share_portrait
    )
    val strings = Strings(
        cardTextSoon = R.string.uwclbracket_card_text_soon,
        finalTitle = R.string.uwclbracket_final_title,
        saveDialogText = R.string.uwclbracket_save_dialog_text,
        shareContent = R.string.uwclbracket_share_content
    )

    // Starting from the shared uwcl theme, header changes from 0xFF08236F, the elevation01 value,
    // to primary01, which is 0xFF0050A0. custom, which the base theme never passes, is filled with
    // the connector color.
    val themeColor = theme.copy(
        colors = colors.copy(
            custom = customColors,
            header = theme.colors.base.primary01,
        ),
    )

    val resources = Resources(
        drawables = drawables,
        strings = strings
    )

    // The copied theme is returned, not uwclTheme itself, so callers see the header and connector
    // overrides.
    return ThemeConfig(
        theme = themeColor,
        params = params,
        resources = resources
    )
}
