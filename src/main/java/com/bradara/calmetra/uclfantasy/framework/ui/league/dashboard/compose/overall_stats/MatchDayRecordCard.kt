/*
 * Renders a card comparing the best and worst single-matchday results in a league, with the
 * points, manager name and matchday for each. MDRecordCard takes an already formatted
 * OverallStatsCardUiModel.MatchDayRecordCard and lays its six strings out in a two-column grid
 * below a translated heading, with highest values on the left and lowest on the right. The preview
 * feeds it fixed sample data, so the layout, including name truncation, can be checked without a
 * real league.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.league.dashboard.compose.overall_stats

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.bradara.calmetra.uclfantasy.framework.helper.compose.getTranslation
import com.bradara.calmetra.uclfantasy.framework.ui.league.dashboard.compose.overall_stats.model.OverallStatsCardUiModel
import com.bradara.calmetra.ui.shared.theme.ucl.theme as uclTheme

/**
 * Sample model fed to the preview below. The long repeated names are wide enough to trigger the
 * one-line ellipsis on the manager row. Every value is a ready-made display string because the
 * card does no formatting of its own.
 */
val MatchDayRecordCardDummyData =
    OverallStatsCardUiModel.MatchDayRecordCard(
        highestPoints = "190 pts",
        lowestPoints = "20 pts",
        highestScoringManagerName = "Alex Alex Alex Alex",
        lowestScoringManagerName = "Jordan Jordan Jordan Jordan Jordan",
        highestScoringMatchDay = "Match 1",
        lowestScoringMatchDay = "Match 2"
    )

/**
 * Stateless: everything shown comes from uiModel or getTranslation. Fields are placed as given
 * with no checks, so an empty string leaves its cell blank but still takes up its fixed height.
 */
@Composable
fun MDRecordCard(uiModel: OverallStatsCardUiModel.MatchDayRecordCard) {
    // Fills the parent width and is at least 154dp tall; taller content grows the card rather than
    // being clipped.
    Card(
        modifier =
            Modifier
                .fillMaxWidth()
                .heightIn(min = 154.dp),
        shape = uclTheme.shapes.l,
        colors =
            CardDefaults.cardColors(
                containerColor = uclTheme.colors.elevation.elevation01,
            ),
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start,
        ) {
            // Explicit fontSize overrides the size in the XSM style, because Text merges its own
            // parameters over the style. The 16dp padding on all sides also sets the gap above the
            // grid.
            Text(
                text = getTranslation("md_record", "Matchday records"),
                modifier = Modifier.padding(16.dp),
                fontSize = 12.sp,
                style = uclTheme.typography.XSM.copy(color = uclTheme.colors.neutral.text01),
            )
            // Four-row grid whose horizontal 16dp padding lines its left edge up with the heading
            // text.
            Column(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Every row holds exactly two cells, each weighted 0.5f, so each row splits its
                // width evenly. The left cells of all rows stack into one column for highest
                // values and the right cells into another for lowest.
                Row(
                    modifier = Modifier,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Fixed row heights of 16, 26, 18 and 18dp plus the 8dp spacer total 86dp, and
                    // they keep both cells of each row the same height whatever their text, so the
                    // pairs stay level.
                    Text(
                        text = getTranslation("md_record_highest", "Highest"),
                        modifier = Modifier.weight(0.5f).height(16.dp),
                        style = uclTheme.typography.XSM.copy(color = uclTheme.colors.neutral.text01),
                    )
                    Text(
                        text = getTranslation("md_record_lowest", "Lowest"),
                        modifier = Modifier.weight(0.5f).height(16.dp),
                        style = uclTheme.typography.XSM.copy(color = uclTheme.colors.neutral.text01),
                    )
                }
                Row(
                    modifier = Modifier,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Point totals use the larger LB style as the card's main figures. The text
                    // arrives with its unit included, e.g. "190 pts".
                    Text(
                        text = uiModel.highestPoints,
                        modifier = Modifier.weight(0.5f).height(26.dp),
                        style = uclTheme.typography.LB.copy(color = uclTheme.colors.neutral.text01),
                    )
                    Text(
                        text = uiModel.lowestPoints,
                        modifier = Modifier.weight(0.5f).height(26.dp),
                        style = uclTheme.typography.LB.copy(color = uclTheme.colors.neutral.text01),
                    )
                }
                // Separates the point figures from the detail lines beneath them.
                Spacer(modifier = Modifier.height(8.dp))
                Row(
                    modifier = Modifier,
                    verticalAlignment = Alignment.Top,
                ) {
                    // Names are cut to one line with an ellipsis so a long name cannot wrap inside
                    // its fixed 18dp height. fontSize 14.sp overrides the SM style's size.
                    Text(
                        text = uiModel.highestScoringManagerName,
                        modifier = Modifier.weight(0.5f).height(18.dp),
                        fontSize = 14.sp,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        style = uclTheme.typography.SM.copy(color = uclTheme.colors.neutral.text02),
                    )
                    Text(
                        text = uiModel.lowestScoringManagerName,
                        modifier = Modifier.weight(0.5f).height(18.dp),
                        fontSize = 14.sp,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        style = uclTheme.typography.SM.copy(color = uclTheme.colors.neutral.text02),
                    )
                }
                Row(
                    modifier = Modifier,
                    verticalAlignment = Alignment.Top,
                ) {
                    // Each matchday label sits under the manager from the same column, so it reads
                    // as the matchday of that score.
                    Text(
                        text = uiModel.highestScoringMatchDay,
                        modifier = Modifier.weight(0.5f).height(18.dp),
                        fontSize = 12.sp,
                        style = uclTheme.typography.XSR.copy(color = uclTheme.colors.neutral.text02),
                    )
                    Text(
                        text = uiModel.lowestScoringMatchDay,
                        modifier = Modifier.weight(0.5f).height(18.dp),
                        fontSize = 12.sp,
                        style = uclTheme.typography.XSR.copy(color = uclTheme.colors.neutral.text02),
                    )
                }
            }
        }
    }
}

/**
 * Preview-only wrapper that shows the card with the sample model, including the ellipsized names.
 */
@Preview
@Composable
fun MatchDayRecords() {
    MDRecordCard(uiModel = MatchDayRecordCardDummyData)
}
