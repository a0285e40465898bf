package com.bradara.feature.common.components.row.team

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.bradara.feature.common.datamodels.RankTrend
import com.bradara.feature.core.panenka.compose.UefaTheme

/**
 * Draws the drawable stored in the trend's icon field, with xs padding on each side. Its content
 * description is null, so accessibility services treat it as decorative.
 */
@Composable
internal fun RankTrendIcon(rankTrend: RankTrend) {
    Image(
        painter = painterResource(id = rankTrend.icon),
        contentDescription = null,
        modifier = Modifier.padding(start =  UefaTheme.sizes.spacing.xs, end =  UefaTheme.sizes.spacing.xs)
    )
}
