/*
 * Draws a group's title as the top cap of a card. It has rounded top corners and square bottom
 * corners, an elevated background, a 1dp border and inner padding. The outer box insets it
 * horizontally by spacing.s. MatchItem uses the same horizontal padding and the same m corner
 * radius, so its rows line up under this header.
 */
package com.bradara.feature.standings.compose.details

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import com.bradara.android.core.component.ui.compose.misc.Border
import com.bradara.android.core.component.ui.compose.misc.drawBorder
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.standings.compose.details.model.StandingHeaderModel

@Composable
internal fun GroupHeader(item: StandingHeaderModel) {
    val radius = UefaTheme.sizes.roundCorners.m
    // Modifier order matters here. Clip comes first so the rectangular background is cut to the
    // rounded top corners. The border is applied before padding so it hugs the full-width filled
    // area. Padding comes last so it only pushes the text inward from the border.
    val header =
        Modifier
            .clip(
                RoundedCornerShape(
                    topStart = radius,
                    topEnd = radius
                )
            )
            .background(UefaTheme.colors.elevation.elevation01, RectangleShape)
            .fillMaxWidth()
            .drawBorder(Border(1.dp, UefaTheme.colors.neutral.ui03))
            .padding(UefaTheme.sizes.spacing.m)
    // Only start and end are padded and top is explicitly 0dp. This keeps the header flush with
    // whatever sits above it, and aligns its sides with the match rows.
    Box(
        modifier = Modifier.padding(
            start = UefaTheme.sizes.spacing.s,
            top = 0.dp,
            end = UefaTheme.sizes.spacing.s,
        )
    ) {
        Text(
            text = item.title,
            modifier = header,
            color = UefaTheme.colors.neutral.text01,
            style = UefaTheme.typography.l_130_SystemBold
        )
    }
}
