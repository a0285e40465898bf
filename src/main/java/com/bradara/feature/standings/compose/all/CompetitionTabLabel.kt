/*
 * Renders a page's title as a one-line tab label in the theme's s_150_System style, tinted with
 * the caller's colour so the tab's selection colouring carries through.
 */
package com.bradara.feature.standings.compose.all

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.standings.compose.all.model.AllStandingsPageDataModel

@Composable
internal fun CompetitionTabLabel(page: AllStandingsPageDataModel, tintColor: Color) {
    val bodyStyle = UefaTheme.typography.s_150_System
    Text(
        text = page.pageTitle,
        color = tintColor,
        maxLines = 1,
        style = bodyStyle
    )
}
