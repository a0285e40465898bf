package com.bradara.feature.common.datamodels.standings

import android.os.Parcelable
import com.bradara.feature.common.datamodels.competition.CompetitionLabelUiModel
import com.bradara.feature.common.datamodels.suspended.SuspendedTeamInfo
import kotlinx.parcelize.Parcelize

/**
 * How a standings table is shown: the teams to mark (favourite, highlighted, with a changed rank),
 * the competition label, what is displayed, where a tap leads, its footnotes and the notice about
 * a suspended team.
 */
@Parcelize
data class GroupStandingsDataModelConfig(
    val favouriteTeamIds: List<String> = emptyList(),
    val highlightedTeamIds: List<String>? = null,
    val competitionLabelViewModel: CompetitionLabelUiModel? = null,
    val isRankingEnabled: Boolean = false,
    val isStandingsEnabled: Boolean = false,
    val linkAction: StandingsLinkAction = StandingsLinkAction.NO_ACTION,
    val isStandingsLeagueFormat: Boolean = false,
    val linkLabel: String? = null,
    val linkName: String? = null,
    val footnoteText: String? = null,
    val footnoteTextWithLink: FootnoteTextWithLink? = null,
    val updatedTeamIds: List<String> = emptyList(),
    val suspendedTeamInfo: SuspendedTeamInfo? = null,
) : Parcelable
