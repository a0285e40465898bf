/*
 * Provides composables for a team ranking row: an optional country name line, and a row with
 * optional rank and trend, the club logo, the team name and optional content beneath the name. The
 * team name shrinks over repeated layout passes until it fits its width. It stays invisible until
 * a pass reports no overflow, so only the final size is drawn.
 */
package com.bradara.feature.common.components.row.team

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.LineBreak
import com.bradara.android.core.component.ui.compose.base.AutoDownscaleText
import com.bradara.android.core.component.ui.compose.clublogo.ClubLogoComponent
import com.torsano.ui.common.applyIf
import com.bradara.feature.common.datamodels.RankTrend
import com.bradara.feature.common.datamodels.clublogo.ClubLogoData
import com.bradara.feature.common.datamodels.clublogo.ClubLogoSize
import com.bradara.feature.common.datamodels.team.TeamRankInfoDataModel
import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
fun renderCountryName(dataModel: TeamRankInfoDataModel, fontScale: Float = LocalDensity.current.fontScale) {
    // Nothing is emitted when countryName is null.
    dataModel.countryName?.let {
        AutoDownscaleText(
            modifier = Modifier.semantics { },
            text = it,
            style = UefaTheme.typography.m_130_SystemSemi.copy(fontSize = UefaTheme.sizes.font.xs / fontScale),
            maxLines = 1,
            color = UefaTheme.colors.neutral.text02,
        )
    }
}

@Composable
fun renderTeamRankRow(
    modifier: Modifier = Modifier,
    teamName: String,
    rank: Int?,
    trend: RankTrend?,
    clubLogoData: ClubLogoData,
    showTrends: Boolean = true,
    arrowColorChanges: Boolean = true,
    columnContent: @Composable (ColumnScope.() -> Unit)?,
    onClick: (() -> Unit)? = null,
) {
    val initialStyle = UefaTheme.typography.m_130_SystemSemi.copy(lineBreak = LineBreak.Heading)
    var textStyle by remember { mutableStateOf(initialStyle) }
    var readyToDraw by remember { mutableStateOf(false) }
    // Two lines only when there is no column content and the trimmed name splits on whitespace or
    // slashes, e.g. "North City" or "A/B" get 2 and "Northcity" gets 1; recomputed when either key
    // changes.
    val maxLines = remember(columnContent != null, teamName) {
        val resolved = teamName.trim()
        val hasWordBreak = resolved.split("(\\s+|/+)".toRegex()).size > 1
        if (columnContent == null && hasWordBreak) 2 else 1
    }

    Row(
        modifier.fillMaxWidth().applyIf(onClick != null) {
            clickable { onClick?.invoke() }
        },
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // Rank and trend appear only when showTrends is true.
        if (showTrends) {
            RankingWithTrend(
                rank = rank,
                trend = trend,
                shouldShowTrend = true,
            )
        }
        ClubLogoComponent(
            modifier = Modifier.size(UefaTheme.sizes.spacing.xl),
            clubLogoData = clubLogoData,
            clubLogoSize = ClubLogoSize.M,
        )
        Spacer(modifier = Modifier.width(UefaTheme.sizes.spacing.xs))
        Column(
            modifier = Modifier.fillMaxWidth(),
        ) {
            Text(
                text = teamName,
                modifier = Modifier
                    .semantics { }
                    .padding(end = UefaTheme.sizes.spacing.xs)
                    .drawWithContent { if (readyToDraw) drawContent() },
                color = UefaTheme.colors.neutral.text01,
                maxLines = maxLines,
                // Shrinks the text until it fits the width and draws it only once it does
                onTextLayout = { result ->
                    if (result.didOverflowWidth) {
                        // Each overflow cuts the size by 10% and triggers another layout, e.g.
                        // 16sp, 14.4sp, 12.96sp, until one fits.
                        textStyle = textStyle.copy(fontSize = textStyle.fontSize * 0.9f)
                    } else {
                        readyToDraw = true
                    }
                },
                style = textStyle,
            )
            // Extra content runs in the Column's scope, below the name.
            columnContent?.invoke(this)
        }
    }
}
