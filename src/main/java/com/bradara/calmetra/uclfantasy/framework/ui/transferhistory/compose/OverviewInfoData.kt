/*
 * Two kinds of overview entry, an icon painter or a text string, each with a colour that defaults
 * to the UCL theme's neutral text01 colour.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.transferhistory.compose

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import com.bradara.calmetra.ui.shared.theme.ucl.theme as uclTheme


sealed class OverviewInfoData {
    data class Icon(val icon: Painter, val color: Color = uclTheme.colors.neutral.text01) :
        OverviewInfoData()

    data class Text(val text: String, val color: Color = uclTheme.colors.neutral.text01) :
        OverviewInfoData()
}
