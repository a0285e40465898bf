/*
 * Shows a team's rank as text, followed by an optional trend marker. The rank text is hidden from
 * accessibility services. A stable trend takes up fixed empty space, and any other trend draws its
 * icon. A null rank drops only the text. A null trend or a false shouldShowTrend drops only the
 * marker.
 */
package com.bradara.feature.common.components.row.team

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import com.bradara.feature.common.datamodels.RankTrend
import com.bradara.feature.core.panenka.compose.UefaTheme

@OptIn(ExperimentalComposeUiApi::class)
@Composable
internal fun RankingWithTrend(
    modifier: Modifier = Modifier, rank: Int?, trend: RankTrend?, shouldShowTrend: Boolean
) {
    // The trend part below does not depend on rank, so it can still appear without a rank.
    rank?.let {
        Text(
            modifier = modifier.widthIn(min = UefaTheme.sizes.spacing.m).semantics { invisibleToUser() },

            text = rank.toString(),
            color = UefaTheme.colors.neutral.text01,
            style = UefaTheme.typography.s_110_SystemBold
        )
    }
    if (shouldShowTrend && trend != null) {
        when (trend) {
            // A stable trend reserves a gap of spacing.l width instead of drawing an icon.
            RankTrend.STABLE -> Spacer(modifier = Modifier.width(UefaTheme.sizes.spacing.l))
            else -> RankTrendIcon(trend)
        }
    }
}
