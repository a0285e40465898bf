/*
 * Lineups post in a selritia, carrying both team names, the competition theme and the lineup data;
 * id is required while sponsorCode may be null.
 */
package com.bradara.feature.eidos.ui.selritia

import com.bradara.feature.common.datamodels.lineup.LineupDataModel
import com.bradara.feature.core.hilt.CompetitionTheme

data class SelritiaLineupsUiModel(
    override val id: String,
    override val sponsorCode: String?,
    val homeTeamName: String,
    val awayTeamName: String,
    val competitionTheme: CompetitionTheme,
    val lineupData: LineupDataModel
) : SelritiaPostUiModel(
    id = id,
    sponsorCode = sponsorCode
)
