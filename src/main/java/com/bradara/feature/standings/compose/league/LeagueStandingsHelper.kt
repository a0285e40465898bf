/*
 * Builds one spoken description of a standings block by joining parts with ". ". The parts are the
 * competition name (only when the label should be shown), the title and the summary, then each
 * group's team rows. Each row contributes its name, qualification description, ordinal rank,
 * matches played, goal difference and points. Only rows that are StandingsTeamRowDataModel are
 * read; any other row kind in a group is dropped.
 */
package com.bradara.feature.standings.compose.league

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext

import com.bradara.euro2016.R
import com.bradara.feature.common.datamodels.competition.CompetitionLabelUiModel
import com.bradara.feature.core.utils.toOrdinalString
import com.bradara.feature.standings.compose.all.model.GroupStandingUIModel
import com.bradara.feature.standings.compose.all.model.StandingsTeamRowDataModel

/**
 * the accessibility description helper
 */

@Composable
fun buildAccessibilityDescription(
    model: CompetitionLabelUiModel?,
    title: String,
    summary: String?,
    standings: ArrayList<GroupStandingUIModel>,
    showPosition: Boolean = false
): String {
    // Resources are read from LocalContext, which is why this must be called from composition.
    val resources = LocalContext.current.resources
    // A null model or a false shouldDisplayCompetitionLabel both give an empty label.
    val competitionLabelText =
        model?.let { if (it.shouldDisplayCompetitionLabel) "${it.competitionName}. " else "" } ?: ""
    // Each present part ends in ". ", so the parts can be concatenated directly in the return.
    val titleText = title?.plus(". ") ?: ""
    val summaryText = summary?.plus(". ") ?: ""
    // With showPosition true, each group's text starts with its international name, and each rank
    // is followed by the "in" string and the group name.
    val standingText = standings?.map { group ->
        val groupPrefix =
            if (showPosition) "${group.groupInternationalName}. " else ""
        val groupName = group.groupInternationalName
        // An empty qualification description still adds an empty item, giving two separators in a
        // row. The points word comes from the plural resource chosen by the integer value of
        // points, so "7" picks the form for 7.
        val teamDescriptions = group.standings
            .filterIsInstance<StandingsTeamRowDataModel>()
            .map { rowData ->
                listOf(
                    rowData.teamInfo.teamNameLocalized,
                    rowData.qualificationIndicatorUI?.description.orEmpty(),
                    "${
                        rowData.teamInfo.rank?.toOrdinalString()
                    }${if (showPosition) " ${resources.getString(R.string.accessibility_in)} $groupName" else ""}",
                    "${rowData.standingStats.played} ${resources.getString(R.string.accessibility_standings_matches_played)}",
                    "${rowData.standingStats.goalDifference} ${resources.getString(R.string.accessibility_standings_matches_goal_difference)}",
                    "${rowData.standingStats.points} ${
                        rowData.standingStats.points?.toIntOrNull()?.let {
                            resources.getQuantityString(R.plurals.core_lib_points, it)
                        }
                    }"
                ).joinToString(". ")
            }
        "$groupPrefix${teamDescriptions.joinToString(". ")}"
    }?.joinToString(". ") ?: ""

    // The parts are simply concatenated with no extra separator, because each part already carries
    // its own trailing ". ".
    return "$competitionLabelText$titleText$summaryText$standingText"
}
