/*
 * Adapts a stored preferences team to TeamData, copying its id and display name at construction.
 * Its logo data is built from the team's big, medium and small logo URLs, its country code and the
 * fallback URL given by the caller.
 */
package com.bradara.ucl.ui.playerranking

import com.bradara.feature.common.datamodels.clublogo.ClubLogoData
import com.bradara.feature.common.datamodels.clublogo.ClubLogoDataBuilder
import com.bradara.feature.common.datamodels.general.PreferencesTeam
import com.bradara.feature.common.datamodels.general.TeamData

class PlayerRankingLandeLiaProviderTeamData(team: PreferencesTeam, fallbackUrl: String) : TeamData {

    override val teamId: String = team.id
    override val name: String = team.displayName
    override val logoData: ClubLogoData = ClubLogoDataBuilder.buildDataModel(
        team.geneircTeamBigLogoUrl,
        team.genericTeamMediumLogoUrl,
        team.genericTeamLogoUrl,
        team.genericTeamCountryCode,
        fallbackUrl
    )
}
