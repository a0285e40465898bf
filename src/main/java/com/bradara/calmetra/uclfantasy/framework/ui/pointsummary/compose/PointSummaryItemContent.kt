/*
 * Draws one row of a lazy point-summary list: the row's match-points model is looked up by index,
 * shown inside a padded, elevated box, and followed by a faint divider.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.pointsummary.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp

import com.bradara.calmetra.uclfantasy.framework.ui.pointsummary.MatchPtsUiModel
import com.bradara.calmetra.uclfantasy.framework.ui.pointsummary.PointSummaryUiState
import com.bradara.calmetra.ui.shared.theme.ucl.theme

class PointSummaryItemContent(
    private val items: List<MatchPtsUiModel>,
    private val uiState: PointSummaryUiState
) : @Composable LazyItemScope.(index: Int) -> Unit {
    @Composable
    override fun invoke(scopeArg: LazyItemScope, index: Int) {
        val item = items[index]
        Box(
            modifier = Modifier
                .background(color = theme.colors.elevation.elevation01, shape = RectangleShape)
                .padding(horizontal = 16.dp),
            contentAlignment = Alignment.TopStart
        ) {
            PointSummaryRowItem(item)
            // The divider sits on every row except the last, judged by the size of
            // uiState.uiModels; for example, with 4 models, rows 0 to 2 get one and row 3 does
            // not.
            if (index < uiState.uiModels.size - 1) {
                HorizontalDivider(
                    modifier = Modifier.align(Alignment.BottomStart),
                    color = theme.colors.neutral.text02.copy(alpha = 0.2f)
                )
            }
        }
    }
}
