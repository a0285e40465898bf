package com.bradara.calmetra.uclfantasy.framework.ui.transferhistory.compose

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter

import com.bradara.calmetra.bracket.core.db.dao.ThemeColors

/**
 * Either an icon or a text entry. Both default to the theme's neutral text colour, read at
 * construction.
 */
sealed class OverviewInfoData {
    data class Icon(val icon: Painter, val color: Color = ThemeColors.getThemeNeutralText01Color()) :
        OverviewInfoData()

    data class Text(val text: String, val color: Color = ThemeColors.getThemeNeutralText01Color()) :
        OverviewInfoData()
}
