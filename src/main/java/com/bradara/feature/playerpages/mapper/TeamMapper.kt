/*
 * Maps an API Team to the TeamUIModel used on player pages.
 */
package com.bradara.feature.playerpages.mapper

import com.bradara.feature.common.datamodels.general.Confederation
import com.bradara.feature.playerpages.api.model.Team
import com.bradara.feature.playerpages.models.TeamUIModel

/**
 * Copies each field as is, except isClickable, which is true only when the confederation is UEFA.
 */
internal fun Team.toTeamUIModel() = TeamUIModel(
    name = name,
    id = id,
    logoData = logoData,
    shouldOpenInBrowser = shouldOpenInBrowser,
    url = url,
    isClickable = confederation == Confederation.UEFA,
    isNationalTeam = isNationalTeam
)
