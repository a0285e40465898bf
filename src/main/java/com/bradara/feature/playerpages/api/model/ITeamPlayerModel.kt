/*
 * Pairs a team data model with a player data model, each exposed through a getter.
 */
package com.bradara.feature.playerpages.api.model

import com.bradara.feature.common.datamodels.general.TeamDataModel
import com.bradara.feature.stats.common.models.IPlayerDataModel

interface ITeamPlayerModel {
    fun getTeam(): TeamDataModel

    fun getPlayer(): IPlayerDataModel
}
