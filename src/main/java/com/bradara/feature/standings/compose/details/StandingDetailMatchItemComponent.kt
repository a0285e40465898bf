/*
 * Renders one match row in the standings detail list. The row can open, continue or close a
 * visually rounded card. The caller sets the top and bottom rounding flags for the row's position
 * and decides whether to add a thin divider. Clicks are passed through to MatchUnit with the row's
 * own model.
 */
package com.bradara.feature.standings.compose.details

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.match.ui.data.MatchUnitUiModel
import com.bradara.feature.match.ui.match.matchunit.vertical.MatchUnit

@Composable
internal fun MatchItem(
    item: MatchUnitUiModel,
    showDivider: Boolean,
    isBottomRounded: Boolean,
    isTopRounded: Boolean,
    onMatchClick: (MatchUnitUiModel) -> Unit
) {
    Box(
        modifier = Modifier.padding(
            horizontal = UefaTheme.sizes.spacing.s
        )
    ) {
        // Each corner pair is rounded only when its flag is set. With isTopRounded=true and
        // isBottomRounded=false, the top corners get roundCorners.m and the bottom corners get
        // 0dp. With both flags true, a single row becomes a fully rounded card. Clipping runs
        // before the background so the elevation fill follows that shape.
        MatchUnit(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .clip(
                    RoundedCornerShape(
                        topStart = if (isTopRounded) UefaTheme.sizes.roundCorners.m else 0.dp,
                        topEnd = if (isTopRounded) UefaTheme.sizes.roundCorners.m else 0.dp,
                        bottomEnd = if (isBottomRounded) UefaTheme.sizes.roundCorners.m else 0.dp,
                        bottomStart = if (isBottomRounded) UefaTheme.sizes.roundCorners.m else 0.dp,
                    )
                )
                .background(UefaTheme.colors.elevation.elevation01, RectangleShape),
            data = item,
            onMatchClick = onMatchClick,
        )
        // The divider is a 1dp strip filled with the card's elevation colour. Its horizontal
        // padding insets an inner box filled with ui03. The visible line therefore stops spacing.s
        // short of each edge, and the ends are card-coloured. It sits in the same Box as
        // MatchUnit, so Box's default alignment places it.
        if (showDivider) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(1.dp)
                    .background(UefaTheme.colors.elevation.elevation01, RectangleShape)
                    .padding(horizontal = UefaTheme.sizes.spacing.s)
            ) {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(UefaTheme.colors.neutral.ui03, RectangleShape)
                )
            }
        }
    }
}
